/*
 * Converts CouponUse values to and from JSON objects whose keys are snake_case names, using Moshi.
 * The constructor looks up one delegate adapter per property type from the given Moshi instance,
 * and both directions share these fields. fromJson matches each key against the options table by
 * position, stores the decoded value in a local variable, and builds the CouponUse once the object
 * is closed, throwing if a required value is null or absent. toJson writes the properties back
 * under the same keys and in the same order.
 */
package jp.tallevel.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * JsonAdapter for [CouponUse].
 */
class CouponUseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponUse>() {

    /**
     * Order matters here: selectName returns a key's position in this list, and that position is
     * the branch number in fromJson. For example, "title" is entry 5, so branch 5 assigns title.
     * Inserting a key in the middle shifts every later index, so the when branches would then have
     * to be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "use_completed",
        "completed_message",
        "barcode_data",
        "member_barcode_data",
        "time_limit",
        "multiple",
        "favorited"
    )

    /**
     * The last argument only labels this lookup. The same Long adapter also decodes
     * user_coupon_id. Every lookup runs in the constructor, so the Moshi passed in must already be
     * able to resolve every type used below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Declared nullable because fromJson stores whatever it reads for coupon_code_text, null
     * included. Fields read through adapters declared non-null get an explicit null check in
     * fromJson instead.
     */
    private val nullableCouponCodeTextAdapter: JsonAdapter<CouponContent.CouponCodeText?> =
            moshi.adapter(CouponContent.CouponCodeText::class.java, emptySet(), "couponCodeText")

    /**
     * This comes from the same String lookup as stringAdapter. Its only difference is that
     * fromJson accepts null from it. It serves coupon_code, notes, usable_status_text, label_text
     * and button_text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "couponCode")

    private val couponTypeAdapter: JsonAdapter<CouponType> =
            moshi.adapter(CouponType::class.java, emptySet(), "couponType")

    /**
     * Shared by title, description, presentation, available_stores_text, usage_rule_text and
     * completed_message. A JSON null for any of these makes fromJson throw.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBrandAdapter: JsonAdapter<Brand?> =
            moshi.adapter(Brand::class.java, emptySet(), "brand")

    /**
     * Shared by image and thumbnail, and both are required. Uri is an Android type, so converting
     * it depends on an adapter registered with the Moshi instance.
     */
    private val uriAdapter: JsonAdapter<Uri> =
            moshi.adapter(Uri::class.java, emptySet(), "image")

    private val usageRuleAdapter: JsonAdapter<UsageRule> =
            moshi.adapter(UsageRule::class.java, emptySet(), "usageRule")

    private val usableStatusAdapter: JsonAdapter<UsableStatus> =
            moshi.adapter(UsableStatus::class.java, emptySet(), "usableStatus")

