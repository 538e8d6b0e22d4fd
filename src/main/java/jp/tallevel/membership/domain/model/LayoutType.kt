/*
 * Parses a layout string into BARCODE or QR, ignoring case; anything else becomes UNKNOWN.
 */
package jp.tallevel.membership.domain.model

import java.util.Locale

import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * 会員証の形式
 */
enum class LayoutType {
    // バーコード
    BARCODE,

    // QRコード
    QR,

    // 不明
    UNKNOWN;

    companion object {
        fun of(barcodeStr: String): LayoutType {

            // Uppercases using the device locale, so "qr" gives QR, "Barcode" gives BARCODE, and
            // "code128" gives UNKNOWN.
            return when (barcodeStr.uppercase(Locale.getDefault())) {
                "BARCODE" -> BARCODE
                "QR" -> QR
                else -> {
                    MGReLogger.w("unknown layout type detected: $barcodeStr")
                    UNKNOWN
                }
            }
        }
    }
}
