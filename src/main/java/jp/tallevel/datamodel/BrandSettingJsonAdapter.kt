/*
 * Converts BrandSetting values to and from a JSON object with five snake_case keys, using adapters
 * from the given Moshi instance. fromJson reads keys in any order into nullable locals and skips
 * unknown keys. It throws when a present key holds JSON null or a required key is absent. Only
 * tab_display_type is tracked in the bit mask: when that key is missing, a reflective constructor
 * that fills defaults is used and cached across calls. toJson writes all five keys in a fixed
 * order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class BrandSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandSetting>() {
  /**
   * Key order here fixes the indexes that selectName returns, so branch 0 in fromJson is
   * tab_display_type and branch 4 is setting_button_message.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("tab_display_type", "tabs", "blank_heading", "blank_message",
      "setting_button_message")

  private val tabDisplayTypeAdapter: JsonAdapter<BrandSetting.TabDisplayType> =
      moshi.adapter(BrandSetting.TabDisplayType::class.java, emptySet(), "tabDisplayType")

  private val listOfBrandTabAdapter: JsonAdapter<List<BrandSetting.BrandTab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrandSetting.BrandTab::class.java),
      emptySet(), "tabs")

  /**
   * This one String adapter serves blank_heading, blank_message and setting_button_message in both
   * directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blankHeading")

  /**
   * Holds the defaults constructor after its first lookup; concurrent first calls may each look it
   * up, which only repeats equivalent work.
   */
  @Volatile
  private var constructorRef: Constructor<BrandSetting>? = null

  /**
   * Capacity 34 is the exact length of GeneratedJsonAdapter(BrandSetting): 21 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BrandSetting").append(')') }

  public override fun fromJson(reader: JsonReader): BrandSetting {
    var tabDisplayType: BrandSetting.TabDisplayType? = null
    var tabs: List<BrandSetting.BrandTab>? = null
    var blankHeading: String? = null
    var blankMessage: String? = null
    var settingButtonMessage: String? = null
    // All bits set means every defaulted parameter is still missing; bit 0 stands for
    // tabDisplayType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // tab_display_type
          tabDisplayType = tabDisplayTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "tabDisplayType", "tab_display_type", reader)
          // Clearing bit 0 turns -1 (0xFFFFFFFF) into 0xFFFFFFFE, which marks tabDisplayType as
          // supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // tabs
          tabs = listOfBrandTabAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabs", "tabs",
              reader)
        }
        2 -> {
          // blank_heading
          blankHeading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blankHeading",
              "blank_heading", reader)
        }
        3 -> {
          // blank_message
          blankMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blankMessage",
              "blank_message", reader)
        }
        4 -> {
          // setting_button_message
          settingButtonMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "settingButtonMessage", "setting_button_message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xFFFFFFFE only after branch 0 assigned a non-null value, so the cast below
    // cannot fail; any other mask means tab_display_type never appeared.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BrandSetting(
          tabDisplayType = tabDisplayType as BrandSetting.TabDisplayType,
          tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
          blankHeading = blankHeading ?: throw Util.missingProperty("blankHeading", "blank_heading",
              reader),
          blankMessage = blankMessage ?: throw Util.missingProperty("blankMessage", "blank_message",
              reader),
          settingButtonMessage = settingButtonMessage ?: throw
              Util.missingProperty("settingButtonMessage", "setting_button_message", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BrandSetting> = this.constructorRef ?:
          BrandSetting::class.java.getDeclaredConstructor(BrandSetting.TabDisplayType::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Passes null for tabDisplayType with bit 0 still set so the constructor applies its
      // default, then a null marker argument; the other four fields stay required and throw
      // missingProperty when absent.
      return localConstructor.newInstance(
          tabDisplayType,
          tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
          blankHeading ?: throw Util.missingProperty("blankHeading", "blank_heading", reader),
          blankMessage ?: throw Util.missingProperty("blankMessage", "blank_message", reader),
          settingButtonMessage ?: throw Util.missingProperty("settingButtonMessage",
              "setting_button_message", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BrandSetting?) {
    // Null input is rejected rather than written as JSON null; callers that want null output must
    // wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tab_display_type")
    tabDisplayTypeAdapter.toJson(writer, value_.tabDisplayType)

    writer.name("tabs")
    listOfBrandTabAdapter.toJson(writer, value_.tabs)

    writer.name("blank_heading")
    stringAdapter.toJson(writer, value_.blankHeading)

    writer.name("blank_message")
    stringAdapter.toJson(writer, value_.blankMessage)

    writer.name("setting_button_message")
    stringAdapter.toJson(writer, value_.settingButtonMessage)

    writer.endObject()
  }
}
