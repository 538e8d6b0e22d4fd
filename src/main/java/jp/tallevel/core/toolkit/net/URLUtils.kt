/*
 * Holds small URI checks and a nullable entry point to user-code substitution.
 */
package jp.tallevel.core.toolkit.net

import android.net.Uri

object URLUtils {
    interface MGReUriReplacer {
      /**
       * By default the replacer returns the URI unchanged; implementers may override it.
       */
      fun replace(uri: Uri): Uri? = uri
    }

    fun isHttp(url: Uri?): Boolean {
        if (url == null) return false
        url.scheme?.let { scheme ->
            return scheme.lowercase().startsWith("https") || scheme.lowercase().startsWith("http")
        }
        return false
    }

    fun isIntent(url: Uri?): Boolean {
        if (url == null) return false
        url.scheme?.let {
            // Unlike isHttp, this check is case-sensitive.
            return it.startsWith("intent")
        }
        return false
    }

    fun replaceWithUserCode(uri: Uri?): Uri? {
        return uri?.replaceWithUserCode()
    }
}
