/*
 * Holds an optional event value; null means no value was given.
 */
package jp.co.brimetec.engagementanalytics.model

data class Value(val value: String? = null)
