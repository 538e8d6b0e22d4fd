/*
 * Event carrying a BrandSetting for a favorite brand change. The setting may be null.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.BrandSetting

data class FavoriteBrandChangeEvent(val brand: BrandSetting?)
