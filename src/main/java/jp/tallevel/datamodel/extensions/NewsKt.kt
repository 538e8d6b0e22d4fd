/*
 * Derives view-ready values from a News item. The first media entry serves as both poster and
 * thumbnail source, and category and brand are combined into one label line.
 */
@file:JvmName("NewsKt")

package jp.tallevel.datamodel.extensions

import android.view.View

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ExternalContentType
import jp.tallevel.datamodel.Media
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.ThumbnailRatio
import jp.tallevel.datamodel.ViewType

val News?.poster: Media?
    get() = this?.media?.firstOrNull()

val News.isImageTransitionAvailable: Boolean
    get() {
        // Requires a native view type and a poster. Blog content that carries a URL is excluded.
        return viewType == ViewType.NATIVE
                && poster != null && !(externalContent?.externalContentType == ExternalContentType.BLOG && url != null)
    }

/**
 * Width and height are taken from the first media entry. A News with no media gives null.
 */
val News.defaultThumbnailRatio: ThumbnailRatio? get() = media.firstOrNull()
    ?.let { ThumbnailRatio(width = it.width, height = it.height) }

val News?.displayLinkLabel: CharSequence
    get() = this?.linkLabel ?: ResourceUtils.getString(R.string.content_detail_btn_title)

val News?.displayPictureCardTitle: Boolean
    get() = this?.pictureCardStyle?.displayTitle ?: true

val News?.categoryAndBrandNamesVisibility: Int
    get() = if (this?.category != null || this?.brand != null) View.VISIBLE else View.GONE

val News?.displayCategoryAndBrandNames: String get() {
    val category = this?.category
    val brand = this?.brand
    // Both present gives "Category / Brand", and only one gives that name alone. Neither, or a
    // null item, gives an empty string.
    return if (this?.category != null && brand != null) "${category?.name} / ${brand.name}"
    else if (this != null && category != null && brand == null) category.name
    else if (category == null && this?.brand != null) brand!!.name
    else ""
}

val News?.categoryAndBrandNamesMinHeight: Int
    get() {
        // Reserves the icon height only when the category has an icon; otherwise the minimum
        // height is 0.
        return if (this?.category?.icon != null) {
            ResourceUtils.getDimensionPixelSize(R.dimen.news_icon_size)
        } else 0
    }
