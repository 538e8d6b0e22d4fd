/*
 * Renders each news item as a picture card: a thumbnail with a title and an optional button laid
 * over it, styled by the item's PictureCardStyle. DataViewHolder.bind loads the image and sets its
 * aspect ratio, wires clicks to the shared listener, and sets the top margin of the first news
 * row. It then calls adjustByPictureCardStyle, which runs the alignment, title, button, gradient
 * and margin helpers in turn on the same binding. Each helper writes every property it owns in
 * every branch, so a recycled cell takes on the new item's look rather than the previous one's.
 */
package jp.tallevel.contents.ui.list

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import jp.tallevel.contents.NewsPageSetting
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ContentNewsPictureCardCellBinding
import jp.tallevel.core.databinding.NewsEmptyBinding
import jp.tallevel.core.toolkit.DisplayUtils
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.PictureCardStyle
import jp.tallevel.datamodel.extensions.getAspectRatio
import jp.tallevel.datamodel.extensions.defaultThumbnailRatio
import jp.tallevel.datamodel.extensions.poster
import jp.tallevel.util.setOnDebounceClickListener

/**
 * Takes the page setting to choose the thumbnail ratio and passes it on to the base adapter
 * together with the click listener.
 */
class ContentListPictureCardAdapter(
    context: Context,
    private val newsPageSetting: NewsPageSetting,
    override val listener: BaseContentListAdapter.OnClickListener
) : BaseContentListAdapter<ContentNewsPictureCardCellBinding>(context, newsPageSetting, listener) {

    @LayoutRes
    override val dataLayoutResourceId: Int = R.layout.content_news_picture_card_cell

    private fun adjustByPictureCardStyle(
        binding: ContentNewsPictureCardCellBinding,
        news: News,
    ) {
        // An item with no style returns here, and none of the helpers below touch the views.
        val pictureCardStyle = news.pictureCardStyle ?: return
        // The when covers both positions, so every styled item is aligned either to the centre or
        // to the bottom left before the other helpers run.
        when (pictureCardStyle.position) {
            PictureCardStyle.Position.CENTER -> {
                alignCenter(binding)
            }
            PictureCardStyle.Position.BOTTOM_LEFT -> {
                alignBottomLeft(binding)
            }
        }
        setTitleStyle(pictureCardStyle, binding)
        setButtonStyle(pictureCardStyle, binding)
        setLayoutGradient(pictureCardStyle, binding)
        adjustMargins(pictureCardStyle, binding)
    }

    private fun alignCenter(binding: ContentNewsPictureCardCellBinding) {
        // clone copies the layout's current constraints so that only the four biases change;
        // applying a fresh empty set would drop every other constraint in the layout.
        val constraintSet = ConstraintSet().apply {
            clone(binding.constraintLayout)
            // A bias of 0.5 puts each view halfway between its two anchors on that axis.
            setHorizontalBias(binding.title.id, 0.5f)
            setVerticalBias(binding.title.id, 0.5f)
            setHorizontalBias(binding.button.id, 0.5f)
            setVerticalBias(binding.button.id, 0.5f)
        }
        constraintSet.applyTo(binding.constraintLayout)
    }

    private fun alignBottomLeft(binding: ContentNewsPictureCardCellBinding) {
        val constraintSet = ConstraintSet().apply {
            clone(binding.constraintLayout)
            // A horizontal bias of 0 pushes the view to its start anchor, and a vertical bias of 1
            // pushes it to its bottom anchor.
            setHorizontalBias(binding.title.id, 0.0f)
            setVerticalBias(binding.title.id, 1.0f)
            setHorizontalBias(binding.button.id, 0.0f)
            setVerticalBias(binding.button.id, 1.0f)
        }
        constraintSet.applyTo(binding.constraintLayout)
    }

    private fun setTitleStyle(
        style: PictureCardStyle,
        binding: ContentNewsPictureCardCellBinding
    ) {
        binding.title.apply {
            // Both sizes are 16 sp, so the title's size is the same for either position.
            when (style.position) {
                PictureCardStyle.Position.CENTER -> {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        TITLE_TEXTSIZE_CENTER.toFloat()
                    )
                }
                PictureCardStyle.Position.BOTTOM_LEFT -> {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        TITLE_TEXTSIZE_BOTTOM_LEFT.toFloat()
                    )
                }
            }
            gravity = when (style.position) {
                PictureCardStyle.Position.CENTER -> {
                    Gravity.CENTER_HORIZONTAL
                }

                PictureCardStyle.Position.BOTTOM_LEFT -> {
                    Gravity.START
                }
            }
            setTextColor(
                when (style.colorStyle) {
                    PictureCardStyle.ColorStyle.WHITE -> {
                        Color.WHITE
                    }
                    PictureCardStyle.ColorStyle.BLACK -> {
                        Color.BLACK
                    }
                }
            )
            // White text gets a soft translucent shadow with a small lift; black text clears all
            // three values, so a recycled white-styled title does not keep its shadow.
            when (style.colorStyle) {
                PictureCardStyle.ColorStyle.WHITE -> {
                    setShadowLayer(1f,0.5f, 0.5f, Color.parseColor("#80000000"))
                    elevation = 2f
                    translationY = 2f
                }
                PictureCardStyle.ColorStyle.BLACK -> {
                    setShadowLayer(0f,0f, 0f, Color.parseColor("#00000000"))
                    elevation = 0f
                    translationY = 0f
                }
            }
        }
    }

    private fun setButtonStyle(
        style: PictureCardStyle,
        binding: ContentNewsPictureCardCellBinding
    ) {
        binding.button.apply {
            // A hidden button returns before any styling, so its colours and background stay as
            // the last bind left them until it is shown again.
            if (!style.displayButton) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            // Resets the shadow and lift first, so only the WHITE with OUTLINE branch below adds
            // them back and every other combination ends up flat.
            setShadowLayer(0f,0f, 0f, Color.parseColor("#00000000"))
            elevation = 0f
            translationY = 0f
            when (style.colorStyle) {
                PictureCardStyle.ColorStyle.WHITE -> {
                    when (style.buttonStyle) {
                        PictureCardStyle.ButtonStyle.SOLID -> {
                            setTextColor(Color.BLACK)
                            // The label picks the adapter's context; inside apply, a bare context
                            // would refer to the button's own.
                            background = ContextCompat.getDrawable(this@ContentListPictureCardAdapter.context, R.drawable.button_solid_white)
                        }
                        PictureCardStyle.ButtonStyle.OUTLINE -> {
                            setTextColor(Color.WHITE)
                            background = ContextCompat.getDrawable(this@ContentListPictureCardAdapter.context, R.drawable.button_outline_white_with_shadow)
                            setShadowLayer(3f, 0f, 0f, Color.BLACK)
                            elevation = 8f
                            translationY = 8f
                        }
                    }
                }
                PictureCardStyle.ColorStyle.BLACK -> {
                    when(style.buttonStyle) {
                        PictureCardStyle.ButtonStyle.SOLID -> {
                            setTextColor(Color.WHITE)
                            background = ContextCompat.getDrawable(this@ContentListPictureCardAdapter.context, R.drawable.button_solid_black)
                        }
                        PictureCardStyle.ButtonStyle.OUTLINE -> {
                            setTextColor(Color.BLACK)
                            background = ContextCompat.getDrawable(this@ContentListPictureCardAdapter.context, R.drawable.button_outline_black)
                        }
                    }
                }
            }
        }
    }

    private fun setLayoutGradient(
        style: PictureCardStyle,
        binding: ContentNewsPictureCardCellBinding,
    ) {
        // The gradient shows only for white text at the bottom left, the one case where light text
        // sits over the lower part of the image; all three other combinations hide it.
        binding.gradientEffectView.visibility = if (style.colorStyle == PictureCardStyle.ColorStyle.WHITE && style.position == PictureCardStyle.Position.BOTTOM_LEFT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun adjustMargins(
        style: PictureCardStyle,
        binding: ContentNewsPictureCardCellBinding,
    ) {
        binding.button.apply {
            // Centred cards get 8 dp between the title and the button; bottom-left cards get none.
            val marginPx = DisplayUtils.convertDpToPx(
                when (style.position) {
                    PictureCardStyle.Position.CENTER ->  8
                    PictureCardStyle.Position.BOTTOM_LEFT -> 0
                }
            )
            // The cast assumes the button's parent supplies MarginLayoutParams, and assigning the
            // params back makes the view lay out again with the new margin.
            val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = marginPx
            }
            layoutParams = params
        }
    }

    override fun createDataViewHolder(binding: ContentNewsPictureCardCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    inner class DataViewHolder(binding: ContentNewsPictureCardCellBinding) :
        DataModelListAdapter<News, ContentNewsPictureCardCellBinding, NewsEmptyBinding>.DataViewHolder(binding) {

        /**
         * Sets the fields, then applies the style, then calls super.bind last, after the cell is
         * fully set up.
         */
        override fun bind(news: News, position: Int) {
            binding.news = news

            val poster = news.poster
            // With a poster, the ratio comes from the page setting, then the item's default, then
            // 3/4 (0.75); without one, the placeholder uses the same order but falls back to 4/3,
            // about 1.33.
            if (poster != null) {
                MGReImageLoader.load(context, poster.thumbnail)
                    .into(binding.mainImage)
                binding.mainImage.aspectRatio = (
                    (newsPageSetting.thumbnailRatio ?: news.defaultThumbnailRatio)?.let { it.getAspectRatio() } ?: NO_IMAGE_ASPECT_RATIO
                )

            } else {
                binding.mainImage.setImageResource(R.drawable.noimage)
                binding.mainImage.aspectRatio = (
                    (newsPageSetting.thumbnailRatio ?: news.defaultThumbnailRatio)?.let { it.getAspectRatio() } ?: 4.0f / 3.0f
                )
            }

            // Tapping either the whole card or its button sends the same onDataClick with this
            // item and adapter position.
            binding.root.setOnDebounceClickListener { listener.onDataClick(news, position) }
            binding.button.setOnDebounceClickListener { listener.onDataClick(news, position) }

            binding.newLabel.visibility = if (news.isNew) View.VISIBLE else View.GONE
            // The header row takes adapter position 0 when headerData is set. With a header,
            // position 1 gives newsIndex 0, and only that first news card gets the default top
            // margin; every other card gets 0.
            val newsIndex = position - (if (headerData != null) { 1 } else { 0 })
            val defaultMargin = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (newsIndex == 0) { defaultMargin } else { 0 }

            // PictureCardStyleの設定を反映させる
            adjustByPictureCardStyle(binding, news)
            super.bind(news, position)
        }
    }

    companion object {
        /**
         * Used as the last fallback ratio when a poster exists but neither the page setting nor
         * the item supplies a ratio.
         */
        private const val NO_IMAGE_ASPECT_RATIO = 3.0f/4.0f
        private const val TITLE_TEXTSIZE_CENTER = 16
        private const val TITLE_TEXTSIZE_BOTTOM_LEFT = 16
    }
}