    /**
     * usable_start_at is required. The same Date type is looked up again below for the two
     * optional date fields.
     */
    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "usableStartAt")

    /**
     * Used for usable_end_at and last_used_at, where a null or a missing key both end up as null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "usableEndAt")

    /**
     * Shared by usable_flag, display_coupon_use_button, use_completed and favorited. All four are
     * required, so none of them falls back to a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "usableFlag")

    /**
     * Used for both barcode and member_barcode. The adapter below is likewise shared by
     * barcode_data and member_barcode_data.
     */
    private val nullableBarcodeAdapter: JsonAdapter<CouponContent.Barcode?> =
            moshi.adapter(CouponContent.Barcode::class.java, emptySet(), "barcode")

    private val nullableBarcodeDataAdapter: JsonAdapter<BarcodeData?> =
            moshi.adapter(BarcodeData::class.java, emptySet(), "barcodeData")

    private val nullableTimeLimitAdapter: JsonAdapter<CouponContent.TimeLimit?> =
            moshi.adapter(CouponContent.TimeLimit::class.java, emptySet(), "timeLimit")

    private val nullableMultipleAdapter: JsonAdapter<CouponContent.Multiple?> =
            moshi.adapter(CouponContent.Multiple::class.java, emptySet(), "multiple")

    /**
     * Returns "GeneratedJsonAdapter(CouponUse)". That string is 31 characters, the same as the
     * capacity given to buildString, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("CouponUse").append(')')
        }
    }

    /**
     * Each local starts as null, meaning "not seen yet". A required key whose value is JSON null
     * throws unexpectedNull right away, while a required key that never appears throws
     * missingProperty only after the whole object is read. If a key occurs twice, the later value
     * overwrites the earlier one. For optional properties, a null value and an absent key give the
     * same null.
     */
    override fun fromJson(reader: JsonReader): CouponUse {
        var id: Long? = null
        var userCouponId: Long? = null
        var couponCodeText: CouponContent.CouponCodeText? = null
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
        var barcode: CouponContent.Barcode? = null
        var memberBarcode: CouponContent.Barcode? = null
        var useCompleted: Boolean? = null
        var completedMessage: String? = null
        var barcodeData: BarcodeData? = null
        var memberBarcodeData: BarcodeData? = null
        var timeLimit: CouponContent.TimeLimit? = null
        var multiple: CouponContent.Multiple? = null
        var favorited: Boolean? = null

        // Throws if the next token is not an object, so a JSON array or scalar is rejected before
        // any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                // For example, {"id": null} fails here, naming both the Kotlin property and the
                // JSON key, which are both "id".
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The two names differ for this key. An error names the Kotlin property
                // userCouponId and also the JSON key user_coupon_id, so a message can be traced
                // back to the payload.
                1 -> userCouponId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCouponId", "user_coupon_id", reader)
                // Nothing is checked here, so an absent key and an explicit null cannot be told
                // apart afterwards.
                2 -> couponCodeText = nullableCouponCodeTextAdapter.fromJson(reader)
                3 -> couponCode = nullableStringAdapter.fromJson(reader)
                4 -> couponType = couponTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponType", "coupon_type", reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> brand = nullableBrandAdapter.fromJson(reader)
                7 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                8 -> image = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                9 -> thumbnail = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                10 -> presentation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
                11 -> notes = nullableStringAdapter.fromJson(reader)
                12 -> availableStoresText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableStoresText", "available_stores_text", reader)
                13 -> usageRule = usageRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageRule", "usage_rule", reader)
                14 -> usageRuleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageRuleText", "usage_rule_text", reader)
                15 -> usableStatus = usableStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableStatus", "usable_status", reader)
                16 -> usableStatusText = nullableStringAdapter.fromJson(reader)
                17 -> usableStartAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableStartAt", "usable_start_at", reader)
                18 -> usableEndAt = nullableDateAdapter.fromJson(reader)
                19 -> usableFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usableFlag", "usable_flag", reader)
                20 -> labelText = nullableStringAdapter.fromJson(reader)
                21 -> displayCouponUseButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayCouponUseButton", "display_coupon_use_button", reader)
                22 -> buttonText = nullableStringAdapter.fromJson(reader)
                23 -> lastUsedAt = nullableDateAdapter.fromJson(reader)
                24 -> barcode = nullableBarcodeAdapter.fromJson(reader)
                25 -> memberBarcode = nullableBarcodeAdapter.fromJson(reader)
                26 -> useCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCompleted", "use_completed", reader)
                27 -> completedMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completedMessage", "completed_message", reader)
                28 -> barcodeData = nullableBarcodeDataAdapter.fromJson(reader)
                29 -> memberBarcodeData = nullableBarcodeDataAdapter.fromJson(reader)
                30 -> timeLimit = nullableTimeLimitAdapter.fromJson(reader)
                31 -> multiple = nullableMultipleAdapter.fromJson(reader)
                // Index 32 is the last of the 33 entries in options. A key appended to options
                // needs a branch 33 here.
                32 -> favorited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorited", "favorited", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName drops the unmatched key, this discards its value, including
                    // any nested object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues from the right token.
        reader.endObject()

        val creator = CouponUse.CREATOR

        // Kotlin evaluates the arguments in the order written, so the first missing required
        // property in this list is the one reported. If both id and title are absent, the error
        // names id.
        return CouponUse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userCouponId = userCouponId ?: throw Util.missingProperty("userCouponId", "user_coupon_id", reader),
                couponCodeText = couponCodeText,
                couponCode = couponCode,
                couponType = couponType ?: throw Util.missingProperty("couponType", "coupon_type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                brand = brand,
                description = description ?: throw Util.missingProperty("description", "description", reader),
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
                displayCouponUseButton = displayCouponUseButton ?: throw Util.missingProperty("displayCouponUseButton", "display_coupon_use_button", reader),
                buttonText = buttonText,
                lastUsedAt = lastUsedAt,
                barcode = barcode,
                memberBarcode = memberBarcode,
                useCompleted = useCompleted ?: throw Util.missingProperty("useCompleted", "use_completed", reader),
                completedMessage = completedMessage ?: throw Util.missingProperty("completedMessage", "completed_message", reader),
                barcodeData = barcodeData,
                memberBarcodeData = memberBarcodeData,
                timeLimit = timeLimit,
                multiple = multiple,
                favorited = favorited ?: throw Util.missingProperty("favorited", "favorited", reader)
        )
    }

    /**
     * A null value throws at once, so nullable values have to be written through a nullSafe
     * wrapper. All 33 keys are written each time. Whether the optional ones appear with a null
     * value depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CouponUse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The key strings are repeated here rather than taken from options. Renaming a key
        // therefore means changing it both here and in options, or fromJson will no longer read
        // back what this writes.
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("user_coupon_id"); longAdapter.toJson(writer, value_.userCouponId)
        writer.name("coupon_code_text"); nullableCouponCodeTextAdapter.toJson(writer, value_.couponCodeText)
        writer.name("coupon_code"); nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("coupon_type"); couponTypeAdapter.toJson(writer, value_.couponType)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("brand"); nullableBrandAdapter.toJson(writer, value_.brand)
        writer.name("description"); stringAdapter.toJson(writer, value_.description)
        writer.name("image"); uriAdapter.toJson(writer, value_.image)
        writer.name("thumbnail"); uriAdapter.toJson(writer, value_.thumbnail)
        writer.name("presentation"); stringAdapter.toJson(writer, value_.presentation)
        writer.name("notes"); nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("available_stores_text"); stringAdapter.toJson(writer, value_.availableStoresText)
        writer.name("usage_rule"); usageRuleAdapter.toJson(writer, value_.usageRule)
        writer.name("usage_rule_text"); stringAdapter.toJson(writer, value_.usageRuleText)
        writer.name("usable_status"); usableStatusAdapter.toJson(writer, value_.usableStatus)
        writer.name("usable_status_text"); nullableStringAdapter.toJson(writer, value_.usableStatusText)
        writer.name("usable_start_at"); dateAdapter.toJson(writer, value_.usableStartAt)
        writer.name("usable_end_at"); nullableDateAdapter.toJson(writer, value_.usableEndAt)
        writer.name("usable_flag"); booleanAdapter.toJson(writer, value_.usableFlag)
        writer.name("label_text"); nullableStringAdapter.toJson(writer, value_.labelText)
        writer.name("display_coupon_use_button"); booleanAdapter.toJson(writer, value_.displayCouponUseButton)
        writer.name("button_text"); nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("last_used_at"); nullableDateAdapter.toJson(writer, value_.lastUsedAt)
        writer.name("barcode"); nullableBarcodeAdapter.toJson(writer, value_.barcode)
        writer.name("member_barcode"); nullableBarcodeAdapter.toJson(writer, value_.memberBarcode)
        writer.name("use_completed"); booleanAdapter.toJson(writer, value_.useCompleted)
        writer.name("completed_message"); stringAdapter.toJson(writer, value_.completedMessage)
        writer.name("barcode_data"); nullableBarcodeDataAdapter.toJson(writer, value_.barcodeData)
        writer.name("member_barcode_data"); nullableBarcodeDataAdapter.toJson(writer, value_.memberBarcodeData)
        writer.name("time_limit"); nullableTimeLimitAdapter.toJson(writer, value_.timeLimit)
        writer.name("multiple"); nullableMultipleAdapter.toJson(writer, value_.multiple)
        writer.name("favorited"); booleanAdapter.toJson(writer, value_.favorited)
        // Closes the object opened by beginObject above. Every name written between them has had
        // exactly one value written after it.
        writer.endObject()
    }
}
