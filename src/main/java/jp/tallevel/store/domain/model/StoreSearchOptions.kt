package jp.tallevel.store.domain.model

import android.os.Parcelable
import jp.tallevel.datamodel.PrefectureInterface
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the store search looks for: a free text, a prefecture, or both.
 */
@Parcelize
data class StoreSearchOptions(
    val query: String? = null,
    val prefecture: @RawValue PrefectureInterface? = null
) : Parcelable
