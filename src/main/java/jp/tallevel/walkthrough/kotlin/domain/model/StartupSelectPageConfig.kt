/*
 * Describes a walkthrough page that shows the startup selection screen and holds only its page
 * item. create() builds the fragment from this config. The Parcelable members let the config be
 * stored in a Bundle by writing and reading just that page item.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.walkthrough.kotlin.ui.startupselect.StartupSelectFragment

data class StartupSelectPageConfig(override val page: PageItem)
    : WalkThroughPageConfig, Parcelable {

    /**
     * Create fragment.

     * @return fragment
     */
    override fun create(): Fragment = StartupSelectFragment.newInstance(this)

    override fun describeContents(): Int = 0

    /**
     * Only the page item is written, so createFromParcel must read it back the same way by
     * delegating to PageItem.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartupSelectPageConfig> = Creator()
    }

    class Creator : Parcelable.Creator<StartupSelectPageConfig> {

        override fun createFromParcel(parcel: Parcel): StartupSelectPageConfig = StartupSelectPageConfig(PageItem.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): kotlin.Array<StartupSelectPageConfig?> = arrayOfNulls(size)
    }
}
