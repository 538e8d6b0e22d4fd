/*
 * Converts Membership to and from a JSON object with the keys coupon, banners and information. It
 * delegates to nullable adapters from Moshi, including parameterized List adapters for the two
 * collections. Reading fills three nullable locals and skips unknown keys, and it builds the
 * result after the object closes. Writing emits all three keys in a fixed order.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.tallevel.datamodel.Membership.CouponObject

@Suppress("UNCHECKED_CAST")
class MembershipJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Membership>() {
	/**
	 * The index of each name here must match the when branch that handles it in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("coupon", "banners", "information")

	private val nullableCouponObjectAdapter: JsonAdapter<CouponObject?> = moshi.adapter(CouponObject::class.java,
 emptySet(), "coupon")

	/**
	 * Types.newParameterizedType builds List<Banner> so that Moshi picks an adapter for the
	 * element type, not a raw List.
	 */
	private val nullableListOfBannerAdapter: JsonAdapter<List<Banner>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(), "banners")

	private val nullableListOfInformationAdapter: JsonAdapter<List<Information>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Information::class.java), emptySet(),
"information")

	override fun toString(): String {
		return buildString(capacity = 32) {
			append("GeneratedJsonAdapter(").append("Membership").append(')')
		}
	}

	/**
	 * No key is required, and a missing key or a JSON null leaves its field null. An empty object
	 * {} therefore yields Membership(null, null, null).
	 */
	override fun fromJson(reader: JsonReader): Membership {
		var coupon: CouponObject? = null
		var banners: List<Banner>? = null
		var information: List<Information>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				// If a key repeats, the later value replaces the earlier one.
				0 -> coupon = nullableCouponObjectAdapter.fromJson(reader)
				1 -> banners = nullableListOfBannerAdapter.fromJson(reader)
				2 -> information = nullableListOfInformationAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return Membership(
				coupon = coupon,
				banners = banners,
				information = information
		)
	}

	/**
	 * A null property is passed to its nullable adapter as null. Whether that key appears in the
	 * output as null depends on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: Membership?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("coupon")
		nullableCouponObjectAdapter.toJson(writer, value_.coupon)
		writer.name("banners")
		nullableListOfBannerAdapter.toJson(writer, value_.banners)
		writer.name("information")
		nullableListOfInformationAdapter.toJson(writer, value_.information)
		writer.endObject()
	}
}
