/*
 * Swaps the standard RecyclerView divider for the app's list_divider drawable, loaded through the
 * application context rather than the passed one. If that drawable can't be resolved, the
 * superclass's default divider stays.
 */
package jp.tallevel.core.ui.list

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R

/**
 * RecyclerView用のデコレーションクラス。
 * アイテム毎に表示されるDivider(区切り線)の描画を行う。
 */
class ListDividerDecoration(
    context: Context,
    orientation: Int
) : DividerItemDecoration(context, orientation) {

    init {
        ContextCompat.getDrawable(MGReBaseApplication.appContext, R.drawable.list_divider)
            ?.let {
                setDrawable(it)
            }
    }
}
