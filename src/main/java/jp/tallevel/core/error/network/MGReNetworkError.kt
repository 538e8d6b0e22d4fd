/*
 * Network-level error built from a network error ID, with the message defaulting to null.
 */
package jp.tallevel.core.error.network

import jp.tallevel.core.error.MGReError

class MGReNetworkError(
    id: MGReNetworkErrorID,
    message: String? = null
) : MGReError(id, message)
