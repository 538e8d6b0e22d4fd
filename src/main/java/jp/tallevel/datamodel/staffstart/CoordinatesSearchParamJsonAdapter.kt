/*
 * Converts CoordinatesSearchParam to and from a JSON object whose seven keys are all optional.
 * Each key has its own nested adapter, obtained from the supplied Moshi when this adapter is
 * built. fromJson matches each incoming name against the options table and hands the value to the
 * matching adapter. toJson writes the keys back under their snake_case names in a fixed order. A
 * key that never appears leaves its property null.
 */
package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoordinatesSearchParamJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinatesSearchParam>() {
  /**
   * Each name's position here is the index that selectName returns, so this list must stay in step
   * with the when branches in fromJson; for example, "top_tag" is 4 and "product_code" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brands", "height", "gender",
      "categories", "top_tag", "product_code", "keyword")

  private val nullableBrandsAdapter: JsonAdapter<CoordinatesSearchParam.Brands?> =
      moshi.adapter(CoordinatesSearchParam.Brands::class.java, emptySet(), "brands")

  private val nullableHeightAdapter: JsonAdapter<CoordinatesSearchParam.Height?> =
      moshi.adapter(CoordinatesSearchParam.Height::class.java, emptySet(), "height")

  private val nullableGenderAdapter: JsonAdapter<CoordinatesSearchParam.Gender?> =
      moshi.adapter(CoordinatesSearchParam.Gender::class.java, emptySet(), "gender")

  private val nullableCategoriesAdapter: JsonAdapter<CoordinatesSearchParam.Categories?> =
      moshi.adapter(CoordinatesSearchParam.Categories::class.java, emptySet(), "categories")

  /**
   * The last argument names the property for Moshi's messages and is not the JSON key, which is
   * "top_tag".
   */
  private val nullableTopTagAdapter: JsonAdapter<CoordinatesSearchParam.TopTag?> =
      moshi.adapter(CoordinatesSearchParam.TopTag::class.java, emptySet(), "topTag")

  private val nullableProductCodeAdapter: JsonAdapter<CoordinatesSearchParam.ProductCode?> =
      moshi.adapter(CoordinatesSearchParam.ProductCode::class.java, emptySet(), "productCode")

  private val nullableKeywordAdapter: JsonAdapter<CoordinatesSearchParam.Keyword?> =
      moshi.adapter(CoordinatesSearchParam.Keyword::class.java, emptySet(), "keyword")

  override fun toString(): String = buildString(
      capacity = 44) {
    append("GeneratedJsonAdapter(")
    append("CoordinatesSearchParam")
    append(')')
  }

  override fun fromJson(reader: JsonReader): CoordinatesSearchParam {
     // Every local starts as null and stays null if its key never appears, which is how an absent
     // key becomes a null property; if a key appears twice, the later value overwrites the earlier
     // one.
     var brands: CoordinatesSearchParam.Brands? = null
 var height: CoordinatesSearchParam.Height? = null
 var gender: CoordinatesSearchParam.Gender? = null
 var categories: CoordinatesSearchParam.Categories? = null
 var tag: CoordinatesSearchParam.TopTag? = null
 var code: CoordinatesSearchParam.ProductCode? = null
 var keyword: CoordinatesSearchParam.Keyword? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brands = nullableBrandsAdapter.fromJson(reader)
        1 -> height = nullableHeightAdapter.fromJson(reader)
        2 -> gender = nullableGenderAdapter.fromJson(reader)
        3 -> categories = nullableCategoriesAdapter.fromJson(reader)
        4 -> tag = nullableTopTagAdapter.fromJson(reader)
        5 -> code = nullableProductCodeAdapter.fromJson(reader)
        6 -> keyword = nullableKeywordAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name is skipped first; the value is
          // then skipped whatever its shape, so unknown keys never stop the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The locals tag and code feed topTag and productCode. Nothing is checked here, so an empty
    // object {} yields a param with all seven properties null.
    return CoordinatesSearchParam(
        brands = brands,
        height = height,
        gender = gender,
        categories = categories,
        topTag = tag,
        productCode = code,
        keyword = keyword
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoordinatesSearchParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are written on every call, in the same order as the options table, and null
    // properties are handed to their nested adapters rather than dropped here.
    writer.beginObject()
    writer.name("brands")
    nullableBrandsAdapter.toJson(writer, value_.brands)
    writer.name("height")
    nullableHeightAdapter.toJson(writer, value_.height)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.name("categories")
    nullableCategoriesAdapter.toJson(writer, value_.categories)
    writer.name("top_tag")
    nullableTopTagAdapter.toJson(writer, value_.topTag)
    writer.name("product_code")
    nullableProductCodeAdapter.toJson(writer, value_.productCode)
    writer.name("keyword")
    nullableKeywordAdapter.toJson(writer, value_.keyword)
    writer.endObject()
  }
}
