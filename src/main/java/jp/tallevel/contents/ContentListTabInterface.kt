package jp.tallevel.contents

import android.net.Uri

import androidx.fragment.app.Fragment

/**
 * Content list tab interface
 */
interface ContentListTabInterface {
    /**
     * @return News page setting for the tab
     */
    val newsPageSetting: NewsPageSetting

    /**
     * @return Tab deep link Uri
     */
    val deeplinkUrl: Uri

    /**
     * @return Fragment object for tab
     */
    fun createFragment(): Fragment
}
