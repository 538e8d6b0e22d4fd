/*
 * Event value wrapping one non-null Intent, compared by that intent's equality.
 */
package jp.tallevel.app.event

import android.content.Intent

data class NewIntentEvent(val intent: Intent)
