/*
 * Describes a walkthrough page that shows a PageImageItem full screen and builds its Fragment from
 * itself. Its parcel form is exactly that of the wrapped PageImageItem, because both writing and
 * reading delegate to it and add nothing.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.walkthrough.kotlin.ui.appimage.AppImageFullscreenFragment

/**
 * 全画面表示のアプリチュートリアルの画像
 */
data class AppImageFullscreenPageConfig(
        override val page: PageImageItem
) : WalkThroughPageConfig, AppImagePage, Parcelable {
    override fun create(): Fragment = AppImageFullscreenFragment.newInstance(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppImageFullscreenPageConfig> = object : Parcelable.Creator<AppImageFullscreenPageConfig> {
            override fun createFromParcel(source: Parcel) =
                    AppImageFullscreenPageConfig(
                            PageImageItem.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<AppImageFullscreenPageConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * No extra fields are written, so the CREATOR can read the page straight back with
     * PageImageItem's own CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = page.writeToParcel(dest, flags)
}
