/*
 * HTTP-level error built from an HTTP error ID; unlike the other error kinds, the message has no
 * default value.
 */
package jp.tallevel.core.error.http

import jp.tallevel.core.error.MGReError

class MGReHttpError(
    id: MGReHttpErrorID,
    message: String?
) : MGReError(id, message)
