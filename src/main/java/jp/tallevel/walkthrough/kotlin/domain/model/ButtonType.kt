/*
 * Button styles stored in ButtonItem and parceled by constant name.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

enum class ButtonType {
    GONE,
    SOLID,
    OUTLINE,
}
