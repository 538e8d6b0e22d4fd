/*
 * Maps a barcode format string from data to an enum value, ignoring letter case. Any string that
 * is not recognised, including an empty one, becomes UNKNOWN and a warning is logged.
 */
package jp.tallevel.membership.domain.model

import java.util.Locale

import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * 会員証の形式
 */
enum class BarcodeType {
    // 一次元バーコード
    BARCODE,

    // 二次元バーコード
    QR,

    // コード128
    CODE128,

    // EAN-13
    EAN13,

    // NW-7 (CODABAR)
    CODABAR,

    // ITF
    CODE25_INTERLEAVED,

    // 不明
    UNKNOWN;

    companion object {
        fun of(barcodeStr: String): BarcodeType {

            // `Locale.ROOT` keeps uppercasing the same on every device; for example
            // "code25_interleaved" maps to CODE25_INTERLEAVED even under Turkish casing rules for
            // "i".
            when (barcodeStr.uppercase(Locale.ROOT)) {
                "BARCODE" -> return BARCODE
                "QR" -> return QR
                "CODE128" -> return CODE128
                "CODABAR" -> return CODABAR
                "EAN13" -> return EAN13
                "CODE25_INTERLEAVED" -> return CODE25_INTERLEAVED
            }
            // This is reached only when no branch returned; for example, "pdf417" ends here.
            MGReLogger.w("unknown barcode type detected: $barcodeStr")
            return UNKNOWN
        }
    }
}
