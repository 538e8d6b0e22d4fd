/*
 * Three constants, ALL, FAVORITE_STORE_ONLY and USER_ONLY, carrying no data.
 */
package jp.tallevel.datamodel

enum class NewsSegment {
    ALL,
    FAVORITE_STORE_ONLY,
    USER_ONLY
}
