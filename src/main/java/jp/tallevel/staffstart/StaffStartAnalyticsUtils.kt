/*
 * Turns a staff coordinate or a staff record into CustomFields key-value lists for analytics. Both
 * conversions add the store id only when a store is present and always add the brand name. They
 * then add an image entry, so the order is store id, brand name, image.
 */
package jp.tallevel.staffstart

import jp.co.brimetec.engagementanalytics.model.CustomFields
import jp.tallevel.datamodel.staffstart.CoordinatesDetail
import jp.tallevel.datamodel.staffstart.StaffFull

/**
 * STAFF Analytics用util
 */
object StaffStartAnalyticsUtils {

    private const val KEY_STORE_ID = "store_id"
    private const val KEY_BRAND_NAME = "brand_name"
    private const val KEY_IMAGE = "image"

    /**
     * CoordinatesDetailからCustomFieldsへの変換処理
     */
    fun toCoordinateCustomFields(coordinate: CoordinatesDetail?): CustomFields? {
        // A null coordinate returns null rather than empty fields.
        coordinate ?: return null

        // 共通情報:店舗ID、ブランド名
        val results = mutableListOf<CustomFields.KeyValue>()
        if (coordinate.staff.store != null) {
            // The id is converted with toString, so the analytics value is always text.
            results += CustomFields.KeyValue(KEY_STORE_ID, coordinate.staff.store?.id.toString())
        }
        results += CustomFields.KeyValue(KEY_BRAND_NAME, coordinate.staff.labelName)

        // 先頭メディアの画像
        coordinate.media.firstOrNull()?.let {
            // Only the first media entry is used, and only when it has a file. An empty media list
            // or a null file adds no image key, so the result then has two entries at most.
            it.file?.let { data ->
                results += CustomFields.KeyValue(KEY_IMAGE, data.toString())
            }
        }
        return CustomFields(results)
    }

    /**
     * STAFFからCustomFieldsへの変換処理
     */
    fun toStaffCustomFields(staff: StaffFull?): CustomFields? {
        // A null staff record returns null rather than empty fields.
        staff ?: return null

        // 共通情報:店舗ID、ブランド名
        val results = mutableListOf<CustomFields.KeyValue>()
        if (staff.store != null) {
            results += CustomFields.KeyValue(KEY_STORE_ID, staff.store?.id.toString())
        }
        results += CustomFields.KeyValue(KEY_BRAND_NAME, staff.labelName)

        // STAFF:画像
        results += CustomFields.KeyValue(KEY_IMAGE, staff.image.toString())
        return CustomFields(results)
    }
}
