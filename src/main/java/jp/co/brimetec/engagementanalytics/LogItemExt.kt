/*
 * Turns a LogItem into a JSON string with fixed snake_case keys. The os value is always "android",
 * custom fields become a list of key/value objects, and null entries are dropped before encoding.
 * A second helper checks whether an item's log type equals DEFAULT_LOG_TYPE.
 */
package jp.co.brimetec.engagementanalytics

import org.json.JSONObject

internal fun LogItem.toJsonString() : String{
    val map = hashMapOf<String, Any?>(
        "tenant" to tenant,
        "service" to service,
        "env" to env,
        "app_ver" to appVer,
        "os" to "android",
        "os_ver" to osVer,
        "sdk" to sdk,
        "model" to model,
        "user_id" to userId,
        "user_code" to userCode,
        "datetime" to datetime,
        "session" to session,
        "category" to category,
        "action" to action,
        "label" to label,
        "value" to value,
        "ext1" to ext1,
        "ext2" to ext2,
        "ext3" to ext3,
        "ext4" to ext4,
        "ext5" to ext5,
        "ext6" to ext6,
        "ext7" to ext7,
        "ext8" to ext8,
        "ext9" to ext9,
        "ext10" to ext10,
        "ext11" to ext11,
        "ext12" to ext12,
        "ext13" to ext13,
        "ext14" to ext14,
        "ext15" to ext15,
        "ext16" to ext16,
        "ext17" to ext17,
        "ext18" to ext18,
        "ext19" to ext19,
        "ext20" to ext20,
        "custom_fields" to customFields?.map {
            // Each custom field becomes its own two-entry object, so the JSON holds an array such
            // as [{"key":"k","value":"v"}] rather than one object keyed by field name.
            mapOf("key" to it.key, "value" to it.value)
        }
    )

    // NOTE: entries with null values are left out of the JSON
    val cleanMap = map.filter { it.value != null }
    // Because nulls are filtered first, a field with no value is absent from the JSON, and a null
    // customFields leaves no custom_fields key at all.
    return JSONObject(cleanMap).toString()
}

internal fun LogItem.isBuiltInType() = this.logType == DEFAULT_LOG_TYPE
