package jp.tallevel.datamodel.staffstart

import android.net.Uri
import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * コーディネート・スタッフに紐づく商品
 * @property url 商品ページ
 */
@Parcelize
data class Item(
    val name: String,
    val url: Uri,
    val image: Uri?,
    val price: Price
) : DataModel, Parcelable {

    /**
     * 価格（sale があればセール価格）
     */
    @Parcelize
    data class Price(val regular: String, val sale: String?) : DataModel, Parcelable
}
