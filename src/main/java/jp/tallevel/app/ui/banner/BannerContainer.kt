package jp.tallevel.app.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of one banner page (image or video).
 */
class BannerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs)
