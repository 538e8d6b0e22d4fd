/*
 * JSON names for media kinds; image, video and unknown map to these constants.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json

enum class MediaType {
	@Json(name = "image")
	IMAGE,

	@Json(name = "video")
	VIDEO,

	@Json(name = "unknown")
	UNKNOWN
}
