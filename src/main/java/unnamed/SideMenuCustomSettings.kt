/*
 * Supplies the extra custom side-menu items through list, which is empty, so no items are added.
 * The sample object shows how such an item is written, keyed by its code.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import jp.tallevel.app.sidemenu.domain.entity.SideMenuCustomItemInterface
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute

object SideMenuCustomSettings {

    private val sample = object : SideMenuCustomItemInterface {
        override val code = "this_is_a_sample_implementation"

        // The context is resolved to its activity. When that activity is not a FragmentActivity,
        // the chain stops and no dialog appears; otherwise an alert shows the clicked attribute's
        // code.
        override fun onClick(context: Context, attribute: SideMenuAttribute) {
            (MGReViewUtils.getActivity(context) as? FragmentActivity)
                ?.supportFragmentManager
                ?.let { fragmentManager ->
                    AlertDialogFragment.newInstance("code = ${attribute.code}")
                        .setDialogListener(object : AlertDialogFragment.DialogListener {
                            // Neither dialog button triggers any action.
                            override fun onPositiveButtonClick() {}
                            override fun onNegativeButtonClick() {}
                        })
                        .showDialog(fragmentManager, null)
                }
        }
    }

    /** 拡張するサイドメニュー(ex listOf(sample)). */
    val list: List<SideMenuCustomItemInterface> = listOf()
}
