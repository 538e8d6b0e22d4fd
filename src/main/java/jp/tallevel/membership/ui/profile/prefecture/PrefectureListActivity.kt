/*
 * Lists every Prefecture constant in declaration order with a hand-made RecyclerView adapter, and
 * a tap returns that prefecture as the activity result. Leaving by the toolbar arrow sets no
 * result, so the caller receives RESULT_CANCELED.
 */
package jp.tallevel.membership.ui.profile.prefecture

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.PrefectureChoiceCellBinding
import jp.tallevel.core.databinding.PrefectureListBinding
import jp.tallevel.core.ui.kotlin.ActivityBase
import jp.tallevel.datamodel.Prefecture

/**
 * 都道府県の選択画面。選んだ都道府県を extra "prefecture" に入れて RESULT_OK で閉じる。
 */
class PrefectureListActivity : ActivityBase<PrefectureListBinding>() {

    companion object {
        const val KEY_PREFECTURE = "prefecture"

        fun createIntent(): Intent {
            // The application context only names the activity; the result reaches a caller only if
            // the caller started it for a result.
            return Intent(MGReBaseApplication.appContext, PrefectureListActivity::class.java)
        }
    }

    override val viewResourceId = R.layout.prefecture_list

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // One row per enum constant; values() makes a new array on every call.
            override fun getItemCount() = Prefecture.values().size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val cell = PrefectureChoiceCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The holder keeps no fields, so the binding is looked up again from itemView.
                return object : RecyclerView.ViewHolder(cell.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val prefecture = Prefecture.values()[position]
                // getBinding finds the binding because the cell was inflated through
                // PrefectureChoiceCellBinding; executePendingBindings shows the new value before
                // the row is drawn.
                DataBindingUtil.getBinding<PrefectureChoiceCellBinding>(holder.itemView)!!.apply {
                    prefectureChoice = prefecture
                    executePendingBindings()
                }
                // The listener is replaced on every bind, so a recycled row selects the prefecture
                // it now shows.
                holder.itemView.setOnClickListener { select(prefecture) }
            }
        }
    }

    private fun select(prefecture: Prefecture) {
        // Callers read the prefecture back under KEY_PREFECTURE.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PREFECTURE, prefecture))
        finish()
    }
}
