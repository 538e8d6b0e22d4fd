/*
 * A developer menu screen that ties each row of its layout to a debugging action. The actions are:
 * wiping stored member data and sessions, opening fixed link URLs in an outside app or the in-app
 * web view, fetching the account to open its point-history page, showing the web view domain
 * settings and user agent, and opening notification and web view test dialogs. Three spinners read
 * and write debug overrides in SharedPreferencesManager. The one network request runs through
 * RxJava on the io scheduler, and its results come back on the main thread. That subscription is
 * kept in a CompositeDisposable that onDestroy clears.
 */
package jp.tallevel.app.develop

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.tenant.AccountApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.databinding.ActivityCustomDevelopBinding
import jp.tallevel.app.develop.notificationtest.NotificationTestDialogFragment
import jp.tallevel.app.develop.notificationtest.WebViewTestDialogFragment
import jp.tallevel.app.domain.model.AuthenticationType
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.FirebaseMessagingUtil
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.ActivityBase
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.AccountStatus
import jp.tallevel.datamodel.Authorization
import jp.tallevel.datamodel.extensions.toJson
import jp.tallevel.item.ui.category.ItemCategoryListPresenter
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.webview.MGReSsoUtils
import jp.tallevel.webview.ui.MGReWebView
import jp.tallevel.webview.ui.MGReWebViewActivity
import org.json.JSONObject

class CustomDevelopActivity : ActivityBase<ActivityCustomDevelopBinding>(), AlertDialogFragment.DialogListener, ApiReceiver {

    /**
     * Read by the point-history button, which ignores taps while this is true.
     */
    override var loading: Boolean = false

    /**
     * Holds the account request's subscription so onDestroy can drop it.
     */
    private val disposable = CompositeDisposable()

    override val viewResourceId: Int
        get() = R.layout.activity_custom_develop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()

