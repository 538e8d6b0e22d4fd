/*
 * Declares read-only store fields: identity, brands, address, coordinates, prefecture code,
 * prefecture and city.
 */
package jp.tallevel.datamodel

interface StoreLocation {
    val id: Long
    val storeCode: String
    val name: String
    val brands: List<Brand>
    val address: String
    val lat: Double
    val lng: Double
    val prefectureCode: Int
    val prefecture: String
    val city: String
}
