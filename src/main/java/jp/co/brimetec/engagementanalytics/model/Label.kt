/*
 * Holds an optional event label; null means no label was given.
 */
package jp.co.brimetec.engagementanalytics.model

data class Label(val label: String? = null)
