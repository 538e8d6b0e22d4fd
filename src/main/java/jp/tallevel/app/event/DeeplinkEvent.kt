package jp.tallevel.app.event

import android.net.Uri

/**
 * Asks the main screen to open this URI (MGReTabBaseActivity.callDeepLink).
 */
data class DeeplinkEvent(val uri: Uri)
