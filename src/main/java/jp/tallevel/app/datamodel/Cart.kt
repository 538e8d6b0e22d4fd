package jp.tallevel.app.datamodel

import jp.tallevel.core.data.DataModel

/**
 * The tenant cart (GET v1/cart); the toolbar cart badge shows while quantity is above 0.
 */
data class Cart(val quantity: Int = 0) : DataModel
