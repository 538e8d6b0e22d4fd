/*
 * Event value saying whether the app went to the background or returned to the foreground.
 */
package jp.tallevel.core.toolkit.rx.event

data class ApplicationLifecycleEvent(
    val transition: Transition
) {
    enum class Transition {
        RETURNED_TO_FOREGROUND,
        BACKGROUND
    }
}
