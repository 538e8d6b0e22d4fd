/*
 * A data model with no fields; its adapter turns any JSON object into a new instance.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
class Empty() : DataModel {
}
