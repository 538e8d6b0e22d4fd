/*
 * Converts Media to and from a JSON object with the keys file, thumbnail, type, width and height,
 * delegating each value to adapters obtained from the supplied Moshi. Reading collects each known
 * key into a nullable local and skips unknown keys. Media is built only after the object closes,
 * so all five keys are required and none may be JSON null. Writing emits the same five keys in a
 * fixed order.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
	/**
	 * The order of these names fixes the indices selectName returns, and the when branches in
	 * fromJson depend on them. Reordering one without the other would read values into the wrong
	 * field.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("file", "thumbnail", "type", "width", "height")

	private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "file")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

	override fun toString(): String {
		// Capacity 27 is exactly the length of "GeneratedJsonAdapter(Media)".
		return buildString(capacity = 27) {
			append("GeneratedJsonAdapter(").append("Media").append(')')
		}
	}

	override fun fromJson(reader: JsonReader): Media {
		var file_: Uri? = null
		var thumbnail: Uri? = null
		var type: String? = null
		var width: Int? = null
		var height: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key repeats within the object, the later value overwrites the earlier one, so
			// the last occurrence wins.
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					file_ = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
				}
				1 -> {
					thumbnail = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
				}
				2 -> {
					type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
				}
				3 -> {
					width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
				}
				4 -> {
					height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
				}
			}
		}
		reader.endObject()
		Media.CREATOR
		// A local that is still null here means its key never appeared. For example, an object
		// with file, thumbnail, type and width but no height throws a missing-property error
		// naming height.
		return Media(
				file_ ?: throw Util.missingProperty("file_", "file", reader),
				thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
				type ?: throw Util.missingProperty("type", "type", reader),
				width ?: throw Util.missingProperty("width", "width", reader),
				height ?: throw Util.missingProperty("height", "height", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: Media?) {
		// Only a non-null Media is accepted here; nullSafe() wraps the adapter so that null values
		// are written as JSON null instead of throwing.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("file")
		uriAdapter.toJson(writer, value_.file)
		writer.name("thumbnail")
		uriAdapter.toJson(writer, value_.thumbnail)
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("width")
		intAdapter.toJson(writer, value_.width)
		writer.name("height")
		intAdapter.toJson(writer, value_.height)
		writer.endObject()
	}
}
