/*
 * Binds Information items into list cells for the shared DataModelListAdapter. This class supplies
 * the layout ids for data and empty rows and creates the matching view holders. A data cell sets
 * its binding model, passes clicks with their position to the listener, and either shows the
 * thumbnail of the first media item or hides the image. The empty holder fills its title and
 * message from strings formatted with the side-menu information label.
 */
package jp.tallevel.information.ui.list.kotlin

import android.content.Context
import android.view.View

import jp.tallevel.core.R
import jp.tallevel.core.databinding.InformationCellBinding
import jp.tallevel.core.databinding.InformationEmptyBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.ViewType

class InformationListAdapter(context: Context, listener: OnClickListener)
    : DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>(context, listener) {

    interface OnClickListener
        : DataModelListAdapter.OnClickListener<Information>

    override val dataLayoutResourceId: Int
        get() = R.layout.information_cell

    override val emptyLayoutResourceId: Int
        get() = R.layout.information_empty

    override fun createDataViewHolder(binding: InformationCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: InformationEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * Items whose viewType is NONE report themselves as not clickable.
     */
    override fun isClickable(information: Information, position: Int): Boolean {
        return information.viewType != ViewType.NONE
    }

    inner class DataViewHolder(binding: InformationCellBinding): DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>.DataViewHolder(binding) {

        override fun bind(information: Information, position: Int) {
            binding.information = information
            binding.root.setOnClickListener {
                // The listener is nullable, so a tap does nothing when no listener is set.
                this@InformationListAdapter.listener?.onDataClick(information, position)
            }

            // MainImage
            information.media.firstOrNull()?.also {
                binding.mainImage.visibility = View.VISIBLE
                MGReImageLoader.load(this@InformationListAdapter.context, it.thumbnail)
                    .into(binding.mainImage)
            } ?: run {
                binding.mainImage.visibility = View.GONE
            }

            // The base bind runs after the cell-specific binding.
            super.bind(information, position)
        }

    }

    inner class EmptyViewHolder(binding: InformationEmptyBinding): DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>.EmptyViewHolder(binding) {

        override fun bind() {
            val headerTitle = ResourceUtils.getString(R.string.sidemenu_information)

            binding.title.text = ResourceUtils.getString(R.string.information_is_not_exists, headerTitle)
            binding.message.text = ResourceUtils.getString(R.string.information_show_this_app, headerTitle)
        }
    }
}
