package jp.tallevel.datamodel

import jp.tallevel.core.data.DataModel

/**
 * 商品カテゴリ一覧（GET v1/item_categories）
 */
data class ItemCategoryList(
    val categories: List<ItemCategory>,
    val banners: List<Banner>?
) : DataModel
