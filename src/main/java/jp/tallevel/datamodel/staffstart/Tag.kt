/*
 * Wraps a tag name and parcels itself as that single string, from which CREATOR rebuilds it.
 */
package jp.tallevel.datamodel.staffstart

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.core.data.DataModel

/**
 * タグ（文字列としてはタグ名。検索クエリ tags[] にもそのまま使われる）
 */
data class Tag(val name: String) : DataModel, Parcelable {

    override fun toString(): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            // A null string in the parcel makes the non-null assertion throw.
            override fun createFromParcel(source: Parcel) = Tag(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
        }
    }
}
