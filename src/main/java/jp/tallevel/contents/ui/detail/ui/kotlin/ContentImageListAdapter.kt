/*
 * Supplies ViewPager pages for a list of Media, each a FrameLayout holding a centered image sized
 * to fill the pager, plus a play icon on top for videos. The thumbnail is loaded into the image,
 * and the listener is told when page 0's load finishes (success or failure) and when any image is
 * tapped. Image views are tracked by position from instantiateItem until destroyItem removes them.
 */
package jp.tallevel.contents.ui.detail.ui.kotlin

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.image.MGReImageLoaderInterface
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.toolkit.view.AspectRatioImageView
import jp.tallevel.datamodel.Media
import jp.tallevel.datamodel.MediaType
import kotlin.math.roundToInt

internal class ContentImageListAdapter(
        val context: Context,
        val images: List<Media>,
        val listener: ContentImageListListener,
        val width: Int,
        val height: Int
) : PagerAdapter() {

    /**
     * Holds only the pages the pager currently has instantiated; entries are added in
     * instantiateItem and removed in destroyItem.
     */
    val imageViews = mutableMapOf<Int, ImageView>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = FrameLayout(context)
        val image = images[position]

        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        val imageView = AspectRatioImageView(context)
        var imageWidth = width
        // Fits the full width while keeping the aspect ratio, then grows the image to the pager
        // height if it is too short; e.g. width 1080, height 600, media 1000x500 gives 540, so the
        // image becomes 1200x600 and CENTER_CROP trims the sides.
        var imageHeight = (width.toFloat() / image.width * image.height).roundToInt()
        if (imageHeight < height) {
            imageWidth = (height.toFloat() / imageHeight * width).roundToInt()
            imageHeight = height
        }
        imageView.layoutParams = FrameLayout.LayoutParams(imageWidth, imageHeight).apply {
            gravity = Gravity.CENTER
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.adjustViewBounds = true

        val loader = MGReImageLoader.load(context, image.thumbnail)
        loader.into(imageView)
        // Both callbacks share onComplete, so a failed load still releases the listener; only page
        // 0 reports, once each time it is instantiated.
        MGReImageLoader.load(context, image.thumbnail).into(imageView, object : MGReImageLoaderInterface.Callback {
            override fun onSuccess() {
                onComplete()
            }

            override fun onFailure() {
                onComplete()
            }

            private fun onComplete() {
                if (position == 0) {
                    listener.afterGetImage()
                }
            }
        })
        // Reports the page position, not the media item, so the listener indexes images itself.
        ClickEventUtils.setViewOnClickListener(imageView) {
            listener.onClickItem(position)
        }
        view.addView(imageView)

        imageViews[position] = imageView
        // The play icon is added after the image so it draws on top of it, centered at its own
        // size.
        if (image.mediaType == MediaType.VIDEO) {
            val playIcon = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
                setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_play))
                layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            view.addView(playIcon)
        }
        container.addView(view)
        // The returned FrameLayout is the page key; isViewFromObject and destroyItem rely on it
        // being the view itself.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        imageViews.remove(position)
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = images.size

    interface ContentImageListListener {
        fun onClickItem(position: Int)
        fun afterGetImage()
    }
}
