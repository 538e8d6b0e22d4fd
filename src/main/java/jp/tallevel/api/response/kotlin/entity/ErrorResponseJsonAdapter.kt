/*
 * Converts ErrorResponse to and from JSON with Moshi by reading and writing one object whose only
 * field, result, is passed to the adapter that the given Moshi instance supplies for
 * ApiResponseResult.
 */
package jp.tallevel.api.response.kotlin.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.tallevel.api.response.kotlin.ApiResponseResult

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {

  /**
   * selectName returns 0 for the result key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val apiResponseResultAdapter: JsonAdapter<ApiResponseResult> = moshi.adapter(ApiResponseResult::class.java,
      emptySet(), "result")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var result: ApiResponseResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A literal null for result is rejected here. If the key appears twice, the last value
            // wins.
            result = apiResponseResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                "result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no result key fails here, after the whole object has been consumed.
    return ErrorResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    apiResponseResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
