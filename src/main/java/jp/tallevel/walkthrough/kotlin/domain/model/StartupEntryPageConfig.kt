/*
 * Describes the startup entry page, which also carries a terms URI, and builds a
 * StartupEntryFragment from itself. Its parcel is the PageItem's fields followed by the URI, so
 * the CREATOR reads the page first and the URI last.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.app.walkthrough.ui.startupselect.StartupEntryFragment

/**
 * スタートアップ登録画面
 */
data class StartupEntryPageConfig(
        override val page: PageItem,
        val termsUri: Uri
) : WalkThroughPageConfig, Parcelable {
    override fun create(): Fragment = StartupEntryFragment.newInstance(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartupEntryPageConfig> =
                object : Parcelable.Creator<StartupEntryPageConfig> {
                    override fun createFromParcel(source: Parcel) =
                            StartupEntryPageConfig(
                                    PageItem.CREATOR.createFromParcel(source),
                                    source.readParcelable(StartupEntryPageConfig::class.java.classLoader)!!
                            )

                    override fun newArray(size: Int): Array<StartupEntryPageConfig?> = arrayOfNulls(size)
                }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            page.writeToParcel(dest, flags)
            writeParcelable(termsUri, flags)
        }
    }
}
