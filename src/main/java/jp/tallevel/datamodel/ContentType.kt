/*
 * Content kinds; NEWS and WEBVIEW match the JSON names news and webview.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

public enum class ContentType : DataModel {
  @Json(name = "news")
  NEWS,
  @Json(name = "webview")
  WEBVIEW,
  UNKNOWN,
}
