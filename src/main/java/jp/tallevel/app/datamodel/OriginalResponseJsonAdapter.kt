/*
 * Reads and writes `OriginalResponse` JSON objects in which both fields are optional. `fromJson`
 * collects "customer" and "external_token" into local variables as their keys appear and skips any
 * other keys. It builds the result after the closing brace, so `{}` yields both fields null.
 * `toJson` writes both names in a fixed order.
 */
package jp.tallevel.app.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OriginalResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OriginalResponse>() {
  /**
   * Index 0 is "customer" and index 1 is "external_token", matching the `when` branches in
   * `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "external_token")

  private val nullableCustomerAdapter: JsonAdapter<OriginalResponse.Customer?> =
      moshi.adapter(OriginalResponse.Customer::class.java, emptySet(), "customer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalToken")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OriginalResponse").append(')') }

  override fun fromJson(reader: JsonReader): OriginalResponse {
    var customer: OriginalResponse.Customer? = null
    var externalToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Neither branch throws on null: a JSON null or a missing key leaves the field null, and a
        // repeated key overwrites the earlier value.
        0 -> customer = nullableCustomerAdapter.fromJson(reader)
        1 -> externalToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the unknown value keeps the reader positioned on the next name for
          // `selectName`.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OriginalResponse(
        customer = customer,
        externalToken = externalToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: OriginalResponse?) {
    // A null `OriginalResponse` itself is rejected here; only its fields may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    nullableCustomerAdapter.toJson(writer, value_.customer)
    writer.name("external_token")
    nullableStringAdapter.toJson(writer, value_.externalToken)
    writer.endObject()
  }
}
