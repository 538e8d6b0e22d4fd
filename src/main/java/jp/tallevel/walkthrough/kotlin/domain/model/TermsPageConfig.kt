/*
 * Describes the terms page through its page item and the URI of the terms to show. create() always
 * builds a TermsFragment from this config. The Parcelable members write and read the page item and
 * then the URI, in that order.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.walkthrough.kotlin.ui.terms.TermsFragment

/**
 * Terms page setting.
 */
data class TermsPageConfig(override val page: PageItem,
                           val termsUri: Uri
)
    : WalkThroughPageConfig, Parcelable {

    /**
     * Create fragment.

     * @return fragment
     */
    override fun create(): Fragment {
        return TermsFragment.newInstance(this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page.writeToParcel(parcel, flags)
        parcel.writeParcelable(termsUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsPageConfig> = Creator()
    }

    class Creator : Parcelable.Creator<TermsPageConfig> {

        /**
         * Reads the page item first and then the URI, matching writeToParcel. The !! makes a
         * missing URI fail with an exception rather than produce a config with a null URI.
         */
        override fun createFromParcel(parcel: Parcel): TermsPageConfig =
                TermsPageConfig(
                        PageItem.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(TermsPageConfig::class.java.classLoader)!!)

        override fun newArray(size: Int): kotlin.Array<TermsPageConfig?> = arrayOfNulls(size)
    }
}
