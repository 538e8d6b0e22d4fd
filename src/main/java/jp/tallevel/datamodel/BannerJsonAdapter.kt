/*
 * BannerJsonAdapter converts Banner to and from a JSON object through Moshi, delegating each field
 * to an adapter obtained once from the Moshi instance in the constructor. fromJson matches names
 * against a fixed options table by index and tracks in a bit mask which defaulted properties
 * appeared. It then builds the Banner with the plain constructor, or, when a default is needed,
 * with Kotlin's defaults constructor found by reflection and cached. toJson writes all eight
 * properties in a fixed order.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import jp.tallevel.datamodel.Banner.MediaType
import jp.tallevel.datamodel.Banner.ViewType

class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches 0 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "media", "media_type",
            "image", "url", "view_type", "width", "height")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "media")

    private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java,
            emptySet(), "mediaType")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
            "image")

    private val viewTypeAdapter: JsonAdapter<ViewType> = moshi.adapter(ViewType::class.java,
            emptySet(), "viewType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun toString(): String {
        val builder = StringBuilder(28)
        builder.append("GeneratedJsonAdapter(").append("Banner").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        var id: Int? = null
        var media: Uri? = null
        var mediaType: MediaType? = null
        var image: Uri? = null
        var url: Uri? = null
        var viewType: ViewType? = null
        var width: Int? = null
        var height: Int? = null
        // Bits left set mark defaulted parameters that were not read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bits 0, 1 and 2 belong to id, media and mediaType; and-ing with -2, -3 and
                    // -5 clears them.
                    mask = mask and -2
                }
                1 -> {
                    media = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                            "media", reader)
                    mask = mask and -3
                }
                2 -> {
                    mediaType = mediaTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("mediaType", "media_type", reader)
                    mask = mask and -5
                }
                // image and url have no defaults and no mask bit, so a missing or JSON-null value
                // leaves them null.
                3 -> image = nullableUriAdapter.fromJson(reader)
                4 -> url = nullableUriAdapter.fromJson(reader)
                5 -> viewType = viewTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("viewType", "view_type", reader)
                6 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                7 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared, so every defaulted property was read; media and
        // mediaType are then non-null because a null value throws before its bit is cleared.
        // Example: JSON with media and the required keys but no id or media_type gives mask -1 and
        // -3 = -3, which takes the reflective branch.
        return if (mask == -8) {
            Banner(id, media!!, mediaType!!, image, url, viewType ?:
                    throw Util.missingProperty("viewType", "view_type", reader), width ?:
                    throw Util.missingProperty("width", "width", reader), height ?:
                    throw Util.missingProperty("height", "height", reader))
        } else {
            // The lookup runs once and is kept in constructorRef; the trailing int and marker
            // parameters carry the mask, whose set bits make the constructor apply defaults for
            // id, media or mediaType.
            val localConstructor: Constructor<Banner> = this.constructorRef ?:
                    Banner::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Uri::class.java, MediaType::class.java, Uri::class.java, Uri::class.java,
                    ViewType::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // viewType, width and height have no defaults, so on either path their absence throws
            // missingProperty.
            localConstructor.newInstance(id, media, mediaType, image, url, viewType ?:
                    throw Util.missingProperty("viewType", "view_type", reader), width ?:
                    throw Util.missingProperty("width", "width", reader), height ?:
                    throw Util.missingProperty("height", "height", reader), mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight keys are written in a fixed order, even when id, image or url is null.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("media")
        uriAdapter.toJson(writer, value_.media)
        writer.name("media_type")
        mediaTypeAdapter.toJson(writer, value_.mediaType)
        writer.name("image")
        nullableUriAdapter.toJson(writer, value_.image)
        writer.name("url")
        nullableUriAdapter.toJson(writer, value_.url)
        writer.name("view_type")
        viewTypeAdapter.toJson(writer, value_.viewType)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<Banner>? = null
}
