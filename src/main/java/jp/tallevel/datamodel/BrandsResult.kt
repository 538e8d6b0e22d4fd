/*
 * Wraps AppConfigurations as the JSON root under app_configurations and parcels it by delegating
 * to that object.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
public data class BrandsResult(
  @Json(name = "app_configurations")
  public val appConfigurations: AppConfigurations
) : DataModel, Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(out: Parcel, flags: Int) {
    // Nothing of its own is written, so createFromParcel reads the same bytes back as a single
    // AppConfigurations.
    appConfigurations.writeToParcel(out, flags)
  }

  public companion object CREATOR : Parcelable.Creator<BrandsResult> {
    public override fun createFromParcel(parcel: Parcel): BrandsResult =
        BrandsResult(parcelableCreator<AppConfigurations>().createFromParcel(parcel))
    /**
     * Returns an array of nulls for the Parcelable framework to fill.
     */
    public override fun newArray(size: Int): Array<BrandsResult?> = arrayOfNulls(size)
  }
}
