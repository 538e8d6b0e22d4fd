/*
 * Declares a singleton BrandModule subclass whose get() returns the object itself.
 */
package jp.tallevel.app.bottomtabs

import jp.tallevel.brand.BrandModule

object CustomBrandModule : BrandModule() {

    fun get(): CustomBrandModule = this

}
