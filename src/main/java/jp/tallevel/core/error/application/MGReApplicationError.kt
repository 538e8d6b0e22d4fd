/*
 * Application-level error built from an application error ID, with the message defaulting to null.
 */
package jp.tallevel.core.error.application

import jp.tallevel.core.error.MGReError

class MGReApplicationError(
    id: MGReApplicationErrorID,
    message: String? = null
) : MGReError(id, message)
