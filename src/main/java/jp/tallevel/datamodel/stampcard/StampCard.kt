package jp.tallevel.datamodel.stampcard

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * スタンプカード
 * @property maxStampCount 1枚に押せるスタンプ数
 * @property goalCount ゴールまでのスタンプ数
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StampCard(
    val id: Long,
    val stampCardNumber: Long,
    val backgroundImage: Uri?,
    val backgroundColor: String,
    val stampAreaColor: String,
    val maxStampCount: Int,
    val stampExpired: Boolean,
    val stampExpiredText: String?,
    val usableEndText: String?,
    val cardNumberText: String?,
    val stampImage: Uri,
    val stampLimitType: StampLimitType,
    val userGuideText: String,
    val intermediateGoals: List<IntermediateGoal>,
    val goalAreaColor: String,
    val goalAreaImage: Uri?,
    val goalCount: Long,
    val stamps: List<Stamp>,
    val displayStampedAt: DisplayStampedAt?,
    val qrReader: QrReader,
    val cancelAlert: StampCardAlertInfo
) : DataModel, Parcelable {

    /**
     * 中間ゴール（offset 個目のスタンプ）
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class IntermediateGoal(
        val id: Long,
        val offset: Int,
        val areaColor: String,
        val areaImage: Uri?
    ) : DataModel, Parcelable

    /**
     * 押印日時の表示形式（例 "MM/dd"）
     */
    @Parcelize
    data class DisplayStampedAt(val format: String) : DataModel, Parcelable

    /**
     * QR 読み取り時の位置確認の設定
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class QrReader(
        val gpsCheck: Boolean,
        val gpsAlert: StampCardAlertInfo,
        val locationAlert: StampCardAlertInfo
    ) : DataModel, Parcelable

    /**
     * 確認ダイアログの文言
     */
    @Parcelize
    data class StampCardAlertInfo(
        val heading: String,
        val message: String,
        val action: String?,
        val close: String?
    ) : DataModel, Parcelable
}
