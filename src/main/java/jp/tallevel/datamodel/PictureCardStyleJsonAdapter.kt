/*
 * Converts PictureCardStyle to and from a JSON object with snake_case keys. The constructor gets
 * one adapter per field type from the given Moshi, and both directions hand each field value to
 * those adapters. fromJson collects fields into nullable locals, skips unknown keys, and rejects a
 * JSON null or a missing key for any of the five fields. toJson always writes all five keys in a
 * fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.tallevel.datamodel.PictureCardStyle.ButtonStyle
import jp.tallevel.datamodel.PictureCardStyle.ColorStyle
import jp.tallevel.datamodel.PictureCardStyle.Position

public class PictureCardStyleJsonAdapter(moshi: Moshi) : JsonAdapter<PictureCardStyle>() {
  /**
   * The order of these names sets the indexes selectName returns, from 0 for position to 4 for
   * display_button, and the when branches in fromJson rely on them, so any change here must be
   * matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "display_title",
      "color_style", "button_style", "display_button")

  private val positionAdapter: JsonAdapter<Position> = moshi.adapter<Position>(Position::class.java,
      emptySet(), "position")

  /**
   * This one Boolean adapter reads and writes both display_title and display_button.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "displayTitle")

  private val colorStyleAdapter: JsonAdapter<ColorStyle> =
      moshi.adapter<ColorStyle>(ColorStyle::class.java, emptySet(), "colorStyle")

  private val buttonStyleAdapter: JsonAdapter<ButtonStyle> =
      moshi.adapter<ButtonStyle>(ButtonStyle::class.java, emptySet(), "buttonStyle")

  override fun toString(): String {
    val str = StringBuilder(38)
    str.append("GeneratedJsonAdapter(").append("PictureCardStyle").append(')')
    return str.toString()
  }

  override fun fromJson(reader: JsonReader): PictureCardStyle {
    var position: Position? = null
    var displayTitle: Boolean? = null
    var colorStyle: ColorStyle? = null
    var buttonStyle: ButtonStyle? = null
    var displayButton: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> {
          val _value = positionAdapter.fromJson(reader)
          // An explicit null is an error, not an absent value: "position": null throws
          // unexpectedNull, which carries both the Kotlin name and the JSON name.
          if (_value == null) {
            throw Util.unexpectedNull("position", "position", reader)
          } else {
            // If a key appears twice, the later value overwrites the earlier one.
            position = _value
          }
        }
        1 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("displayTitle", "display_title", reader)
          } else {
            displayTitle = _value
          }
        }
        2 -> {
          val _value = colorStyleAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("colorStyle", "color_style", reader)
          } else {
            colorStyle = _value
          }
        }
        3 -> {
          val _value = buttonStyleAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("buttonStyle", "button_style", reader)
          } else {
            buttonStyle = _value
          }
        }
        4 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("displayButton", "display_button", reader)
          } else {
            displayButton = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the reader
          // stays in step with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, and when several keys are missing, only the first in this
    // order is reported.
    if (position == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    if (displayTitle == null) {
      throw Util.missingProperty("displayTitle", "display_title", reader)
    }
    if (colorStyle == null) {
      throw Util.missingProperty("colorStyle", "color_style", reader)
    }
    if (buttonStyle == null) {
      throw Util.missingProperty("buttonStyle", "button_style", reader)
    }
    if (displayButton == null) {
      throw Util.missingProperty("displayButton", "display_button", reader)
    }
    return PictureCardStyle(position, displayTitle, colorStyle, buttonStyle, displayButton)
  }

  override fun toJson(writer: JsonWriter, value_: PictureCardStyle?) {
    // A null value is refused here, so a nullable value must go through an adapter wrapped with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys match the names in options, so fromJson can read this output back.
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("display_title")
    booleanAdapter.toJson(writer, value_.displayTitle)
    writer.name("color_style")
    colorStyleAdapter.toJson(writer, value_.colorStyle)
    writer.name("button_style")
    buttonStyleAdapter.toJson(writer, value_.buttonStyle)
    writer.name("display_button")
    booleanAdapter.toJson(writer, value_.displayButton)
    writer.endObject()
  }
}
