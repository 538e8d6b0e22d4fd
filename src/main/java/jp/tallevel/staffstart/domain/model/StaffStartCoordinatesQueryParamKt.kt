/*
 * Extension properties turn a StaffStartCoordinatesQueryParam's search conditions into display
 * text built from string resources, one property per condition. Each property returns null when
 * its condition is unset, except heightString, which is never null. historyStoring combines
 * keyword, these properties and productCode into one comma-separated summary.
 */
package jp.tallevel.staffstart.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * 指定ブランド表示したい文字列
 */
val StaffStartCoordinatesQueryParam.brandString
    get() = if (brands.isNullOrEmpty()) {
        // A null list and an empty list both give null, so callers handle "no brands chosen" the
        // same way in either case.
        null
    } else {
        // Names are joined with joinToString's default ", " separator, so brands named A and B
        // give "A, B".
        brands?.joinToString {
            it.name
        }
    }

/**
 * 指定身長範囲表示したい文字列（下限 + 範囲表示 + 上限）
 * 下限・上限が未指定の場合はそれぞれ未指定用の文言を使う
 */
val StaffStartCoordinatesQueryParam.heightString
    get() = run {
        // Never null, because a missing bound is replaced by its resource text, so callers must
        // check the bounds themselves, as historyStoring does. With minHeight 150 and maxHeight
        // null, the result is "150", then the unit text, the range label and the no-upper-bound
        // text.
        buildString {
            append(
                if (minHeight == null) {
                    ResourceUtils.getString(R.string.staffstart_search_height_no_lower_bound)
                } else {
                    "${minHeight}${
                        ResourceUtils.getString(R.string.staffstart_search_height_unit)
                    }"
                },
            )
            append(ResourceUtils.getString(R.string.staffstart_search_height_range_label))
            append(
                if (maxHeight == null) {
                    ResourceUtils.getString(R.string.staffstart_search_height_no_upper_bound)
                } else {
                    "${maxHeight}${
                        ResourceUtils.getString(R.string.staffstart_search_height_unit)
                    }"
                },
            )
        }
    }

/**
 * 指定性別表示したい文字列
 */
val StaffStartCoordinatesQueryParam.genderString
    get() = if (genderType.isNullOrEmpty()) {
        null
    } else {
        genderType?.joinToString {
            it.name
        }
    }

/**
 * 指定カテゴリ表示したい文字列
 *     すべて選択されている場合：指定カテゴリ名 + すべて表示語尾
 *     それ以外の場合：カテゴリ詳細を細かく一覧化
 */
val StaffStartCoordinatesQueryParam.categoryString
    get() = run {
        // A missing category gives null. With a category present, the result is never null, but it
        // is empty when isSelectAll is false and childCategories is empty.
        val child = category ?: return@run null
        //すべて選択した場合
        if (child.isSelectAll) {
            "${child.name}${
                ResourceUtils.getString(R.string.staffstart_search_category_item_all_suffix)
            }"
        } else {
            child.childCategories.joinToString(", ") {
                it.name
            }
        }
    }

/**
 * 指定タグ一覧化したい文字列
 */
val StaffStartCoordinatesQueryParam.tagString
    get() = if (tags.isNullOrEmpty()) {
        null
    } else {
        // Each tag's string form is prefixed with "#", so tags that print as a and b give "#a,
        // #b".
        tags?.joinToString(", ") {
            "#$it"
        }
    }

/**
 * 履歴表示することを指定した項目を文字列化
 */
val StaffStartCoordinatesQueryParam.historyStoring
    get() = mutableListOf<String>().apply {
        //キーワード
        keyword?.let {
            // Entries are collected in a fixed order: keyword, brands, height, gender, category,
            // tags, then product code. The result is null when no entry is added; otherwise the
            // entries are joined with ", ".
            add(it)
        }
        //ブランド
        brandString?.let {
            add(it)
        }
        //身長
        if (minHeight != null || maxHeight != null) {
            // This check is needed because heightString is never null; without it, every summary
            // would include a height range even when no bound is set.
            add(heightString)
        }
        //性別
        genderString?.let {
            add(it)
        }
        //カテゴリ
        categoryString?.let {
            add(it)
        }
        //タグ
        tagString?.let {
            add(it)
        }
        //商品コード
        productCode?.let { add(it) }
    }.takeIf { it.isNotEmpty() }?.joinToString {
        it
    }
