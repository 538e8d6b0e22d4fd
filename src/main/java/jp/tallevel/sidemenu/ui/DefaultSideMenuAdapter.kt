/*
 * Shows side-menu rows in a RecyclerView, using a label cell for headline rows and an item cell
 * for all others. For each row it also tracks its place within its section and within the whole
 * list. Whenever the row list changes through updateCustomSettings or updateIfModified, the
 * positions are rebuilt and the whole list is redrawn. View holders get the adapter as their
 * listener, and each tap is forwarded first to the constructor listener and then to the added
 * listeners in the order they were added.
 */
package jp.tallevel.sidemenu.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.tallevel.core.databinding.CellNavigationItemBinding
import jp.tallevel.core.databinding.CellNavigationLabelBinding
import jp.tallevel.sidemenu.domain.entity.SideMenuHeadline
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.domain.model.CUSTOM
import jp.tallevel.sidemenu.domain.model.HEADLINE
import jp.tallevel.sidemenu.domain.model.INFORMATION_INDEX
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuItemIdCase
import jp.tallevel.sidemenu.domain.model.SideMenuItemViewTypeCase
import jp.tallevel.sidemenu.domain.model.SideMenuPosition

/**
 * サイドメニューの Adapter。見出し行から次の見出し行の手前までを1セクションとして位置を数える
 *
 * @param items 表示する行
 * @param clickListener 行のタップの通知先（[addOnClickListener] で追加した通知先はその後に呼ばれる）
 */
open class DefaultSideMenuAdapter(
    private val context: Context,
    val items: MutableList<SideMenuInterface>,
    private val clickListener: SideMenuClickListenerInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SideMenuClickListenerInterface {

    private val onClickListeners = mutableListOf<SideMenuClickListenerInterface>()

    /** お知らせ項目のバッジに出す未読数 */
    private var unReadCount: String? = null

    /** [items] と同じ並びの、各行のセクション内・メニュー全体での位置 */
    var positions: List<SideMenuPosition> = makePositions()
        private set

    fun addOnClickListener(listener: SideMenuClickListenerInterface) {
        onClickListeners += listener
    }

    override fun onClick(item: SideMenuInterface) {
        clickListener.onClick(item)
        onClickListeners.forEach { it.onClick(item) }
    }

    /**
     * コードが [code] のカスタム項目を表示するか。既定ではどのカスタム項目も表示しない
     */
    open fun isAcceptCustomItem(code: String): Boolean = false

    /**
     * 受け付けないカスタム項目を今の行から除く（サブクラスの設定が揃ってから呼ぶ）
     */
    fun updateCustomSettings() {
        // Calls isAcceptCustomItem for every CUSTOM item, so call this only after the subclass has
        // set up whatever that method reads. Non-custom rows are always kept.
        items.removeAll { it is SideMenuItem && it.attribute.itemType == SideMenuItemIdCase.CUSTOM && !isAcceptCustomItem(it.attribute.code) }
        refresh()
    }

    fun setUnReadCount(countStr: String?) {
        unReadCount = countStr
        // Passes a copy of the current rows, because updateIfModified clears items before adding
        // the new list.
        updateIfModified(items.toList())
    }

    /**
     * 未読数のバッジを付けた [newItems] が今の表示と違う時だけ差し替える
     */
    fun updateIfModified(newItems: List<SideMenuInterface>) {
        val badged = newItems.map {
            if (it is SideMenuItem && it.attribute.itemType == SideMenuItemIdCase.INFORMATION_INDEX) it.copy(badgeText = unReadCount) else it
        }
        // Rows are compared with content(), so a change in only the unread count makes the badge
        // text differ and the list is replaced. Identical content skips the redraw.
        if (badged.map { it.content() } == items.map { it.content() }) return
        items.clear()
        items.addAll(badged)
        refresh()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemViewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == SideMenuItemViewTypeCase.HEADLINE.ordinal) {
            SideMenuHeadlineViewHolderListener(CellNavigationLabelBinding.inflate(inflater, parent, false), this)
        } else {
            SideMenuItemViewHolderListener(CellNavigationItemBinding.inflate(inflater, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SideMenuViewHolderListener)?.onBindViewHolder(holder, items[position], positions[position])
        // 見出しを出さないセクションは先頭項目の上の境界線で前のセクションと分ける
        if (holder is SideMenuItemViewHolderListener && position > 1 && positions[position].inSection.offset == 1 && !items[position - 1].isShow) {
            holder.showHeaderBorder(holder)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager already set by the caller is kept.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {
        positions = makePositions()
        notifyDataSetChanged()
    }

    private fun makePositions(): List<SideMenuPosition> {
        // Section starts are index 0 and every headline index, so rows before the first headline
        // form their own section.
        val starts = items.indices.filter { it == 0 || items[it] is SideMenuHeadline }
        return items.indices.map { i ->
            val start = starts.last { it <= i }
            val end = starts.firstOrNull { it > i } ?: items.size
            // Example: items [headline, a, b, headline, c] give starts [0, 3]. Row b at index 2
            // gets Position(2, 3) in its section and Position(2, 5) overall. Row c at index 4 gets
            // Position(1, 2) and Position(4, 5).
            SideMenuPosition(SideMenuPosition.Position(i - start, end - start), SideMenuPosition.Position(i, items.size))
        }
    }

    /** 表示内容で比べるための値（属性クラスは内容で比べられないため項目は中身を並べる） */
    private fun SideMenuInterface.content(): Any = if (this is SideMenuItem) {
        listOf(attribute.itemType, attribute.code, attribute.label, attribute.labelString, attribute.url, attribute.image, badgeText, isShow, loginAlert)
    } else {
        this
    }
}
