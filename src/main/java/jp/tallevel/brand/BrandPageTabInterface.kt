/*
 * Brand tab contract: its settings plus a factory for its fragment.
 */
package jp.tallevel.brand

import androidx.fragment.app.Fragment

/**
 * ブランドページのタブのインターフェイス
 */
interface BrandPageTabInterface {
    val brandPageSetting: BrandPageSetting
    fun createFragment(): Fragment
}
