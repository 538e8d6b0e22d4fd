/*
 * setStampCard turns the card into one StampAreaViewItem per slot, and onBindViewHolder draws each
 * slot from it plus the card's colours, images and date format. setNewStamps must come after
 * setStampCard: it flags the slots whose stamp ids are new, asks the listener to scroll to the
 * first, and rebinds. Binding plays the press animation once per flagged item and clears the flag,
 * while the overall finish comes from a main-looper timer of the same length.
 */
package jp.tallevel.stampcard.ui

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import jp.tallevel.core.databinding.StampcardStampCellBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.datamodel.stampcard.Stamp
import jp.tallevel.datamodel.stampcard.StampCard
import jp.tallevel.stampcard.domain.StampAreaViewItem

/**
 * One cell per stamp the card can hold; goal cells take the goal colour and image. New stamps
 * play a short stamp animation, and the listener hears when all of them have finished.
 */
class StampCardAdapter(
    private val context: Context,
    private val animationEventListener: AnimationEventListener
) : RecyclerView.Adapter<StampCardAdapter.ViewHolder>() {

    interface AnimationEventListener {
        fun onItemStartAnimation(position: Int)
        fun onItemFinishAnimation(position: Int)
        fun onStartAnimation()
        fun onFinishAnimation()
        fun requestToScrollPosition(position: Int)
    }

    class ViewHolder(val binding: StampcardStampCellBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until setStampCard; binding draws nothing before then.
     */
    private var stampCard: StampCard? = null
    private var items: List<StampAreaViewItem> = emptyList()
    private val handler = Handler(Looper.getMainLooper())

    fun setStampCard(stampCard: StampCard) {
        this.stampCard = stampCard
        // Slot i holds the card's i-th stamp or null: with maxStampCount 10 and 3 stamps, slots 0
        // to 2 are stamped and 3 to 9 empty; stamps past the maximum get no slot.
        items = List(stampCard.maxStampCount) { StampAreaViewItem(stampCard.stamps.getOrNull(it)) }
        notifyDataSetChanged()
    }

    /**
     * The finish is reported after the animation time even if a cell was never bound, so the
     * popups that wait for it always follow.
     */
    fun setNewStamps(stampCard: StampCard, newStamps: List<Stamp>) {
        val ids = newStamps.map { it.id }
        // For new ids [7, 8] and slots stamped 5, 7, 8, then empty, this yields positions [1, 2].
        val positions = items.indices.filter { items[it].stamped?.id in ids }
        if (positions.isEmpty()) {
            animationEventListener.onFinishAnimation()
            return
        }
        positions.forEach { items[it].animate = true }
        animationEventListener.onStartAnimation()
        animationEventListener.requestToScrollPosition(positions.first())
        notifyDataSetChanged()
        handler.postDelayed({ animationEventListener.onFinishAnimation() }, ANIMATION_DURATION)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(StampcardStampCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = stampCard ?: return
        val item = items[position]
        val binding = holder.binding
        // Slots are numbered from 1: position 9 is number 10, which takes an intermediate goal
        // with offset 10, or the final goal when goalCount is 10.
        val number = position + 1
        val goal = card.intermediateGoals.find { it.offset == number }
        val isGoal = number.toLong() == card.goalCount
        binding.stamp = item.stamped
        // The final goal's colour wins over an intermediate goal's, which wins over the card's
        // default.
        binding.stampArea.setBackgroundColor(parseColor(if (isGoal) card.goalAreaColor else goal?.areaColor ?: card.stampAreaColor))
        val goalImage = if (isGoal) card.goalAreaImage else goal?.areaImage
        binding.goalImage.isVisible = goalImage != null
        goalImage?.let { MGReImageLoader.load(context, it).into(binding.goalImage) }

        val stamp = item.stamped
        val format = card.displayStampedAt?.format
        // The date shows only when the slot is stamped and the card has a format; otherwise the
        // text is cleared.
        binding.stampedDate.text = if (stamp != null && format != null) SimpleDateFormat(format, Locale.JAPAN).format(stamp.stampedAt) else null
        binding.stampImage.isVisible = stamp != null
        // Holders are recycled, so a running animation and any scale or alpha left from another
        // position are reset before this slot is drawn.
        binding.stampImage.animate().cancel()
        binding.stampImage.scaleX = 1f
        binding.stampImage.scaleY = 1f
        binding.stampImage.alpha = 1f
        if (stamp != null) {
            MGReImageLoader.load(context, card.stampImage).into(binding.stampImage)
            // Each stamp is pressed a little askew, as the server placed it.
            val density = context.resources.displayMetrics.density
            binding.stampImage.rotation = stamp.rotation.toFloat()
            // Shifts are in dp: xShift 4 at density 2.75 moves the image 11 px.
            binding.stampImage.translationX = stamp.xShift * density
            binding.stampImage.translationY = stamp.yShift * density
            if (item.animate) {
                // Cleared first, so a later rebind of this position shows the stamp at rest
                // instead of replaying.
                item.animate = false
                animationEventListener.onItemStartAnimation(position)
                binding.stampImage.scaleX = 2f
                binding.stampImage.scaleY = 2f
                binding.stampImage.alpha = 0f
                // Grows in from double size and fully transparent to normal over
                // ANIMATION_DURATION ms.
                binding.stampImage.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_DURATION)
                    .withEndAction { animationEventListener.onItemFinishAnimation(position) }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * A null or unparsable colour falls back to white instead of throwing.
     */
    private fun parseColor(color: String?) = runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE)

    companion object {
        private const val ANIMATION_DURATION = 400L
    }
}