        setupViews()
    }

    override fun onDestroy() {
        // Clearing before super disposes a pending account request, so its callbacks do not toast
        // or touch binding after the screen is gone.
        disposable.clear()
        super.onDestroy()
    }

    private fun initToolbar() {
        binding.toolbar.title = "開発者メニュー"
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setupViews() {
        binding.message1.setOnDebounceClickListener {
            AlertDialog.Builder(this)
                .setTitle("開発用")
                .setMessage("会員情報をクリアしますか？")
                .setPositiveButton("Yes") { _, _ ->
                    SharedPreferencesManager.instance.removeUserInfo()
                    // Overwrites the saved authorization with empty strings and a null middle
                    // value rather than removing it.
                    SharedPreferencesManager.instance.userAuthorization = Authorization("", null, "")
                    // Resetting the item view override to null makes setupItemViewType reseed it
                    // from resources the next time this screen opens.
                    SharedPreferencesManager.instance.debugItemViewType = null
                    // Both cookie removals run asynchronously, and their empty callbacks mean
                    // nothing waits for them before finish.
                    CookieManager.getInstance().run {
                        removeSessionCookies { }
                        removeAllCookies { }
                    }
                    FirebaseMessagingUtil.deleteAll()
                    // Drops the analytics user code and starts a fresh session so later events are
                    // not tied to the cleared member.
                    MGReBaseApplication.getGAManager().run {
                        clearUserCode()
                        startNewSession(true)
                    }
                    (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
                    // Closes the menu once every store has been wiped.
                    finish()
                }
                .setNegativeButton("No", null)
                .create()
                .show()
        }

        binding.message2.setOnDebounceClickListener {
            // Hands the scheme link to any app that handles ACTION_VIEW, so the app's own URL
            // scheme routing can be tested from outside.
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(ResourceUtils.getString(R.string.sidemenu_develop_link_url, UrlSchemeUtil.scheme))
                startActivity(it)
            }
        }

        binding.message3.setOnDebounceClickListener {
            // Uses the same scheme link as the previous row but loads it inside the in-app web
            // view instead.
            val url = Uri.parse(getString(R.string.sidemenu_develop_link_url, UrlSchemeUtil.scheme))
            val intent = MGReWebViewActivity.createIntent(url)
            startActivity(intent)
        }

        binding.message4.setOnDebounceClickListener {
            val url = Uri.parse(getString(R.string.sidemenu_link_url))
            val intent = MGReWebViewActivity.createIntent(url)
            startActivity(intent)
        }

        binding.message5.setOnDebounceClickListener {
            if (loading) {
                return@setOnDebounceClickListener
            }
            // Disabled until onRequestComplete re-enables it, so repeated taps cannot start
            // overlapping account requests.
            binding.message5.isClickable = false

            (MGReBaseApplication.instance.membershipServiceLocator
                .accountService?.get()
                ?: ApiServiceFactory.createServiceFor(AccountApi::class.java).get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ApiResponseSingleContentSimpleObserver<Account, ApiResponse<Account>>(this) {
                        // A missing point, history or url at any level shows the toast instead of
                        // opening a page.
                        override fun onRequestSuccess(content: Account) {
                            content.point?.history?.url?.also {
                                startActivity(MGReWebViewActivity.createIntent(it))
                            } ?: kotlin.run {
                                Toast.makeText(this@CustomDevelopActivity, "ポイント履歴のURLが取得できませんでした", Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onRequestError(error: MGReError) {
                            Toast.makeText(this@CustomDevelopActivity, error.message, Toast.LENGTH_SHORT).show()
                        }

                        override fun onRequestComplete() {
                            binding.message5.isClickable = true
                        }
                    })
                    .addTo(disposable)
        }

        setupItemViewType()

        setupAuthenticationType()

        setupAccountStatus()

        binding.message8.setOnDebounceClickListener {
            val url = Uri.parse(getString(R.string.sidemenu_link_webview_test_url))
            val intent = MGReWebViewActivity.createIntent(url)
            startActivity(intent)
        }

        binding.messageNotification.setOnDebounceClickListener {
            NotificationTestDialogFragment.newInstance().show(supportFragmentManager, null)
        }

        binding.messageWebviewSetting.setOnDebounceClickListener {
            // The object is serialized with toJson and parsed back into a JSONObject only so that
            // toString(2) can pretty-print it with two-space indents; a null setting shows the
            // fallback text.
            val info = MGReSsoUtils.getWebViewDomainSetting(this)?.run {
                JSONObject(this.toJson()).toString(2)
            } ?: "情報を取得できませんでした"
            AlertDialogFragment.newInstance(
                message = info
            ).apply {
                setDialogListener(object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        // Do nothing
                    }

                    override fun onNegativeButtonClick() {
                        // Do nothing
                    }
                })
            }.showDialog(supportFragmentManager, null)
        }

        binding.messageWebviewUseragent.setOnDebounceClickListener {
            // Builds a throwaway web view on the application context only to read the user agent
            // string it would send.
            val userAgent = MGReWebView(applicationContext).settings.userAgentString
            MGReLogger.d(userAgent)
            AlertDialogFragment.newInstance(
                message = userAgent
            ).showDialog(supportFragmentManager, null)
        }

        binding.webviewTest.setOnDebounceClickListener {
            WebViewTestDialogFragment.newInstance().show(supportFragmentManager, null)
        }
    }

    override fun onPositiveButtonClick() {
        // Do nothing
    }

    override fun onNegativeButtonClick() {
        // Do nothing
    }

    /**
     * Before building the spinner, fills the item display override from the
     * item_category_display_type_name string resource when none is stored.
     */
    private fun setupItemViewType() {
        val itemViewTypeList = listOf(
            ItemCategoryListPresenter.ItemCategoryDisplayType.LIST,
            ItemCategoryListPresenter.ItemCategoryDisplayType.GRID,
            ItemCategoryListPresenter.ItemCategoryDisplayType.PICTURE_CARD
        )
        if (SharedPreferencesManager.instance.debugItemViewType == null) {
            // The resource text must match a constant name exactly; for example, "GRID" maps to
            // GRID, while any other text stores null.
            val defaultItemViewType = ResourceUtils.getString(R.string.item_category_display_type_name).let {
                when (it) {
                    "LIST" -> ItemCategoryListPresenter.ItemCategoryDisplayType.LIST
                    "GRID" -> ItemCategoryListPresenter.ItemCategoryDisplayType.GRID
                    "PICTURE_CARD" -> ItemCategoryListPresenter.ItemCategoryDisplayType.PICTURE_CARD
                    else -> null
                }
            }
            SharedPreferencesManager.instance.debugItemViewType = defaultItemViewType
        }

        binding.itemViewType.run {
            adapter = ArrayAdapter(
                this@CustomDevelopActivity,
                android.R.layout.simple_spinner_item,
                itemViewTypeList.map { it.name }
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // Index 0 and a value that is absent from the list (-1) both leave the spinner on its
            // default first entry, so only indexes 1 and 2 need setSelection. For example, a
            // stored PICTURE_CARD gives 2.
            itemViewTypeList.indexOf(SharedPreferencesManager.instance.debugItemViewType).also {
                if (it > 0) {
                    this.setSelection(it)
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position >= 0 || position < itemViewTypeList.size) {
                        // Writes only when the choice differs from the stored value, so
                        // reselecting the current entry leaves the preference untouched.
                        if (SharedPreferencesManager.instance.debugItemViewType != itemViewTypeList[position]) {
                            SharedPreferencesManager.instance.debugItemViewType = itemViewTypeList[position]
                        }
                    }
                }
            }
        }
    }

    /**
     * When no authentication override is stored, seeds it from the integer resource
     * app_authentication_type_code by matching each type's code; an unmatched code stores null.
     */
    private fun setupAuthenticationType() {
        if (SharedPreferencesManager.instance.debugAuthenticationType == null) {
            SharedPreferencesManager.instance.debugAuthenticationType =
                ResourceUtils.getInteger(R.integer.app_authentication_type_code).let {
                    when (it) {
                        AuthenticationType.AutoCode.code -> AuthenticationType.AutoCode
                        AuthenticationType.GuestRegular.code -> AuthenticationType.GuestRegular
                        AuthenticationType.ProvisionalRegular.code -> AuthenticationType.ProvisionalRegular
                        else -> null
                    }
                }
        }

        val authenticationTypes = listOf(
            AuthenticationType.AutoCode,
            AuthenticationType.GuestRegular,
            AuthenticationType.ProvisionalRegular
        )
        binding.authenticationType.run {
            adapter = ArrayAdapter(
                this@CustomDevelopActivity,
                android.R.layout.simple_spinner_item,
                authenticationTypes.map { it.typeString }
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            authenticationTypes.indexOf(SharedPreferencesManager.instance.debugAuthenticationType).also {
                if (it > 0) {
                    this.setSelection(it)
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position >= 0 || position < authenticationTypes.size) {
                        // Same write-on-change rule as the item view spinner, applied to the
                        // authentication override.
                        if (SharedPreferencesManager.instance.debugAuthenticationType != authenticationTypes[position]) {
                            SharedPreferencesManager.instance.debugAuthenticationType = authenticationTypes[position]
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two spinners, this one reads the live account status and has no resource
     * default, so nothing is seeded before it is built.
     */
    private fun setupAccountStatus() {
        val accountStatusList = listOf(AccountStatus.GUEST, AccountStatus.PROVISIONAL, AccountStatus.REGULAR)
        binding.accountStatusType.run {
            adapter = ArrayAdapter(
                this@CustomDevelopActivity,
                android.R.layout.simple_spinner_item,
                accountStatusList.map { it.statusString }
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // A status outside the three listed ones gives -1 and leaves GUEST, the first entry,
            // shown.
            accountStatusList.indexOf(SharedPreferencesManager.instance.accountStatus).also {
                if (it > 0) {
                    this.setSelection(it)
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position >= 0 || position < accountStatusList.size) {
                        // Changes the status by saving a copy of the stored account, with the
                        // chosen status as the first copy argument. When no account is stored, the
                        // safe call makes this write null.
                        if (SharedPreferencesManager.instance.accountStatus != accountStatusList[position]) {
                            SharedPreferencesManager.instance
                                .userAccount = SharedPreferencesManager.instance.userAccount?.copy(accountStatusList[position])
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Built on the application context, so callers need no Activity to create the intent.
         */
        fun createIntent(): Intent {
            return Intent(
                MGReBaseApplication.appContext,
                CustomDevelopActivity::class.java
            )
        }
    }
}
