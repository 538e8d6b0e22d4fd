package jp.tallevel.app.ui.membership

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import jp.tallevel.app.R
import jp.tallevel.app.databinding.MembershipCustomLayoutBinding
import jp.tallevel.servicelocator.customview.MembershipCustomLayoutInterface

/**
 * A single shared instance holding the latest binding; a repeat onCreateView for the same container
 * while its view is still live returns that same root rather than inflating again.
 */
object MembershipCustomLayout : MembershipCustomLayoutInterface, LifecycleObserver {

    private var binding: MembershipCustomLayoutBinding? = null
    private var owner: LifecycleOwner? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): View {
        lifecycleOwner.lifecycle.addObserver(this)

        // The cached root comes back only to the container holding it and only until ON_DESTROY
        // clears it; otherwise a fresh layout is inflated and attached to the new container.
        return binding?.root?.takeIf { it.parent === container } ?: binding.let {
            // attachToRoot is true, so the inflated layout is already added to container when its
            // root is returned.
            DataBindingUtil.inflate<MembershipCustomLayoutBinding>(layoutInflater, R.layout.membership_custom_layout, container, true).also {
                binding = it
                owner = lifecycleOwner
                binding!!.handler = this
            }.root
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(source: LifecycleOwner) {
        // Dropping the binding releases the destroyed view and lets the next onCreateView inflate
        // anew; another owner's destroy leaves the current binding alone.
        if (source === owner) {
            binding = null
            owner = null
        }
    }

    @JvmStatic
    fun onClick(view: View) {
        Toast.makeText(view.context, "clicked!!!", Toast.LENGTH_SHORT).show()
    }
}
