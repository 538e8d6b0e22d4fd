/*
 * Supplies ViewPager pages, each a full-size frame holding one centred ImageView for an entry of
 * images. Each image view is sized to the pager width at the image's aspect ratio, enlarged
 * proportionally when shorter than height, and then filled through MGReImageLoader. A tap reports
 * the page position to the registered listener. Set height, the scale type and the listener before
 * pages are created. add, append and clear don't notify the pager, so the caller must do that
 * after changing images.
 */
package jp.tallevel.item.ui.itemdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.datamodel.Media
import kotlin.math.roundToInt

class ItemDetailImageAdapter(private val context: Context,
                             private val width: Int) : PagerAdapter() {

    interface ImageClickListener {
        fun onClick(pos: Int)
    }

    /**
     * Minimum page height in pixels. At 0 no enlargement happens.
     */
    var height: Int = 0
    private var clickListener: ImageClickListener? = null
    val images = mutableListOf<Media>()
    private var scaleType = ImageView.ScaleType.CENTER_CROP

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images[position]
        val frame = FrameLayout(context)
        frame.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        val imageView = ImageView(context)

        var imageWidth = width
        // Keeps the aspect ratio at full width, e.g. width 1080 with an 800x600 image gives 1080 /
        // 800 * 600 = 810.
        var imageHeight = (width.toFloat() / image.width * image.height).roundToInt()
        // Enlarge proportionally when the image would be shorter than the minimum height
        if (imageHeight < height) {
            // Scales width by the same factor, e.g. height 1200 over 810 gives 1200 / 810 * 1080 ≈
            // 1600. The view is then wider than the pager and centred, so both sides overflow the
            // frame.
            imageWidth = (height.toFloat() / imageHeight * width).roundToInt()
            imageHeight = height
        }

        imageView.layoutParams = FrameLayout.LayoutParams(
                imageWidth,
                imageHeight
        ).apply {
            gravity = Gravity.CENTER
        }

        imageView.scaleType = scaleType
        imageView.adjustViewBounds = true
        frame.addView(imageView)
        container.addView(frame)
        MGReImageLoader.load(context, image.file).into(imageView)
        imageView.setOnClickListener {
            // Position is captured when the page is created and reported as is.
            clickListener?.onClick(position)
        }
        return frame
    }

    fun setOnClickListener(clickListener: ImageClickListener?) {
        this.clickListener = clickListener
    }

    fun add(image: Media) {
        images.add(image)
    }

    fun append(images: List<Media>) {
        this.images += images
    }

    fun clear() {
        images.clear()
    }

    /**
     * The page key returned by instantiateItem is the frame itself, so a view matches only its own
     * frame.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun getCount() = images.size

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The object is the frame added in instantiateItem.
        container.removeView(view as View)
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
    }

}
