/*
 * Shows one recommendation block as a header, a three-column grid of either coordinates or staff,
 * an empty-state panel and a "read more" label. setCoordinates or setStaff records the list type,
 * hides the empty panel and either refills the adapter already in the RecyclerView or installs a
 * new one of the matching type. The adapters get forwarding listeners that read the click-listener
 * fields when a click happens, so the listeners can be set before or after the data. A read-more
 * click reports the current list type, header text and request type. All listeners are dropped
 * when the view leaves the window.
 */
package jp.tallevel.staffstart.ui.list.recommends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CustomviewStaffstartRecommendWidgetBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Recommend
import jp.tallevel.datamodel.staffstart.Recommend.ListType
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListAdapter
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListAdapter
import jp.tallevel.util.setOnDebounceClickListener

/**
 * レコメンド（コーディネート、スタッフ）の表示を行うカスタムViewクラス
 */
open class StaffStartRecommendCustomView : LinearLayout {
    /**
     * 「もっと見る」をクリックしたときのリスナ
     */
    interface OnClickListener {
        fun onClickReadMore(listType: Recommend.ListType, title:String, requestType:String?)
    }

    private val binding: CustomviewStaffstartRecommendWidgetBinding

    init {
        // The layout is inflated into this LinearLayout and attached to it, so the binding's views
        // become this view's children.
        binding = CustomviewStaffstartRecommendWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        binding.readMoreLabel.setOnDebounceClickListener {
            // The list type is read at click time; it stays UNKNOWN if neither setCoordinates nor
            // setStaff has run.
            readMoreClickListener?.onClickReadMore(listType, binding.headerLabel.text.toString(), requestType)
        }
    }

    // Override
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listeners on detach stops the view from holding on to their owners; the
        // adapters' forwarding listeners then do nothing on click.
        readMoreClickListener = null
        coordinatesClickListener = null
        staffClickListener = null
    }


    // Method

    /**
     * 「もっと見る」を押したときのリスナを登録する
     */
    fun setReadMoreClickListener(listener: OnClickListener?){
        this.readMoreClickListener = listener
    }

    fun setCoordinatesClickListener(listener: StaffStartCoordinateListAdapter.OnItemClickListener?){
        this.coordinatesClickListener = listener
    }

    fun setStaffClickListener(listener: StaffStartStaffListAdapter.OnClickListener?){
        this.staffClickListener = listener
    }

    fun setRequestType(requestType: String?) {
        this.requestType = requestType
    }

    fun setTitle(title: String?) {
        // A null title hides the header, while the read-more callback still passes the header's
        // text.
        binding.headerLabel.visibility = if(title != null) View.VISIBLE else View.GONE
        binding.headerLabel.text = title
    }

    /**
     * 空の表示
     */
    fun setEmptyStatement(header: String, message: String){
        showEmptyLayout(true)
        binding.emptyHeader.text = header
        binding.emptyMessage.text = message
    }

    fun setCoordinates(list: List<Coordinates>) {
        listType = ListType.COORDINATE
        showEmptyLayout(false)

        // The cast gives null when the grid holds a staff adapter, so switching types replaces the
        // adapter rather than reusing it.
        var adapter = binding.recyclerview.adapter as? StaffStartCoordinateListAdapter
        if (adapter != null) {
            // The existing adapter is emptied before the new list is appended, so repeated calls
            // replace the items instead of adding to them.
            adapter.reset()
            adapter.append(list)
            return
        }

        // The forwarder reads coordinatesClickListener on each click, so changing or clearing that
        // field takes effect without rebuilding the adapter.
        val adapterListener = object  :StaffStartCoordinateListAdapter.OnItemClickListener {
            override fun onMainClicked(data: Coordinates, position: Int) {
                coordinatesClickListener?.onMainClicked(data, position)
            }

            override fun onStaffClicked(data: Coordinates, position: Int) {
                coordinatesClickListener?.onStaffClicked(data, position)
            }

        }
        adapter =
            StaffStartCoordinateListAdapter(
                context,
                adapterListener,
                resourceUtils.getDimensionPixelSize(R.dimen.staffstart_recommend_vertical_margin))
        binding.recyclerview.setAdapter(adapter)
        binding.recyclerview.setLayoutManager(GridLayoutManager(context, TABLE_COLUMN))
        binding.recyclerview.setHasFixedSize(false)

        adapter.append(list)
    }

    fun setStaff(list: List<Staff>) {
        listType = ListType.STAFF
        showEmptyLayout(false)

        var adapter = binding.recyclerview.adapter as? StaffStartStaffListAdapter
        if (adapter != null) {
            adapter.reset()
            adapter.append(list)
            return
        }

        val adapterListener = object  :StaffStartStaffListAdapter.OnClickListener {
            override fun onDataClick(data: Staff, position: Int) {
                staffClickListener?.onDataClick(data, position)

            }
        }
        adapter =
            StaffStartStaffListAdapter(
                context,
                adapterListener)
        binding.recyclerview.setAdapter(adapter)
        binding.recyclerview.setLayoutManager(GridLayoutManager(context, TABLE_COLUMN))
        binding.recyclerview.setHasFixedSize(false)



        //「もっと見る」ラベルの上余白を取り除くためにパラメータを直接変更する
        val param = binding.readMoreLabel.layoutParams as? LinearLayout.LayoutParams
        if(param != null){
            param.topMargin = 0
            binding.readMoreLabel.layoutParams = param
        }
        adapter.append(list)
    }

    private fun showEmptyLayout(show: Boolean){
        // The list and empty panels are always set to opposite visibilities, so exactly one of
        // them is shown.
        binding.listLayout.visibility = if(show) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = if(show) View.VISIBLE else View.GONE
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors pass on to this one, so the init block runs the same way however
     * the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The dimension lookup used for the coordinate adapter's vertical margin goes through this
     * field, which can be replaced because it is public and mutable.
     */
    var resourceUtils: ResourceUtils = ResourceUtils

    // Cache
    private var listType: ListType = ListType.UNKNOWN
    private var readMoreClickListener: OnClickListener? = null
    private var coordinatesClickListener: StaffStartCoordinateListAdapter.OnItemClickListener? = null
    private var staffClickListener:StaffStartStaffListAdapter.OnClickListener? = null

    private var requestType: String? = null

    companion object {
        private const val TABLE_COLUMN = 3
    }
}
