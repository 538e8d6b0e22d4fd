package jp.co.brimetec.engagementanalytics

import jp.co.brimetec.engagementanalytics.model.CustomFields

/**
 * ログの項目は以下です。
 *
 * {
 *     "tenant": テナント名,
 *     "service": サービス名,
 *     "appVer": アプリバージョン,
 *     "env": 環境名,
 *     "os": OS名,
 *     "osVer": OSバージョン,
 *     "sdk": EngageMentSDKバージョン,
 *     "model": 端末モデル,
 *     "userId": ユーザーID,
 *     "userCode": ユーザーコード,
 *     "datetime": 日時,
 *     "session": セッションID,
 *     "category": カテゴリ,
 *     "action": アクション,
 *     "label": ラベル,
 *     "value": 値,
 *     "ext1": 拡張フィールド 1,
 *     ...
 *     "ext20": 拡張フィールド 20,
 *     "customFields": カスタムフィールド,
 *     "logType": ログ種別,
 * }
 */
data class LogItem(
        val tenant: String,
        val service: String,
        val env: String,
        val appVer: String,
        val os: String,
        val osVer: String,
        val sdk: String,
        val model: String,
        val userId: String? = null,
        val userCode: String? = null,
        val datetime: Long,
        val session: String,
        val category: String,
        val action: String,
        val label: String? = null,
        val value: String? = null,
        val ext1: String? = null,
        val ext2: String? = null,
        val ext3: String? = null,
        val ext4: String? = null,
        val ext5: String? = null,
        val ext6: String? = null,
        val ext7: String? = null,
        val ext8: String? = null,
        val ext9: String? = null,
        val ext10: String? = null,
        val ext11: String? = null,
        val ext12: String? = null,
        val ext13: String? = null,
        val ext14: String? = null,
        val ext15: String? = null,
        val ext16: String? = null,
        val ext17: String? = null,
        val ext18: String? = null,
        val ext19: String? = null,
        val ext20: String? = null,
        val customFields: List<CustomFields.KeyValue>? = null,
        val logType: String
)

/**
 * The logType value that marks a log item as built-in rather than custom.
 */
const val DEFAULT_LOG_TYPE = "BuiltIn"
