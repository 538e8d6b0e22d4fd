/*
 * Hosts the store search fragment in an activity with a back-arrow toolbar. Callers build the
 * launch Intent through the companion createIntent methods. These take the extras from
 * StoreSearchFragment and make this class the explicit target. The activity reads the search
 * options from the "search_options" extra to set the toolbar title, and gives the same intent to
 * the fragment factory.
 */
package jp.tallevel.store.ui.search.kotlin

import android.content.Intent
import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreSearchActivityBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.datamodel.PrefectureImpl
import jp.tallevel.store.domain.model.StoreSearchOptions

/**
 * 店舗検索Activity
 */
class StoreSearchActivity : FragmentContainerActivity<StoreSearchActivityBinding>() {

    override val viewResourceId: Int = R.layout.store_search_activity
    override val containerViewResourceId = R.id.container

    /**
     * Lazy, so the intent is read only on first use. It throws IllegalStateException if the key is
     * missing, or NullPointerException if the intent has no extras.
     */
    private val searchOptions: StoreSearchOptions by lazy {
        if (!intent.extras!!.containsKey("search_options")) {
            throw IllegalStateException(StoreSearchFragment.toString() + ".SEARCH_OPTIONS_KEY must be set in intent.")
        }
        intent.extras!!.getParcelable<Parcelable>("search_options") as StoreSearchOptions
    }

    override fun setupViews() {
        // The prefecture label takes priority over the query: options with both show the
        // prefecture label, and options with neither leave the title unchanged.
        if (searchOptions.prefecture != null) {
            binding.toolbar.title = searchOptions.prefecture!!.label
        } else if (searchOptions.query != null) {
            binding.toolbar.title = searchOptions.query!!
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        // The toolbar arrow behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createFragment(): Fragment {
        // The fragment builds itself from this same intent, so the activity and the fragment read
        // one set of extras.
        return StoreSearchFragment.createFromIntent(intent)
    }

    companion object {

        fun createIntent(prefecture: PrefectureImpl): Intent {
            val intent = StoreSearchFragment.createIntent(prefecture)
            // Makes the fragment-built intent explicit for this activity by using the application
            // context, so the caller needs no Context.
            intent.setClass(MGReBaseApplication.appContext, StoreSearchActivity::class.java)
            return intent
        }

        fun createIntent(query: String): Intent {
            val intent = StoreSearchFragment.createIntent(query)
            // Same as the prefecture variant, but for a free-text query, which then becomes the
            // toolbar title.
            intent.setClass(MGReBaseApplication.appContext, StoreSearchActivity::class.java)
            return intent
        }

    }

}
