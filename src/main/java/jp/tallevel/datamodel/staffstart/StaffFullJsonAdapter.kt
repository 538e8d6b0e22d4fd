/*
 * Converts between JSON objects with snake_case keys and StaffFull values using Moshi. fromJson
 * reads the object once and matches each key against the options table. It hands each value to the
 * sub-adapter for that property's type, including the nested store, sns and favorite_button
 * values. toJson writes every property back under the same keys in a fixed order. The sub-adapters
 * are looked up from the Moshi instance once, in the constructor, and reused for every call.
 */
package jp.tallevel.datamodel.staffstart

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StaffFullJsonAdapter(moshi: Moshi) : JsonAdapter<StaffFull>() {
    /**
     * The position of each key here is the index selectName returns, and it must match the branch
     * numbers in fromJson. For example "sns" is index 10, so inserting a key earlier in the list
     * would shift every later branch onto the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "label_name",
        "name", "store", "favorite_count", "favorited", "profile", "user_attributes",
        "personal_info", "sns", "favorite_button")

    /**
     * This adapter and stringAdapter are for required properties: a null they return is turned
     * into an unexpectedNull error instead of being stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
        "image")

    /**
     * One nullable string adapter serves label_name, profile, user_attributes and personal_info;
     * the "labelName" argument does not tie it to that single property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "labelName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStoreAdapter: JsonAdapter<StaffFull.Store?> =
        moshi.adapter(StaffFull.Store::class.java, emptySet(), "store")

    /**
     * javaObjectType requests the boxed Integer type, and the next adapter the boxed Boolean, so
     * that JSON null can be kept as Kotlin null rather than a primitive default.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "favoriteCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favorited")

    /**
     * The parameterized List<Sns> type makes Moshi read each element through its Sns adapter; the
     * list as a whole is required.
     */
    private val listOfSnsAdapter: JsonAdapter<List<StaffFull.Sns>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StaffFull.Sns::class.java),
        emptySet(), "sns")

    private val nullableFavoriteButtonAdapter: JsonAdapter<StaffFull.FavoriteButton?> =
        moshi.adapter(StaffFull.FavoriteButton::class.java, emptySet(), "favoriteButton")

    /**
     * The capacity is the exact result length: 21 characters of prefix, 9 for StaffFull and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StaffFull").append(')')
    }

    /**
     * Every local starts as null, so after the loop null means the key was absent or, for optional
     * properties, explicitly null. An explicit null for id, name or sns fails as soon as it is
     * read; a missing one fails only after endObject. If a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): StaffFull {
        var id: Long? = null
        var image: Uri? = null
        var labelName: String? = null
        var name: String? = null
        var store: StaffFull.Store? = null
        var favoriteCount: Int? = null
        var favorited: Boolean? = null
        var profile: String? = null
        var userAttributes: String? = null
        var personalInfo: String? = null
        var sns: List<StaffFull.Sns>? = null
        var favoriteButton: StaffFull.FavoriteButton? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the whole value, nested objects or arrays
                    // included, leaves the reader positioned at the next key.
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> image = nullableUriAdapter.fromJson(reader)
                2 -> labelName = nullableStringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                4 -> store = nullableStoreAdapter.fromJson(reader)
                5 -> favoriteCount = nullableIntAdapter.fromJson(reader)
                6 -> favorited = nullableBooleanAdapter.fromJson(reader)
                7 -> profile = nullableStringAdapter.fromJson(reader)
                8 -> userAttributes = nullableStringAdapter.fromJson(reader)
                9 -> personalInfo = nullableStringAdapter.fromJson(reader)
                10 -> sns = listOfSnsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sns",
                    "sns", reader)
                11 -> favoriteButton = nullableFavoriteButtonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StaffFull(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image,
            labelName = labelName,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            store = store,
            favoriteCount = favoriteCount,
            favorited = favorited,
            profile = profile,
            userAttributes = userAttributes,
            personalInfo = personalInfo,
            sns = sns ?: throw Util.missingProperty("sns", "sns", reader),
            favoriteButton = favoriteButton
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers with nullable slots need
     * nullSafe(). Keys use the same spelling and order as options, so fromJson can read the output
     * back into the same properties. A null optional property is passed to the writer as null, and
     * the writer's serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value_: StaffFull?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableUriAdapter.toJson(writer, value_.image)
        writer.name("label_name")
        nullableStringAdapter.toJson(writer, value_.labelName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("store")
        nullableStoreAdapter.toJson(writer, value_.store)
        writer.name("favorite_count")
        nullableIntAdapter.toJson(writer, value_.favoriteCount)
        writer.name("favorited")
        nullableBooleanAdapter.toJson(writer, value_.favorited)
        writer.name("profile")
        nullableStringAdapter.toJson(writer, value_.profile)
        writer.name("user_attributes")
        nullableStringAdapter.toJson(writer, value_.userAttributes)
        writer.name("personal_info")
        nullableStringAdapter.toJson(writer, value_.personalInfo)
        writer.name("sns")
        listOfSnsAdapter.toJson(writer, value_.sns)
        writer.name("favorite_button")
        nullableFavoriteButtonAdapter.toJson(writer, value_.favoriteButton)
        writer.endObject()
    }
}
