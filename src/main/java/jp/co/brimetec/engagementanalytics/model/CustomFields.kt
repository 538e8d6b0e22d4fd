/*
 * Carries optional key/value custom fields for an event and lets Android pass them between
 * components as a Parcelable. The outer writer puts an int flag first, 1 when a list exists and 0
 * for null. With a list it then writes the count, followed by each pair as two strings. The
 * private Parcel constructors read back in exactly this order, so the writers and readers must
 * change together. For example, two pairs become 1, 2, k1, v1, k2, v2, and a null list becomes
 * just 0.
 */
package jp.co.brimetec.engagementanalytics.model

import android.os.Parcel
import android.os.Parcelable

data class CustomFields(val keyValues: List<KeyValue>? = null): Parcelable {
    data class KeyValue(val key: String, val value: String?): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KeyValue> = object : Parcelable.Creator<KeyValue> {
                override fun createFromParcel(`in`: Parcel): KeyValue = KeyValue(`in`)
                override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
            }
        }

        /**
         * The key is written as a non-null String, so readString() is asserted non-null here,
         * while the value may come back null.
         */
        private constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readString())
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the flag before the size so the reader can tell a null list apart from an empty one,
     * which is written as 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (keyValues != null) {
            dest.writeInt(1)
            dest.writeInt(keyValues.size)
            keyValues.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFields> = object :
                Parcelable.Creator<CustomFields> {
            override fun createFromParcel(`in`: Parcel): CustomFields = CustomFields(`in`)
            override fun newArray(size: Int): Array<CustomFields?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag, then counts down from the stored size, rebuilding each pair through
     * KeyValue.CREATOR in the order it was written.
     */
    private constructor(`in`: Parcel) : this(kotlin.run {
        if (`in`.readInt() == 0) null
        else {
            var size = `in`.readInt()
            val list = ArrayList<KeyValue>(size)
            while (size != 0) {
                list.add(KeyValue.CREATOR.createFromParcel(`in`))
                size--
            }
            list
        }
    })
}
