/*
 * Shows the app's version details. When the view is created, it gathers the app and core version
 * strings, the stored user code and the license text into a VersionModel and gives it to the
 * data-bound layout. The analytics screen view is registered at construction, before any view
 * exists.
 */
package jp.tallevel.version

import android.os.Bundle
import android.view.View
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.domain.model.VersionModel
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentVersionBinding
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.version.MGReUtility
import jp.tallevel.core.ui.kotlin.BasicFragment

class VersionFragment: BasicFragment<FragmentVersionBinding>() {

    override val viewResourceId = R.layout.fragment_version

    init {
        ScreenView(ResourceUtils.getString(R.string.ea_version)).let {
            setScreen(it)
        }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing user code is shown as an empty string rather than null.
        val userCode = SharedPreferencesManager.getInstance().userCode
        binding.version = VersionModel(
            version = MGReUtility.getVersion(),
            coreVersion = MGReUtility.getCoreVersion(),
            id = userCode ?: "",
            license = license
        )
    }

  // ライセンス文言は assets の license.txt から読み込む
  private val license: String by lazy {
        // Read from assets once, on first access from onViewCreated, then kept for the fragment's
        // lifetime.
        resources.assets.open("license.txt").bufferedReader().readText()
    }
}
