/*
 * Bundles one in-store check: the nearest store judged as inside, the coordinates that were
 * checked, and optional stamp card check-in data.
 */
package jp.tallevel.datamodel.utils

import jp.tallevel.datamodel.DetectedStore
import jp.tallevel.datamodel.StoreLocationWithDistance

/**
 * 店舗内判定の結果
 * @property detectedNearestStore 店内と判定した最寄り店舗（店外なら null）
 * @property location 判定に使った現在地
 */
data class InStoreDataModel(
    val detectedNearestStore: StoreLocationWithDistance?,
    val location: Location,
    val stampCardCheckInInfo: DetectedStore.StampCardCheckInInfo?
) {
    data class Location(val lat: Double, val lng: Double)
}
