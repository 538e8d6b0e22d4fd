package jp.tallevel.app.sp

import jp.tallevel.app.datamodel.OriginalResponse
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager

/**
 * Function form of [originalResponse] for the Retrofit header defaults.
 */
fun getOriginalResponse(prefs: SharedPreferencesManager): OriginalResponse? = prefs.originalResponse
