/*
 * Converts between JSON objects and TabSetting values with Moshi. The constructor looks up one
 * delegate adapter per value type once, and both fromJson and toJson route each field through
 * those delegates. fromJson gathers keys in any order into local nullable variables. It rejects an
 * explicit null at once for every field except webview_url, and only after the object closes does
 * it check that the required fields were present.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabSetting>() {
    /**
     * Each key's position here is the index selectName returns, so the numbered when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_type",
        "id", "name", "deep_link_url", "webview_url", "blank_heading", "blank_message",
        "layout")

    private val contentTypeAdapter: JsonAdapter<ContentType> =
        moshi.adapter(ContentType::class.java,
        emptySet(), "contentType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    /**
     * One String delegate serves name, blank_heading and blank_message in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val uriAdapter: JsonAdapter<Uri> =
        moshi.adapter(Uri::class.java, emptySet(), "deeplinkUrl")

    /**
     * Looked up with the same type as uriAdapter, but used only for webview_url, whose value
     * fromJson keeps without a null check.
     */
    private val nullableUriAdapter: JsonAdapter<Uri> =
        moshi.adapter(Uri::class.java, emptySet(), "webviewUrl")

    private val layoutSettingAdapter: JsonAdapter<LayoutSetting> =
        moshi.adapter(LayoutSetting::class.java, emptySet(), "layout")

    /**
     * The capacity 32 equals the length of the built text: 20 + 1 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TabSetting").append(')')
    }

    override fun fromJson(reader: JsonReader): TabSetting = reader.run<JsonReader, TabSetting> {
        beginObject()
        var contentType: ContentType? = null
        var id: Int? = null
        var name: String? = null
        var deeplinkUrl: Uri? = null
        var webviewUrl: Uri? = null
        var blankHeading: String? = null
        var blankMessage: String? = null
        var layout: LayoutSetting? = null
        while (hasNext()) {
            // selectName returns -1 for a key not in options; if a key repeats, the later value
            // replaces the earlier one.
            when (selectName(options)) {
                0 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                    if (contentType == null) {
                        // An explicit JSON null for a required field fails here, naming both the
                        // Kotlin property and the JSON key.
                        throw Util.unexpectedNull("contentType", "content_type", reader)
                    }
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    deeplinkUrl = uriAdapter.fromJson(reader)
                    if (deeplinkUrl == null) {
                        throw Util.unexpectedNull("deeplinkUrl", "deep_link_url", reader)
                    }
                }
                // webview_url may be null, and an absent key also leaves it null.
                4 -> webviewUrl = nullableUriAdapter.fromJson(reader)
                5 -> {
                    blankHeading = stringAdapter.fromJson(reader)
                    if (blankHeading == null) {
                        throw Util.unexpectedNull("blankHeading", "blank_heading", reader)
                    }
                }
                6 -> {
                    blankMessage = stringAdapter.fromJson(reader)
                    if (blankMessage == null) {
                        throw Util.unexpectedNull("blankMessage", "blank_message", reader)
                    }
                }
                7 -> {
                    layout = layoutSettingAdapter.fromJson(reader)
                    if (layout == null) {
                        throw Util.unexpectedNull("layout", "layout", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Skipping the name and its whole value, nested or not, keeps the reader
                    // aligned on the next key.
                    skipValue()
                }
            }
        }
        endObject()
        // Missing keys are detected only here, after the whole object is consumed; arguments are
        // evaluated top to bottom, so when several are absent the first one listed is reported.
        TabSetting(
            contentType = contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            deeplinkUrl = deeplinkUrl ?: throw Util.missingProperty("deeplinkUrl", "deep_link_url", reader),
            webviewUrl = webviewUrl,
            blankHeading = blankHeading ?: throw Util.missingProperty("blankHeading", "blank_heading", reader),
            blankMessage = blankMessage ?: throw Util.missingProperty("blankMessage", "blank_message", reader),
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TabSetting?) {
        // A null value is rejected rather than written; callers needing JSON null wrap this
        // adapter with nullSafe().
        value_.let {
            if (it == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.run {
                // Keys are written in this fixed order whatever order they were read in.
                beginObject()
                name("content_type")
                contentTypeAdapter.toJson(writer, it.contentType)
                name("id")
                intAdapter.toJson(writer, it.id)
                name("name")
                stringAdapter.toJson(writer, it.name)
                name("deep_link_url")
                uriAdapter.toJson(writer, it.deeplinkUrl)
                name("webview_url")
                nullableUriAdapter.toJson(writer, it.webviewUrl)
                name("blank_heading")
                stringAdapter.toJson(writer, it.blankHeading)
                name("blank_message")
                stringAdapter.toJson(writer, it.blankMessage)
                name("layout")
                layoutSettingAdapter.toJson(writer, it.layout)
                endObject()
            }
        }
    }
}
