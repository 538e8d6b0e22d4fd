package jp.tallevel.contents

import jp.tallevel.contents.ui.list.MultiColumnSetting

/**
 * Multi column content list tab interface
 */
internal interface ContentListMultiColumnTab : ContentListTabInterface {
    /**
     * Column layout used when this tab builds its list.
     */
    val columnSetting: MultiColumnSetting
}
