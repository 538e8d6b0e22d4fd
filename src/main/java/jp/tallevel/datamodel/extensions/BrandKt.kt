/*
 * Joins each brand's name with " / "; a null or an empty list yields an empty string.
 */
@file:JvmName("BrandKt")

package jp.tallevel.datamodel.extensions

import jp.tallevel.datamodel.Brand

val List<Brand>?.formattedBrandNames: String get() = this?.joinToString(separator = " / ") { it.name } ?: ""
