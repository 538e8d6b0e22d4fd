/*
 * The label and numeric code shared by the Prefecture enum and PrefectureImpl.
 */
package jp.tallevel.datamodel

interface PrefectureInterface {
    val label: String
    val code: Int
}
