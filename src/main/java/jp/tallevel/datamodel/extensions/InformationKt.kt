/*
 * Uses the item's link label, or a default button title when the item or its label is null.
 */
@file:JvmName("InformationKt")

package jp.tallevel.datamodel.extensions

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Information

val Information?.displayLinkLabel: CharSequence
    get() = this?.linkLabel ?: ResourceUtils.getString(R.string.information_detail_btn_title)
