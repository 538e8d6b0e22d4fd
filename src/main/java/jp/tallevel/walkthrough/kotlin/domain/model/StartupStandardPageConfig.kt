/*
 * Describes the standard startup page through its page item, a terms URI and a flag that picks
 * between the upright and upside-down fragment layouts. create() reads the flag to choose the
 * fragment class. The Parcelable members write and read the three fields in a fixed order so the
 * config survives being stored in a Bundle.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.app.walkthrough.ui.startupselect.StartupStandardFragment
import jp.tallevel.app.walkthrough.ui.startupselect.StartupStandardUpsideDownFragment

data class StartupStandardPageConfig(override val page: PageItem,
                                     val termsUri: Uri,
                                     val upsideDown: Boolean = false)
    : WalkThroughPageConfig, Parcelable {

    /**
     * Create fragment.

     * @return fragment
     */
    override fun create(): Fragment {
        // The default of false yields StartupStandardFragment, and only an explicit true selects
        // the upside-down variant.
        return if (upsideDown) {
            StartupStandardUpsideDownFragment.newInstance(this)
        } else {
            StartupStandardFragment.newInstance(this)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is page, then URI, then flag. createFromParcel reads in the same order,
        // so reordering either side would misread every later field.
        page.writeToParcel(parcel, flags)
        parcel.writeParcelable(termsUri, flags)
        // The flag travels as an Int: true writes 1, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (upsideDown) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartupStandardPageConfig> = Creator()
    }

    class Creator : Parcelable.Creator<StartupStandardPageConfig> {

        /**
         * The non-null assertion throws if the parcel held a null URI. This class's class loader
         * is passed so the Uri can be recreated.
         */
        override fun createFromParcel(parcel: Parcel): StartupStandardPageConfig =
                StartupStandardPageConfig(
                        PageItem.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(StartupStandardPageConfig::class.java.classLoader)!!,
                        (parcel.readInt() != 0))

        override fun newArray(size: Int): Array<StartupStandardPageConfig?> = arrayOfNulls(size)
    }
}
