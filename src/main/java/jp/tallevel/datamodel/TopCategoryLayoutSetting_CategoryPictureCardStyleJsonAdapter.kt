/*
 * Converts CategoryPictureCardStyle to and from a JSON object with the keys display_title,
 * position and color_style, passing each value to an adapter obtained from the Moshi instance.
 * Reading collects each field into a nullable local and builds the object only after the whole
 * JSON object is consumed, so the order of keys in the JSON does not matter. Writing always emits
 * all three keys in a fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.tallevel.datamodel.TopCategoryLayoutSetting.CategoryPictureCardStyle

class TopCategoryLayoutSetting_CategoryPictureCardStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryPictureCardStyle>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is display_title, 1 is
   * position and 2 is color_style.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("display_title", "position", "color_style")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "displayTitle")

  private val positionAdapter: JsonAdapter<CategoryPictureCardStyle.Position> =
      moshi.adapter(CategoryPictureCardStyle.Position::class.java, emptySet(), "position")

  private val colorStyleAdapter: JsonAdapter<CategoryPictureCardStyle.ColorStyle> =
      moshi.adapter(CategoryPictureCardStyle.ColorStyle::class.java, emptySet(), "colorStyle")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("TopCategoryLayoutSetting.CategoryPictureCardStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): CategoryPictureCardStyle {
    var displayTitle: Boolean? = null
    var position: CategoryPictureCardStyle.Position? = null
    var colorStyle: CategoryPictureCardStyle.ColorStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options, and that key's name and value are
      // skipped, so unknown keys are ignored. If a key appears twice, its last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, which is handled separately from a key
        // that is absent.
        0 -> displayTitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTitle", "display_title", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        2 -> colorStyle = colorStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorStyle", "color_style", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty, so all three fields are required. For
    // example, {"position":"center","color_style":"white"} fails on displayTitle.
    return CategoryPictureCardStyle(
        displayTitle = displayTitle ?: throw Util.missingProperty("displayTitle", "display_title",
            reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        colorStyle = colorStyle ?: throw Util.missingProperty("colorStyle", "color_style", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryPictureCardStyle?) {
    // A null value is rejected here; wrapping the adapter with nullSafe() makes it write null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_title")
    booleanAdapter.toJson(writer, value_.displayTitle)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("color_style")
    colorStyleAdapter.toJson(writer, value_.colorStyle)
    writer.endObject()
  }
}
