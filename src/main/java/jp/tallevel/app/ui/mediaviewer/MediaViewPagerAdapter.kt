/*
 * Builds one ViewPager page per media item: each page is a FlingOutLayout around a frame holding
 * either a zoomable photo or a video thumbnail with a centred play button. Pages and their inner
 * image views get tags ending in the page position, which setPrimaryItem uses to find the current
 * page's views in the container. When the primary page changes, the previous PhotoViewAttacher is
 * cleaned up, the listener hears onMediaChange, and a new attacher is built, for image pages only.
 * Taps, play presses and fling progress are forwarded to the OnViewEventListener.
 */
package jp.tallevel.app.ui.mediaviewer

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import jp.tallevel.app.domain.model.MediaVieweeModel
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FlingOutLayout
import jp.tallevel.datamodel.Media
import jp.tallevel.datamodel.MediaType

import uk.co.senab.photoview.DefaultOnDoubleTapListener
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class MediaViewPagerAdapter(val viewee: MediaVieweeModel<*>,
                            val listener: OnViewEventListener) : PagerAdapter() {

    interface OnViewEventListener {
        fun onToggleInformationVisibilityCue()
        fun onPlayVideoCue(media: Media, index: Int)
        fun onFlinging(flingingRate: Float, isFlingingOut: Boolean)
        fun onFlingOut()
        fun onMediaChange(media: Media, index: Int)
    }

    companion object {
        private const val MAIN_IMAGE_TAG_PREFIX = "MAIN_IMAGE_TAG_PREFIX"
        private const val FLING_LAYOUT_TAG_PREFIX = "FLING_LAYOUT_TAG_PREFIX"
        private const val IMAGE_MIN_SCALE = 1f
        private const val DEFAULT_IMAGE_MAX_SCALE = 10f
    }

    /**
     * Read once, on first use, from an integer resource. A value of 1 or less falls back to 10, so
     * a resource of 1 gives 10 and a resource of 4 gives 4. Any exception from the lookup also
     * gives 10.
     */
    val imageMaxScale: Float by lazy {
        try {
            val scale = ResourceUtils.getInteger(R.integer.image_viewer_max_scale_ratio).toFloat()
            // 最小倍率以下の設定値はデフォルトの最大倍率を使う
            if (scale <= IMAGE_MIN_SCALE) DEFAULT_IMAGE_MAX_SCALE else scale
        } catch (e: Exception) {
            DEFAULT_IMAGE_MAX_SCALE
        }
    }

    /**
     * Zoom handler of the current primary page; it is null whenever that page is not an image.
     */
    var attacher: PhotoViewAttacher? = null
        private set
    /**
     * Assigned only in setPrimaryItem, so reading it before the first primary page is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flingOutLayout: FlingOutLayout
        private set

    /**
     * Position passed to the last setPrimaryItem call, null before the first call; it limits the
     * page-change work to real changes of position.
     */
    private var index: Int? = null

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): View {
        val media: Media = viewee.media[position]

        val context = viewGroup.context

        val flingOutLayout = FlingOutLayout(context, object: FlingOutLayout.FlingOutListener {
            override fun onFlinging(flingingRate: Float, isFlingingOut: Boolean) {
                listener.onFlinging(flingingRate, isFlingingOut)
            }

            override fun onFlingOut() {
                listener.onFlingOut()
            }
        })
        // setPrimaryItem finds this page by this tag; position 3 gives the prefix followed by "3".
        flingOutLayout.tag = getFlingLayoutTag(position)

        @Suppress("DEPRECATION")
        val margin = viewGroup.context.resources.getDimensionPixelSize(R.dimen.photo_viewer_item_interval)
        flingOutLayout.setPadding(margin, 0, margin, 0)
        viewGroup.addView(flingOutLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val wrapperLayout = FrameLayout(viewGroup.context)

        when (media.mediaType) {
            MediaType.IMAGE -> {
                val imageView = PhotoView(wrapperLayout.context)
                imageView.tag = getImageViewTag(position)
                wrapperLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Image pages load the full file, while video pages below load only the thumbnail.
                MGReImageLoader.load(wrapperLayout.context, media.file).into(imageView)
            }
            MediaType.VIDEO -> {
                val mainImage = ImageView(wrapperLayout.context)
                mainImage.tag = getImageViewTag(position)
                wrapperLayout.addView(mainImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                MGReImageLoader.load(wrapperLayout.context, media.thumbnail).into(mainImage)

                val playBtn = ImageView(wrapperLayout.context)
                playBtn.setImageDrawable(ContextCompat.getDrawable(playBtn.context, R.drawable.ic_play))
                playBtn.setOnClickListener {
                    listener.onPlayVideoCue(media, position)
                }

                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                wrapperLayout.addView(playBtn, layoutParams)
            }
            // An UNKNOWN page stays an empty frame, which still toggles the information on tap.
            MediaType.UNKNOWN -> {}
        }
        // Taps anywhere on the frame, except the play button with its own listener, toggle the
        // information overlay.
        wrapperLayout.setOnClickListener {
            listener.onToggleInformationVisibilityCue()
        }
        flingOutLayout.addView(wrapperLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return flingOutLayout
    }

    /**
     * This may run many times for the same position; comparing with index keeps cleanup,
     * notification and attacher creation to position changes.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        val media: Media = viewee.media[position]

        // 前のページのattacherを破棄する
        if (index != position) attacher?.cleanup()

        // The null check adds nothing, since a null index already differs from any position; the
        // first call always notifies.
        if(index == null || index != position) {
            listener.onMediaChange(media, position)
        }

        // The cast depends on instantiateItem having tagged the page's FlingOutLayout with this
        // position.
        val view = container.findViewWithTag<View>(getFlingLayoutTag(position))
        flingOutLayout = (view as FlingOutLayout)
        // For video or unknown media this sets attacher to null.
        if (index != position) attacher = createAttacher(container, media, position)

        index = position

        super.setPrimaryItem(container, position, any)
    }

    /**
     * Wraps the image view tagged for this position, letting scale range from 1 to imageMaxScale;
     * other media types get no attacher.
     */
    private fun createAttacher(container: ViewGroup, media: Media, position: Int): PhotoViewAttacher? = when (media.mediaType) {
        MediaType.IMAGE -> {
            val attacher = PhotoViewAttacher(container.findViewWithTag<View>(getImageViewTag(position)) as ImageView)
            attacher.minimumScale = IMAGE_MIN_SCALE
            attacher.maximumScale = imageMaxScale
            // A double tap below the maximum zooms to the maximum around the tap point, otherwise
            // it resets to 1. With a maximum of 10, scale 2.5 becomes 10 and scale 10 becomes 1.
            attacher.setOnDoubleTapListener(object : DefaultOnDoubleTapListener(attacher) {
                override fun onDoubleTap(ev: MotionEvent): Boolean {
                    attacher.setScale(
                            if (attacher.scale < imageMaxScale) imageMaxScale else IMAGE_MIN_SCALE,
                            ev.x,
                            ev.y,
                            true)
                    return true
                }
            })
            attacher
        }
        else -> null
    }

    private fun getImageViewTag(index: Int): String = String.format("%s%d", MAIN_IMAGE_TAG_PREFIX, index)
    private fun getFlingLayoutTag(index: Int): String = String.format("%s%d", FLING_LAYOUT_TAG_PREFIX, index)

    /**
     * The object is the FlingOutLayout returned by instantiateItem, which is why isViewFromObject
     * compares by identity.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount() = viewee.media.size
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any
}
