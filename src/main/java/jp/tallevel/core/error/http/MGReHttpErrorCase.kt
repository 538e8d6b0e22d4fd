/*
 * Empty object used only as the receiver for the HTTP error-case extension properties.
 */
package jp.tallevel.core.error.http

object MGReHttpErrorCase
