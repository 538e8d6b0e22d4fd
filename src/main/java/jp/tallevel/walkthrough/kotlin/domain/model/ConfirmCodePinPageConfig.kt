/*
 * Describes the code PIN confirmation page. It builds a ConfirmCodePinFragment from itself and
 * parcels as nothing more than its PageItem, whose CREATOR also reads it back.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.walkthrough.kotlin.ui.confirm.ConfirmCodePinFragment

/**
 * コードPIN確認画面
 */
data class ConfirmCodePinPageConfig(
        override val page: PageItem
) : WalkThroughPageConfig, Parcelable {
    /**
     * Unlike the image configs, this page carries a PageItem, which has no image or subtitle.
     */
    override fun create(): Fragment = ConfirmCodePinFragment.newInstance(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmCodePinPageConfig> = object : Parcelable.Creator<ConfirmCodePinPageConfig> {
            override fun createFromParcel(source: Parcel) =
                    ConfirmCodePinPageConfig(PageItem.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<ConfirmCodePinPageConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = page.writeToParcel(dest, flags)
}
