/*
 * Generic event whose obj payload is untyped. The payload defaults to null.
 */
package jp.tallevel.app.event

data class CustomEvent(val obj: Any? = null)
