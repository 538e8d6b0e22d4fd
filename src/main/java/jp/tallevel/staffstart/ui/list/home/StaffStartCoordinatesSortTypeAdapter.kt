/*
 * Spinner adapter for sort types. It inflates one layout for the closed spinner and another for
 * the dropdown rows, and fills the same label view in both.
 */
package jp.tallevel.staffstart.ui.list.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import jp.tallevel.core.R
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.SortType

/**
 * 並び順スピナーのアダプタ（表示セルとドロップダウンセルでレイアウトを分ける）
 */
class StaffStartCoordinatesSortTypeAdapter(context: Context) : ArrayAdapter<SortType>(context, R.layout.staffstart_sort_display_cell) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        cell(R.layout.staffstart_sort_display_cell, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        cell(R.layout.staffstart_sort_dropdown_cell, position, convertView, parent)

    /**
     * Reuses convertView when one is given; otherwise it inflates the layout without attaching it
     * to parent, as an adapter view must be.
     */
    private fun cell(layout: Int, position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)).apply {
            findViewById<TextView>(R.id.label).text = context.getString(
                when (getItem(position)) {
                    SortType.POPULAR -> R.string.staffstart_sort_popular
                    else -> R.string.staffstart_sort_newer
                }
            )
        }
}
