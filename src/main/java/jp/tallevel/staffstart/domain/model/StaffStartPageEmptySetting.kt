package jp.tallevel.staffstart.domain.model

import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 一覧が空のときに表示する文言（見出し・本文・ボタン）
 */
@Parcelize
data class StaffStartPageEmptySetting(
    val heading: String?,
    val message: String?,
    val buttonMessage: String?
) : DataModel, Parcelable
