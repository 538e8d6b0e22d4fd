/*
 * Wraps an event action name in a single-field value type.
 */
package jp.co.brimetec.engagementanalytics.model

data class Action(val action: String)
