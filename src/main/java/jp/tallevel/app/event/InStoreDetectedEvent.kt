/*
 * Event reporting in-store detection together with its InStoreDataModel. The factory derives the
 * flag from the model.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.utils.InStoreDataModel

/**
 * 店舗利用・店舗エントリー検出イベント
 */
data class InStoreDetectedEvent(val isInStore: Boolean, val inStoreDataModel: InStoreDataModel) {
    companion object {
        fun of(inStoreDataModel: InStoreDataModel): InStoreDetectedEvent {
            // isInStore is true exactly when detectedNearestStore is non-null. A null nearest
            // store gives false.
            return InStoreDetectedEvent(inStoreDataModel.detectedNearestStore != null, inStoreDataModel)
        }
    }
}
