/*
 * Empty object used only as the receiver for the application error-case extension properties.
 */
package jp.tallevel.core.error.application

object MGReApplicationErrorCase
