/*
 * Serializes DataModel objects to JSON and back through the shared Moshi instance.
 */
package jp.tallevel.datamodel.extensions

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.MoshiHolder

fun DataModel.toJson(): String {
    return MoshiHolder.moshi.adapter(javaClass).toJson(this)
}

fun <D : DataModel> DataModel.Companion.fromJson(jsonStr: String?, clazz: Class<D>): D? {
    jsonStr ?: return null
    // Null input and any parse exception both return null.
    return try {
        MoshiHolder.moshi.adapter(clazz).fromJson(jsonStr)
    } catch (e: Exception) {
        null
    }
}
