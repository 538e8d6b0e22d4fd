/*
 * Empty object used only as the receiver for the network error-case extension properties.
 */
package jp.tallevel.core.error.network

object MGReNetworkErrorCase
