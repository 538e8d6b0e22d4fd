/*
 * Converts StaffStartStaffQueryParam to and from a JSON object with seven optional keys, handing
 * each value to a Moshi adapter obtained once per instance. Reading records which keys appeared in
 * a bit mask and picks a constructor from it. Absent keys therefore fall back to the class's
 * Kotlin defaults, while present keys, even explicit nulls, are passed through. Writing emits all
 * seven names in a fixed order. The reflective defaults constructor is looked up on first need and
 * cached across calls.
 */
package jp.tallevel.staffstart.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.tallevel.datamodel.staffstart.StaffSearchParam
import java.io.IOException
import java.lang.reflect.Constructor

public class StaffStartStaffQueryParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StaffStartStaffQueryParam>() {
  /**
   * Name order defines the indices selectName returns, which fromJson maps to fields and mask bits
   * 0 to 6, so reordering here without reordering the when branches mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sortType", "brands",
      "minHeight", "maxHeight", "genderType", "isOneshot")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableSortTypeAdapter: JsonAdapter<StaffSearchParam.SortType?> =
      moshi.adapter(StaffSearchParam.SortType::class.java, emptySet(), "sortType")

  private val nullableListOfBrandItemAdapter:
      JsonAdapter<List<StaffSearchParam.Brands.BrandItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffSearchParam.Brands.BrandItem::class.java), emptySet(), "brands")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minHeight")

  private val nullableListOfGenderItemAdapter:
      JsonAdapter<List<StaffSearchParam.Gender.GenderItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffSearchParam.Gender.GenderItem::class.java), emptySet(), "genderType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOneshot")

  /**
   * Cached defaults constructor; volatile so other threads see it once set, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StaffStartStaffQueryParam>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StaffStartStaffQueryParam").append(')') }

  override fun fromJson(reader: JsonReader): StaffStartStaffQueryParam? {
    var type: String? = null
    var sortType: StaffSearchParam.SortType? = null
    var brands: List<StaffSearchParam.Brands.BrandItem>? = null
    var minHeight: Int? = null
    var maxHeight: Int? = null
    var genderType: List<StaffSearchParam.Gender.GenderItem>? = null
    var isOneshot: Boolean? = null
    // Starts with all bits set; each key read clears its bit, so a set bit among the low seven
    // marks a key missing from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values, so extra fields are
      // ignored.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            type = this.nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value is JSON null, so an explicit null overrides
            // the default.
            mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
            sortType = this.nullableSortTypeAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
            brands = this.nullableListOfBrandItemAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
            minHeight = this.nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
            maxHeight = this.nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000010.inv())
        }
        5 -> {
            genderType = this.nullableListOfGenderItemAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000020.inv())
        }
        6 -> {
            isOneshot = this.nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000040.inv())
        }
      }
    }
    reader.endObject()
    // All seven low bits clear means every key was present, so the plain constructor suffices;
    // e.g. only "type" and "brands" gives mask0 = ~5, leaving bits 1, 3, 4, 5 and 6 set and taking
    // the defaults path.
    if (mask0 == 0x0000007f.inv()) {
      return StaffStartStaffQueryParam(              type,
              sortType,
              brands,
              minHeight,
              maxHeight,
              genderType,
              isOneshot)
    }
    // This constructor takes the seven values plus the mask and a marker, and each set bit makes
    // Kotlin use that parameter's default instead of the passed value.
    val localConstructor: Constructor<StaffStartStaffQueryParam> =
        this.constructorRef ?: StaffStartStaffQueryParam::class.java.getDeclaredConstructor(String::class.java,
        StaffSearchParam.SortType::class.java, List::class.java, Integer::class.java, Integer::class.java,
        List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(              type,
            sortType,
            brands,
            minHeight,
            maxHeight,
            genderType,
            isOneshot,
            mask0,
            null)
  }

  override fun toJson(writer: JsonWriter, value_: StaffStartStaffQueryParam?) {
    // Null instances are rejected rather than written as JSON null; callers wrap the adapter with
    // nullSafe for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("sortType")
    this.nullableSortTypeAdapter.toJson(writer, value_.sortType)
    writer.name("brands")
    this.nullableListOfBrandItemAdapter.toJson(writer, value_.brands)
    writer.name("minHeight")
    this.nullableIntAdapter.toJson(writer, value_.minHeight)
    writer.name("maxHeight")
    this.nullableIntAdapter.toJson(writer, value_.maxHeight)
    writer.name("genderType")
    this.nullableListOfGenderItemAdapter.toJson(writer, value_.genderType)
    writer.name("isOneshot")
    this.nullableBooleanAdapter.toJson(writer, value_.isOneshot)
    writer.endObject()
  }
}
