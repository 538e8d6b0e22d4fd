/*
 * Holds the coupon settings that Moshi reads from JSON and that Android can pass between
 * components as a Parcel. The top-level value carries a Multiple block (a use flag and
 * confirmation text), a Blank block made of three heading/message Labels, and a cancel flag. Each
 * parent writes its children one after another into the same Parcel, and its Parcel constructor
 * reads them back through the children's CREATORs. No lengths or markers are written, so every
 * read order must match its write order exactly.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

/**
 * クーポン設定
 * @property blank クーポンがないときのブロック
 */
@JsonClass(generateAdapter = true)
data class CouponSetting(
    val multiple: Multiple,
    val blank: Blank,
    val cancel: Boolean
) : DataModel, Parcelable {
    /**
     * Reads in the same order writeToParcel writes: multiple, then blank, then cancel. Each nested
     * CREATOR consumes its own fields from the shared Parcel, so swapping any two steps would
     * shift every later read.
     */
    constructor(parcel: Parcel) : this(
        Multiple.CREATOR.createFromParcel(parcel),
        Blank.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    /**
     * cancel is stored as 1 or 0, and the constructor treats any nonzero int as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        multiple.writeToParcel(parcel, flags)
        blank.writeToParcel(parcel, flags)
        parcel.writeInt(if (cancel) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @property confirmText 確認時に表示する文章
     */
    @JsonClass(generateAdapter = true)
    data class Multiple(
        val use: Boolean,
        @Json(name = "confirm_text")
        val confirmText: String
    ) : DataModel, Parcelable {
        /**
         * readString()!! throws if the Parcel holds a null string; writeToParcel always writes the
         * non-null confirmText, so a matching round trip never hits that case.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (use) 1 else 0)
            parcel.writeString(confirmText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Multiple> {
                override fun createFromParcel(parcel: Parcel): Multiple =
                    Multiple(parcel)

                override fun newArray(size: Int): Array<Multiple?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * @property list クーポン一覧
     * @property favorite お気に入り
     * @property history 取得履歴
     */
    @JsonClass(generateAdapter = true)
    data class Blank(
        val list: Label,
        val favorite: Label,
        val history: Label
    ) : DataModel, Parcelable {
        /**
         * Reads the three Labels in the order list, favorite, history, matching writeToParcel
         * below.
         */
        constructor(parcel: Parcel) : this(
            Label.CREATOR.createFromParcel(parcel),
            Label.CREATOR.createFromParcel(parcel),
            Label.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            list.writeToParcel(parcel, flags)
            favorite.writeToParcel(parcel, flags)
            history.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * @property heading ブランクブロックの見出し
         * @property message ブランクブロックの本文
         */
        @JsonClass(generateAdapter = true)
        data class Label(
            val heading: String,
            val message: String
        ) : DataModel, Parcelable {
            /**
             * Reads heading and then message, the order writeToParcel uses.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(heading)
                parcel.writeString(message)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Label> {
                    override fun createFromParcel(parcel: Parcel): Label =
                        Label(parcel)

                    override fun newArray(size: Int): Array<Label?> =
                        arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Blank> {
                override fun createFromParcel(parcel: Parcel): Blank =
                    Blank(parcel)

                override fun newArray(size: Int): Array<Blank?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point for reading a whole CouponSetting back from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponSetting> {
            override fun createFromParcel(parcel: Parcel): CouponSetting =
                CouponSetting(parcel)

            override fun newArray(size: Int): Array<CouponSetting?> =
                arrayOfNulls(size)
        }
    }
}
