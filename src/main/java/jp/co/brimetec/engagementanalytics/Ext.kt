/*
 * Keeps up to twenty optional string values, one per ext slot, in a map keyed by the Type enum.
 * Slots can be addressed by enum or by number 1 to 20; numbers outside that range are ignored on
 * set and read as null.
 */
package jp.co.brimetec.engagementanalytics

import androidx.annotation.IntRange

class Ext {
    /**
     * Setting null removes the entry, so the map holds only slots that have a value.
     */
    private val extValues: MutableMap<Type, String> = mutableMapOf()

    enum class Type(val extId: Int) {
        EXT1(1),
        EXT2(2),
        EXT3(3),
        EXT4(4),
        EXT5(5),
        EXT6(6),
        EXT7(7),
        EXT8(8),
        EXT9(9),
        EXT10(10),
        EXT11(11),
        EXT12(12),
        EXT13(13),
        EXT14(14),
        EXT15(15),
        EXT16(16),
        EXT17(17),
        EXT18(18),
        EXT19(19),
        EXT20(20)
    }

    /**
     * An ext slot number, 1 to 20.
     */
    @IntRange(from = 1, to = 20)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Number

    companion object {
        fun create(): Ext {
            return Ext()
        }
    }

    fun setValue(key: Type, value: String?) {
        if (value == null) {
            extValues.remove(key)
        } else {
            extValues[key] = value
        }
    }

    fun getValue(key: Type): String? {
        return extValues[key]
    }

    fun setValue(id: Int, value: String?) {
        idToType(id)?.let { setValue(it, value) }
    }

    fun getValue(id: Int): String? {
        return idToType(id)?.let { extValues[it] }
    }

    fun clear() {
        extValues.clear()
    }

    /**
     * Linear search over the twenty entries; for example 7 returns EXT7, while 0 or 21 returns
     * null.
     */
    private fun idToType(id: Int): Type? {
        Type.values().forEach {
            if (it.extId == id) return it
        }
        return null
    }
}
