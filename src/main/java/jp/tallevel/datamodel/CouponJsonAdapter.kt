/*
 * Maps a Coupon to and from a JSON object whose keys are snake_case names, such as
 * "user_coupon_id" for userCouponId. The constructor gets one delegate adapter per value type from
 * the given Moshi. fromJson matches each key against a fixed options table, sends its value to the
 * matching delegate, and builds the Coupon only after the whole object is read, checking the
 * required fields then. toJson writes every field with the same delegates, in the same key order
 * as the options table. Reading and writing share no state besides those delegates, so one
 * instance can serve many calls.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import jp.tallevel.datamodel.CouponContent.Barcode
import jp.tallevel.datamodel.CouponContent.CouponCodeText
import jp.tallevel.datamodel.CouponContent.Multiple
import jp.tallevel.datamodel.CouponContent.TimeLimit

/**
 * All delegate lookups happen during construction, so a Moshi that cannot supply an adapter for
 * one of these types fails here, not on the first parse.
 */
class CouponJsonAdapter(moshi: Moshi): JsonAdapter<Coupon>() {
    /**
     * Gives a fixed label that names the adapter and its target type, with no field values in it.
     */
    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Coupon").append(')')
        }
    }

    /**
     * selectName returns the position of the matched key in this list, and fromJson's branches 0
     * through 30 depend on that position. Adding, removing or reordering a key means renumbering
     * those branches to match.
     */
    private val options = JsonReader.Options.of(
        "id",
        "user_coupon_id",
        "coupon_code_text",
        "coupon_code",
        "coupon_type",
        "title",
        "brand",
        "description",
        "image",
        "thumbnail",
        "presentation",
        "notes",
        "available_stores_text",
        "usage_rule",
        "usage_rule_text",
        "usable_status",
        "usable_status_text",
        "usable_start_at",
        "usable_end_at",
        "usable_flag",
        "label_text",
        "display_coupon_use_button",
        "button_text",
        "last_used_at",
        "barcode",
        "member_barcode",
        "barcode_data",
        "member_barcode_data",
        "time_limit",
        "multiple",
        "favorited"
    )

    /**
     * Reads and writes both id and user_coupon_id, even though the lookup name passed is only
     * "id".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableCouponCodeTextAdapter: JsonAdapter<CouponCodeText> = moshi.adapter(CouponCodeText::class.java, emptySet(), "couponCodeText")
    /**
     * Resolves the same String type as stringAdapter. The two differ only in use: results from
     * this one may stay null, while stringAdapter results are checked and rejected when null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "couponCode")
    private val couponTypeAdapter: JsonAdapter<CouponType> = moshi.adapter(CouponType::class.java, emptySet(), "couponType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java, emptySet(), "brand")
    /**
     * Moshi has no built-in adapter for android.net.Uri, so the Moshi passed in must already have
     * one registered, or construction throws.
     */
    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "image")
    private val usageRuleAdapter: JsonAdapter<UsageRule> = moshi.adapter(UsageRule::class.java, emptySet(), "usageRule")
    private val usableStatusAdapter: JsonAdapter<UsableStatus> = moshi.adapter(UsableStatus::class.java, emptySet(), "usableStatus")
    /**
     * java.util.Date likewise needs an adapter registered on the Moshi passed in. That adapter
     * sets the accepted date text format for all three date fields.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "usableStartAt")
    /**
     * Serves usable_end_at and last_used_at, the two dates that may be absent or null, while
     * usable_start_at must be present.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "usableEndAt")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "usableFlag")
    private val nullableBarcodeAdapter: JsonAdapter<Barcode?> = moshi.adapter(Barcode::class.java, emptySet(), "barcode")
    private val nullableBarcodeDataAdapter: JsonAdapter<BarcodeData?> = moshi.adapter(BarcodeData::class.java, emptySet(), "barcodeData")
    private val nullableTimeLimitAdapter: JsonAdapter<TimeLimit?> = moshi.adapter(TimeLimit::class.java, emptySet(), "timeLimit")
    private val nullableMultipleAdapter: JsonAdapter<Multiple?> = moshi.adapter(Multiple::class.java, emptySet(), "multiple")

    /**
     * Each field starts as null so that, once the loop ends, null means the key never appeared. A
     * required key whose value is JSON null fails at once through unexpectedNull, which names the
     * reader's path. A required key that is missing fails later through missingProperty. If a key
     * appears twice, the later value wins. For example, {"id":5,"title":null} fails at "title"
     * with unexpectedNull, before the missing keys are ever checked.
     */
    override fun fromJson(reader: JsonReader): Coupon {
        var id: Long? = null
        var userCouponId: Long? = null
        var couponCodeText: CouponCodeText? = null
        var couponCode: String? = null
        var couponType: CouponType? = null
        var title: String? = null
        var brand: Brand? = null
        var description: String? = null
        var image: Uri? = null
        var thumbnail: Uri? = null
        var presentation: String? = null
        var notes: String? = null
        var availableStoresText: String? = null
        var usageRule: UsageRule? = null
        var usageRuleText: String? = null
        var usableStatus: UsableStatus? = null
        var usableStatusText: String? = null
        var usableStartAt: Date? = null
        var usableEndAt: Date? = null
        var usableFlag: Boolean? = null
        var labelText: String? = null
        var displayCouponUseButton: Boolean? = null
        var buttonText: String? = null
        var lastUsedAt: Date? = null
        var barcode: Barcode? = null
        var memberBarcode: Barcode? = null
        var barcodeData: BarcodeData? = null
        var memberBarcodeData: BarcodeData? = null
        var timeLimit: TimeLimit? = null
        var multiple: Multiple? = null
        var favorited: Boolean? = null
        // Input whose top level is not an object fails here, before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required field: an explicit null is rejected on the spot instead of being left
                // for the missing-key check after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userCouponId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCouponId", "user_coupon_id", reader)
                // Optional field: an absent key and an explicit null both end as null in the
                // Coupon, so the two cases cannot be told apart afterwards.
                2 -> couponCodeText = nullableCouponCodeTextAdapter.fromJson(reader)
                3 -> couponCode = nullableStringAdapter.fromJson(reader)
                4 -> couponType = couponTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponType", "coupon_type", reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> brand = nullableBrandAdapter.fromJson(reader)
                7 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                8 -> image = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // Image and thumbnail are both required and go through the same Uri adapter.
                9 -> thumbnail = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                10 -> presentation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
                11 -> notes = nullableStringAdapter.fromJson(reader)
                12 -> availableStoresText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableStoresText", "available_stores_text", reader)
                13 -> usageRule = usageRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageRule", "usage_rule", reader)
                14 -> usageRuleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageRuleText", "usage_rule_text", reader)
                15 -> usableStatus = usableStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableStatus", "usable_status", reader)
                16 -> usableStatusText = nullableStringAdapter.fromJson(reader)
                17 -> usableStartAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableStartAt", "usable_start_at", reader)
                // Unlike usable_start_at in the branch above, an end date may be null, so a coupon
                // can be built with no end date.
                18 -> usableEndAt = nullableDateAdapter.fromJson(reader)
                19 -> usableFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableFlag", "usable_flag", reader)
                20 -> labelText = nullableStringAdapter.fromJson(reader)
                21 -> displayCouponUseButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayCouponUseButton", 
                    "display_coupon_use_button", reader)
                22 -> buttonText = nullableStringAdapter.fromJson(reader)
                // last_used_at is optional and stays null when the key is absent.
                23 -> lastUsedAt = nullableDateAdapter.fromJson(reader)
                24 -> barcode = nullableBarcodeAdapter.fromJson(reader)
                25 -> memberBarcode = nullableBarcodeAdapter.fromJson(reader)
                26 -> barcodeData = nullableBarcodeDataAdapter.fromJson(reader)
                27 -> memberBarcodeData = nullableBarcodeDataAdapter.fromJson(reader)
                28 -> timeLimit = nullableTimeLimitAdapter.fromJson(reader)
                29 -> multiple = nullableMultipleAdapter.fromJson(reader)
                // favorited has no default: a payload without this key throws in the constructor
                // call below, even when every other field is present.
                30 -> favorited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorited", "favorited", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName finds no match it returns -1 without consuming the name, so
                    // the name must be skipped before the value. Skipping only the value would
                    // leave the reader out of step with the object.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any required field is checked, so a malformed end
        // of the object is reported before a missing key.
        reader.endObject()
        // Required fields are checked in the order of the arguments here, so the first absent one
        // in this order is the one reported. For example, if both title and image are missing, the
        // error names title.
        return Coupon(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userCouponId = userCouponId ?: throw Util.missingProperty("userCouponId", "user_coupon_id", reader),
            couponCodeText = couponCodeText,
            couponCode = couponCode,
            couponType = couponType ?: throw Util.missingProperty("couponType", "coupon_type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            brand = brand,
            description = description ?: throw Util.missingProperty("description", "description",
            reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            presentation = presentation ?: throw Util.missingProperty("presentation", "presentation", reader),
            notes = notes,
            availableStoresText = availableStoresText ?: throw Util.missingProperty("availableStoresText", "available_stores_text", reader),
            usageRule = usageRule ?: throw Util.missingProperty("usageRule", "usage_rule", reader),
            usageRuleText = usageRuleText ?: throw Util.missingProperty("usageRuleText", "usage_rule_text", reader),
            usableStatus = usableStatus ?: throw Util.missingProperty("usableStatus", "usable_status", reader),
            usableStatusText = usableStatusText,
            usableStartAt = usableStartAt ?: throw Util.missingProperty("usableStartAt", "usable_start_at", reader),
            usableEndAt = usableEndAt,
            usableFlag = usableFlag ?: throw Util.missingProperty("usableFlag", "usable_flag", reader),
            labelText = labelText,
            displayCouponUseButton = displayCouponUseButton ?: throw Util.missingProperty("displayCouponUseButton",
            "display_coupon_use_button", reader),
            buttonText = buttonText,
            lastUsedAt = lastUsedAt,
            barcode = barcode,
            memberBarcode = memberBarcode,
            barcodeData = barcodeData,
            memberBarcodeData = memberBarcodeData,
            timeLimit = timeLimit,
            multiple = multiple,
            favorited = favorited ?: throw Util.missingProperty("favorited", "favorited", reader)
        )
    }

    /**
     * Writes all 31 keys in the options order, with the same names, so output from this method
     * reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: Coupon?) {
        if (value_ == null) {
            // Null is refused here rather than written. Callers that need to write a null Coupon
            // must use a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_coupon_id")
        longAdapter.toJson(writer, value_.userCouponId)
        writer.name("coupon_code_text")
        // This and the other nullable fields are written as null when empty. Whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableCouponCodeTextAdapter.toJson(writer, value_.couponCodeText)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("coupon_type")
        couponTypeAdapter.toJson(writer, value_.couponType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("brand")
        nullableBrandAdapter.toJson(writer, value_.brand)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        uriAdapter.toJson(writer, value_.image)
        writer.name("thumbnail")
        uriAdapter.toJson(writer, value_.thumbnail)
        writer.name("presentation")
        stringAdapter.toJson(writer, value_.presentation)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("available_stores_text")
        stringAdapter.toJson(writer, value_.availableStoresText)
        writer.name("usage_rule")
        usageRuleAdapter.toJson(writer, value_.usageRule)
        writer.name("usage_rule_text")
        stringAdapter.toJson(writer, value_.usageRuleText)
        writer.name("usable_status")
        usableStatusAdapter.toJson(writer, value_.usableStatus)
        writer.name("usable_status_text")
        nullableStringAdapter.toJson(writer, value_.usableStatusText)
        writer.name("usable_start_at")
        // Uses the same Date adapter as fromJson, so the written date format is the one that
        // adapter also parses.
        dateAdapter.toJson(writer, value_.usableStartAt)
        writer.name("usable_end_at")
        nullableDateAdapter.toJson(writer, value_.usableEndAt)
        writer.name("usable_flag")
        booleanAdapter.toJson(writer, value_.usableFlag)
        writer.name("label_text")
        nullableStringAdapter.toJson(writer, value_.labelText)
        writer.name("display_coupon_use_button")
        booleanAdapter.toJson(writer, value_.displayCouponUseButton)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("last_used_at")
        nullableDateAdapter.toJson(writer, value_.lastUsedAt)
        writer.name("barcode")
        nullableBarcodeAdapter.toJson(writer, value_.barcode)
        writer.name("member_barcode")
        nullableBarcodeAdapter.toJson(writer, value_.memberBarcode)
        writer.name("barcode_data")
        // Coupon data and member data share one adapter, so both are written the same way.
        nullableBarcodeDataAdapter.toJson(writer, value_.barcodeData)
        writer.name("member_barcode_data")
        nullableBarcodeDataAdapter.toJson(writer, value_.memberBarcodeData)
        writer.name("time_limit")
        nullableTimeLimitAdapter.toJson(writer, value_.timeLimit)
        writer.name("multiple")
        nullableMultipleAdapter.toJson(writer, value_.multiple)
        writer.name("favorited")
        // favorited is always written, because a reader of this output needs it present.
        booleanAdapter.toJson(writer, value_.favorited)
        // Closes the object opened by beginObject. Every name written above must have been
        // followed by a value for this call to succeed.
        writer.endObject()
    }
}
