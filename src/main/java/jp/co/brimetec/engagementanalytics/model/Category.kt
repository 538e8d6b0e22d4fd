/*
 * Wraps an event category name in a single-field value type.
 */
package jp.co.brimetec.engagementanalytics.model

data class Category(val category: String)
