/*
 * Splits a store's distance into a value and a unit for display, switching to kilometres from 1000
 * up.
 */
package jp.tallevel.datamodel.extensions

import jp.tallevel.datamodel.StoreLocation
import jp.tallevel.datamodel.StoreLocationWithDistance

val StoreLocationWithDistance.formattedDistance: CharSequence
    get() = if (distance >= 1000) "%.1f".format(distance / 1000.0) else "%d".format(distance)

val StoreLocationWithDistance.formattedDistanceUnit: CharSequence
    get() = if (distance >= 1000) "km" else "m"

val StoreLocation.formattedBrandNames: CharSequence
    get() = this.brands.formattedBrandNames
