/*
 * Moshi JSON adapter for StampAreaViewItem that reads and writes the two keys stamped and animate.
 * fromJson tracks in a bit mask whether animate was present. It then calls either the plain
 * constructor or a cached reflective one that fills in the default for animate.
 */
package jp.tallevel.stampcard.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import jp.tallevel.datamodel.stampcard.Stamp

public class StampAreaViewItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StampAreaViewItem>() {
  /**
   * The order of these names sets the indexes that selectName returns in fromJson: 0 is stamped
   * and 1 is animate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stamped", "animate")

  private val nullableStampAdapter: JsonAdapter<Stamp?> = moshi.adapter(Stamp::class.java,
      emptySet(), "stamped")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "animate")

  /**
   * Volatile so that a constructor cached on one thread is seen by the others. Two threads may
   * both look it up, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<StampAreaViewItem>? = null

  public override fun toString(): String {
    return buildString(39) {
      append("GeneratedJsonAdapter(")
      append("StampAreaViewItem")
      append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): StampAreaViewItem {
    var stamped: Stamp? = null
    var animate: Boolean? = false
    // Each set bit marks a parameter the constructor should default. The adapter only clears bit
    // 1, the bit for animate.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          stamped = nullableStampAdapter.fromJson(reader)
        }
        1 -> {
          animate = booleanAdapter.fromJson(reader)
          // An explicit JSON null for animate fails here rather than falling back to false.
          if (animate == null) {
            throw Util.unexpectedNull("animate", "animate", reader)
          }
          // Clears bit 1, so -1 becomes -3, which means animate was read.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -3 means animate came from the JSON, so no default is needed and the normal constructor is
    // used.
    if (mask0 == -3) {
       return StampAreaViewItem(
        stamped = stamped,
        animate = animate!!
      )
    }
    // Kotlin's synthetic defaults constructor takes the mask and a marker. With mask -1, animate
    // gets its default of false.
    val localConstructor: Constructor<StampAreaViewItem> = this.constructorRef ?:
        StampAreaViewItem::class.java.getDeclaredConstructor(Stamp::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        stamped,
        animate,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StampAreaViewItem?) {
    if (value_ == null) {
      // Nullable values must go through nullSafe(); a bare null is rejected.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stamped")
    nullableStampAdapter.toJson(writer, value_.stamped)
    writer.name("animate")
    booleanAdapter.toJson(writer, value_.animate)
    writer.endObject()
  }
}
