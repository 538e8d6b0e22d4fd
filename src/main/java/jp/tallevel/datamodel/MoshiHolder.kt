/*
 * Builds one shared Moshi instance with a Uri adapter, a Date adapter and four adapter factories.
 * Adapters and factories added to a builder are consulted in the order they were added and ahead
 * of Moshi's built-in ones. Every model in this package that has a Uri or Date field depends on
 * the two adapters defined here.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.tallevel.api.adapter.ApplicationJsonAdapterFactory
import jp.tallevel.api.adapter.BarcodeTypeAdapterFactory
import jp.tallevel.api.adapter.LayoutTypeAdapterFactory
import jp.tallevel.api.adapter.MembershipTextColorTypeAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * アプリ全体で共有する Moshi。
 * 手書きの XxxJsonAdapter（@JsonClass(generateAdapter = true) のクラス）が優先され、
 * それ以外のクラスは最後に追加した KotlinJsonAdapterFactory がリフレクションで読む。
 */
object MoshiHolder {

    /**
     * 文字列 ⇔ Uri
     */
    private val uriAdapter = object : JsonAdapter<Uri>() {
        // A JSON null is consumed with nextNull and returned as null. Any other token is read with
        // nextString and passed to Uri.parse without validation.
        override fun fromJson(reader: JsonReader): Uri? =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Uri.parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: Uri?) {
            // A null Uri is written as JSON null.
            writer.value(value?.toString())
        }
    }

    /**
     * ISO 8601 (例 "2024-04-01T10:00:00+09:00"、小数秒あり・日付のみも可) ⇔ Date
     */
    private val dateAdapter = object : JsonAdapter<Date>() {
        // Creates a new SimpleDateFormat on each call, so no formatter instance is shared between
        // threads. A string that does not match the chosen pattern makes parse throw.
        override fun fromJson(reader: JsonReader): Date? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            val text = reader.nextString()
            // The pattern is chosen by looking at the text. "2024-04-01" has no 'T' and uses the
            // date-only pattern, which parses in the formatter's default time zone.
            // "2024-04-01T10:00:00.123+09:00" contains '.' and uses the milliseconds pattern. The
            // example in the comment above uses the seconds pattern.
            val pattern = when {
                !text.contains('T') -> "yyyy-MM-dd"
                text.contains('.') -> "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                else -> "yyyy-MM-dd'T'HH:mm:ssXXX"
            }
            return SimpleDateFormat(pattern, Locale.US).parse(text)
        }

        override fun toJson(writer: JsonWriter, value: Date?) {
            // Always writes seconds with an offset, whatever form the value was read in.
            // Milliseconds are dropped, and the offset comes from the formatter's default time
            // zone.
            writer.value(value?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it) })
        }
    }

    /**
     * Renaming the property getter to moshi() avoids a JVM signature clash with the explicit
     * getMoshi() below.
     */
    @get:JvmName("moshi")
    val moshi: Moshi = Moshi.Builder()
        .add(Uri::class.java, uriAdapter)
        .add(Date::class.java, dateAdapter)
        .add(BarcodeTypeAdapterFactory.INSTANCE)
        .add(LayoutTypeAdapterFactory.INSTANCE)
        .add(MembershipTextColorTypeAdapterFactory.INSTANCE)
        .add(ApplicationJsonAdapterFactory.INSTANCE)
        .build()

    fun getMoshi(): Moshi = moshi
}
