/*
 * Converts StaffStartCoordinatesQueryParam to and from a JSON object with Moshi, one key per
 * property. Reading stores each recognised key in a local variable and records in a bit mask which
 * keys appeared. If all eleven keys appeared, the object is built through the normal constructor;
 * otherwise a reflectively found defaults constructor is used, so absent keys fall back to the
 * property defaults. Writing emits all eleven keys in a fixed order. The nested adapters are
 * fetched from the Moshi instance once, at construction, and reused on every call, and the
 * reflective constructor is cached after its first use.
 */
package jp.tallevel.staffstart.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Brands
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Gender
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.SortType
import jp.tallevel.datamodel.staffstart.Tag
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class StaffStartCoordinatesQueryParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaffStartCoordinatesQueryParam>() {
    /**
     * Positions in this list are the indices selectName returns, so the order must match the when
     * branches in fromJson and the mask bit each branch clears: "type" is index 0 and clears bit
     * 0, and "isOneshot" is index 10 and clears bit 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "sortType", "brands",
            "minHeight", "maxHeight", "genderType", "category", "tags", "keyword", "productCode",
            "isOneshot")

    /**
     * Shared by the type, keyword and productCode keys, which all hold nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "type")

    private val nullableSortTypeAdapter: JsonAdapter<SortType?> = moshi.adapter<SortType?>(
            SortType::class.java, emptySet(), "sortType")

    private val nullableListOfBrandItemAdapter:
            JsonAdapter<List<Brands.BrandItem>?> =
            moshi.adapter<List<Brands.BrandItem>?>(Types.newParameterizedType(List::class.java,
            Brands.BrandItem::class.java), emptySet(), "brands")

    /**
     * The boxed Integer type lets a JSON null be read as null; minHeight and maxHeight both use
     * this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "minHeight")

    private val nullableListOfGenderItemAdapter:
            JsonAdapter<List<Gender.GenderItem>?> =
            moshi.adapter<List<Gender.GenderItem>?>(Types.newParameterizedType(List::class.java,
            Gender.GenderItem::class.java), emptySet(), "genderType")

    private val nullableCategoryItemAdapter: JsonAdapter<Categories.CategoryItem?> =
            moshi.adapter<Categories.CategoryItem?>(Categories.CategoryItem::class.java,
            emptySet(), "category")

    private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> =
            moshi.adapter<List<Tag>?>(Types.newParameterizedType(List::class.java, Tag::class.java),
            emptySet(), "tags")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOneshot")

    @Volatile
    private var constructorRef: Constructor<StaffStartCoordinatesQueryParam>? = null

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("StaffStartCoordinatesQueryParam").append(')')
    }

    public override fun fromJson(reader: JsonReader): StaffStartCoordinatesQueryParam {
        var type: String? = null
        var sortType: SortType? = null
        var brands: List<Brands.BrandItem>? = null
        var minHeight: Int? = null
        var maxHeight: Int? = null
        var genderType: List<Gender.GenderItem>? = null
        var category: Categories.CategoryItem? = null
        var tags: List<Tag>? = null
        var keyword: String? = null
        var productCode: String? = null
        var isOneshot: Boolean? = null
        // All 32 bits start set, and each key read clears its own bit. A bit still set among the
        // low 11 therefore means that property was absent and should get its default. A key
        // present with an explicit JSON null still clears its bit, so null overrides the default.
        // A repeated key overwrites the earlier value, and its bit is already cleared.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sortType = nullableSortTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brands = nullableListOfBrandItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    minHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    maxHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    genderType = nullableListOfGenderItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    category = nullableCategoryItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tags = nullableListOfTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    productCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isOneshot = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 through 10 are all cleared, which means every key
        // appeared. If only "keyword" was present, mask0 is 0xfffffeff, which does not match, so
        // the else branch runs with the other ten bits still set.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StaffStartCoordinatesQueryParam(
                type = type,
                sortType = sortType,
                brands = brands,
                minHeight = minHeight,
                maxHeight = maxHeight,
                genderType = genderType,
                category = category,
                tags = tags,
                keyword = keyword,
                productCode = productCode,
                isOneshot = isOneshot
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StaffStartCoordinatesQueryParam> =
                this.constructorRef ?:
                    StaffStartCoordinatesQueryParam::class.java.getDeclaredConstructor(String::class.java,
                    SortType::class.java,
                    List::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    List::class.java,
                    Categories.CategoryItem::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the eleven property values, then mask0, whose set bits tell the
            // constructor which arguments to replace with defaults, then null for the marker
            // parameter. Values of absent keys are null here and are ignored.
            return localConstructor.newInstance(
                type,
                sortType,
                brands,
                minHeight,
                maxHeight,
                genderType,
                category,
                tags,
                keyword,
                productCode,
                isOneshot,
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: StaffStartCoordinatesQueryParam?) {
        // Null input is rejected. As the message says, callers that need null support wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its key, including null ones, in the same order as
        // options.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("sortType")
        nullableSortTypeAdapter.toJson(writer, value_.sortType)
        writer.name("brands")
        nullableListOfBrandItemAdapter.toJson(writer, value_.brands)
        writer.name("minHeight")
        nullableIntAdapter.toJson(writer, value_.minHeight)
        writer.name("maxHeight")
        nullableIntAdapter.toJson(writer, value_.maxHeight)
        writer.name("genderType")
        nullableListOfGenderItemAdapter.toJson(writer, value_.genderType)
        writer.name("category")
        nullableCategoryItemAdapter.toJson(writer, value_.category)
        writer.name("tags")
        nullableListOfTagAdapter.toJson(writer, value_.tags)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value_.keyword)
        writer.name("productCode")
        nullableStringAdapter.toJson(writer, value_.productCode)
        writer.name("isOneshot")
        nullableBooleanAdapter.toJson(writer, value_.isOneshot)
        writer.endObject()
    }
}
