/*
 * Has the same shape as the full-screen config but builds an AppImageFragment instead. The parcel
 * holds only the wrapped PageImageItem, which is written and read through its own methods.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.walkthrough.kotlin.ui.appimage.AppImageFragment

/**
 * アプリチュートリアルの画像
 */
data class AppImagePageConfig(
        override val page: PageImageItem
) : WalkThroughPageConfig, AppImagePage, Parcelable {
    /**
     * Hands this whole config to the fragment factory.
     */
    override fun create(): Fragment = AppImageFragment.newInstance(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppImagePageConfig> = object : Parcelable.Creator<AppImagePageConfig> {
            override fun createFromParcel(source: Parcel) =
                    AppImagePageConfig(
                            PageImageItem.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<AppImagePageConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Delegating keeps the layout identical to PageImageItem's, and createFromParcel relies on
     * that.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = page.writeToParcel(dest, flags)
}
