package jp.tallevel.sidemenu.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * サイドメニューの行の ViewHolder。自分の行の表示は [SideMenuViewHolderListener] として行う
 */
abstract class AbstractSideMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SideMenuViewHolderListener
