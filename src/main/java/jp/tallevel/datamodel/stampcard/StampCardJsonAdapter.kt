/*
 * Converts a StampCard to and from a JSON object with snake_case keys, handing each value to a
 * Moshi adapter for its type. The constructor looks up every nested adapter once from the given
 * Moshi instance, and adapters for the same type and nullability are shared by several fields.
 * fromJson reads keys in any order into nullable locals and builds the card only after the whole
 * object is consumed. toJson writes the 21 keys back in one fixed order.
 */
package jp.tallevel.datamodel.stampcard

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StampCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StampCard>() {
  /**
   * Index order is the contract with the when branches in fromJson: selectName returns the
   * position of the matched key here, so "id" is 0 and "cancel_alert" is 20. A new key must be
   * appended here and given a branch with the same index, or values land in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "stamp_card_number", "background_image", "background_color", "stamp_area_color",
      "max_stamp_count", "stamp_expired", "stamp_expired_text", "usable_end_text",
      "card_number_text", "stamp_image", "stamp_limit_type", "user_guide_text",
      "intermediate_goals", "goal_area_color", "goal_area_image", "goal_count", "stamps",
      "display_stamped_at", "qr_reader", "cancel_alert")

  /**
   * One instance serves id, stamp_card_number and goal_count in both directions.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Serves both background_image and goal_area_image. Moshi has no built-in Uri adapter, so the
   * Moshi instance passed in must provide one, or this lookup fails when the adapter is
   * constructed.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "backgroundImage")

  /**
   * Shared by background_color, stamp_area_color, user_guide_text and goal_area_color, all
   * required; a null it returns is turned into an error by fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxStampCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "stampExpired")

  /**
   * Shared by the three optional text fields, stamp_expired_text, usable_end_text and
   * card_number_text, so a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stampExpiredText")

  /**
   * Resolves the same Uri type as nullableUriAdapter; the two differ only in declared nullability,
   * and stamp_image rejects null in fromJson.
   */
  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(),
      "stampImage")

  private val stampLimitTypeAdapter: JsonAdapter<StampLimitType> =
      moshi.adapter(StampLimitType::class.java, emptySet(), "stampLimitType")

  private val listOfIntermediateGoalAdapter: JsonAdapter<List<StampCard.IntermediateGoal>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StampCard.IntermediateGoal::class.java), emptySet(), "intermediateGoals")

  private val listOfStampAdapter: JsonAdapter<List<Stamp>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Stamp::class.java), emptySet(),
      "stamps")

  private val nullableDisplayStampedAtAdapter: JsonAdapter<StampCard.DisplayStampedAt?> =
      moshi.adapter(StampCard.DisplayStampedAt::class.java, emptySet(), "displayStampedAt")

  private val qrReaderAdapter: JsonAdapter<StampCard.QrReader> =
      moshi.adapter(StampCard.QrReader::class.java, emptySet(), "qrReader")

  private val stampCardAlertInfoAdapter: JsonAdapter<StampCard.StampCardAlertInfo> =
      moshi.adapter(StampCard.StampCardAlertInfo::class.java, emptySet(), "cancelAlert")

  /**
   * Capacity 31 is exactly the length of the result: 20 characters of prefix with its parenthesis,
   * 9 for StampCard and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StampCard").append(')') }

  /**
   * Unknown keys are skipped, and a repeated key simply overwrites the earlier value. Errors come
   * in two kinds: an explicit JSON null for a required field throws as soon as it is read, while
   * an absent required field is only detected after the object ends.
   */
  override fun fromJson(reader: JsonReader): StampCard {
    var id: Long? = null
    var stampCardNumber: Long? = null
    var backgroundImage: Uri? = null
    var backgroundColor: String? = null
    var stampAreaColor: String? = null
    var maxStampCount: Int? = null
    var stampExpired: Boolean? = null
    var stampExpiredText: String? = null
    var usableEndText: String? = null
    var cardNumberText: String? = null
    var stampImage: Uri? = null
    var stampLimitType: StampLimitType? = null
    var userGuideText: String? = null
    var intermediateGoals: List<StampCard.IntermediateGoal>? = null
    var goalAreaColor: String? = null
    var goalAreaImage: Uri? = null
    var goalCount: Long? = null
    var stamps: List<Stamp>? = null
    var displayStampedAt: StampCard.DisplayStampedAt? = null
    var qrReader: StampCard.QrReader? = null
    var cancelAlert: StampCard.StampCardAlertInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} throws unexpectedNull here, naming both the Kotlin name and the
        // JSON name, before any later key is read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> stampCardNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampCardNumber",
            "stamp_card_number", reader)
        // Optional fields end as null both when the key is absent and when its value is JSON null,
        // so callers cannot tell the two apart.
        2 -> backgroundImage = nullableUriAdapter.fromJson(reader)
        3 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
            "background_color", reader)
        4 -> stampAreaColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampAreaColor",
            "stamp_area_color", reader)
        5 -> maxStampCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxStampCount",
            "max_stamp_count", reader)
        6 -> stampExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampExpired",
            "stamp_expired", reader)
        7 -> stampExpiredText = nullableStringAdapter.fromJson(reader)
        8 -> usableEndText = nullableStringAdapter.fromJson(reader)
        9 -> cardNumberText = nullableStringAdapter.fromJson(reader)
        10 -> stampImage = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampImage",
            "stamp_image", reader)
        11 -> stampLimitType = stampLimitTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampLimitType",
            "stamp_limit_type", reader)
        12 -> userGuideText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userGuideText",
            "user_guide_text", reader)
        // Only a null list is rejected; an empty array [] is accepted as an empty list.
        13 -> intermediateGoals = listOfIntermediateGoalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("intermediateGoals", "intermediate_goals", reader)
        14 -> goalAreaColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalAreaColor",
            "goal_area_color", reader)
        15 -> goalAreaImage = nullableUriAdapter.fromJson(reader)
        16 -> goalCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalCount",
            "goal_count", reader)
        17 -> stamps = listOfStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stamps",
            "stamps", reader)
        // Optional, like background_image and goal_area_image, so it stays null when absent.
        18 -> displayStampedAt = nullableDisplayStampedAtAdapter.fromJson(reader)
        19 -> qrReader = qrReaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrReader",
            "qr_reader", reader)
        20 -> cancelAlert = stampCardAlertInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cancelAlert", "cancel_alert", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object before building the card means a missing-field error is raised only after
    // the whole object has been read.
    reader.endObject()
    // Each required local still null here was never present in the input and throws
    // missingProperty. Example: an object holding every key except "stamps" fails on stamps, while
    // one missing only "goal_area_image" builds with that field null.
    return StampCard(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        stampCardNumber = stampCardNumber ?: throw Util.missingProperty("stampCardNumber",
            "stamp_card_number", reader),
        backgroundImage = backgroundImage,
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "background_color", reader),
        stampAreaColor = stampAreaColor ?: throw Util.missingProperty("stampAreaColor",
            "stamp_area_color", reader),
        maxStampCount = maxStampCount ?: throw Util.missingProperty("maxStampCount",
            "max_stamp_count", reader),
        stampExpired = stampExpired ?: throw Util.missingProperty("stampExpired", "stamp_expired",
            reader),
        stampExpiredText = stampExpiredText,
        usableEndText = usableEndText,
        cardNumberText = cardNumberText,
        stampImage = stampImage ?: throw Util.missingProperty("stampImage", "stamp_image", reader),
        stampLimitType = stampLimitType ?: throw Util.missingProperty("stampLimitType",
            "stamp_limit_type", reader),
        userGuideText = userGuideText ?: throw Util.missingProperty("userGuideText",
            "user_guide_text", reader),
        intermediateGoals = intermediateGoals ?: throw Util.missingProperty("intermediateGoals",
            "intermediate_goals", reader),
        goalAreaColor = goalAreaColor ?: throw Util.missingProperty("goalAreaColor",
            "goal_area_color", reader),
        goalAreaImage = goalAreaImage,
        goalCount = goalCount ?: throw Util.missingProperty("goalCount", "goal_count", reader),
        stamps = stamps ?: throw Util.missingProperty("stamps", "stamps", reader),
        displayStampedAt = displayStampedAt,
        qrReader = qrReader ?: throw Util.missingProperty("qrReader", "qr_reader", reader),
        cancelAlert = cancelAlert ?: throw Util.missingProperty("cancelAlert", "cancel_alert",
            reader)
    )
  }

  /**
   * Only non-null cards can be written; for nullable values this adapter must be wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StampCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, in the same order as the options list, whatever order it
    // was read in.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("stamp_card_number")
    longAdapter.toJson(writer, value_.stampCardNumber)
    writer.name("background_image")
    // Whether a null optional value comes out as a JSON null or the key is dropped depends on the
    // writer's serializeNulls setting, not on this adapter.
    nullableUriAdapter.toJson(writer, value_.backgroundImage)
    writer.name("background_color")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("stamp_area_color")
    stringAdapter.toJson(writer, value_.stampAreaColor)
    writer.name("max_stamp_count")
    intAdapter.toJson(writer, value_.maxStampCount)
    writer.name("stamp_expired")
    booleanAdapter.toJson(writer, value_.stampExpired)
    writer.name("stamp_expired_text")
    nullableStringAdapter.toJson(writer, value_.stampExpiredText)
    writer.name("usable_end_text")
    nullableStringAdapter.toJson(writer, value_.usableEndText)
    writer.name("card_number_text")
    nullableStringAdapter.toJson(writer, value_.cardNumberText)
    writer.name("stamp_image")
    uriAdapter.toJson(writer, value_.stampImage)
    writer.name("stamp_limit_type")
    stampLimitTypeAdapter.toJson(writer, value_.stampLimitType)
    writer.name("user_guide_text")
    stringAdapter.toJson(writer, value_.userGuideText)
    writer.name("intermediate_goals")
    // Each element is delegated to the IntermediateGoal adapter, so its JSON shape is defined
    // there.
    listOfIntermediateGoalAdapter.toJson(writer, value_.intermediateGoals)
    writer.name("goal_area_color")
    stringAdapter.toJson(writer, value_.goalAreaColor)
    writer.name("goal_area_image")
    nullableUriAdapter.toJson(writer, value_.goalAreaImage)
    writer.name("goal_count")
    longAdapter.toJson(writer, value_.goalCount)
    writer.name("stamps")
    listOfStampAdapter.toJson(writer, value_.stamps)
    writer.name("display_stamped_at")
    nullableDisplayStampedAtAdapter.toJson(writer, value_.displayStampedAt)
    writer.name("qr_reader")
    qrReaderAdapter.toJson(writer, value_.qrReader)
    writer.name("cancel_alert")
    // cancel_alert is always written as a nested object through its own adapter, since the field
    // is required and never null here.
    stampCardAlertInfoAdapter.toJson(writer, value_.cancelAlert)
    // Closes the object opened at beginObject; the caller owns the writer and any enclosing
    // structure.
    writer.endObject()
  }
}
