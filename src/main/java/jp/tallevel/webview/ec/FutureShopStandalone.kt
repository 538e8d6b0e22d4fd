/*
 * Links the account shown on a shop web page to the app's account. After a WebView finishes a page
 * whose scheme, host and port match futureShopBaseUrl, doOnPageFinished reads the member-info
 * element's text, unwraps and parses it into FsStandaloneData, and passes the id to sendToTenant.
 * sendToTenant calls attachCode on the io scheduler; on success save stores the returned account
 * unless it already is the current one, and only then does reset refresh dependent state. The last
 * attached id, its user and the loading flag live in the companion object, so all instances share
 * them and repeated attach requests are suppressed across instances.
 */
package jp.tallevel.webview.ec

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.util.concurrent.atomic.AtomicBoolean
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CoreAttachApi
import jp.tallevel.api.repository.core.attachCode
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.manager.DeviceRegisterManager
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.rx.event.RequestRefreshUnreadCountEvent
import jp.tallevel.datamodel.CoreAttach

/**
 * Constructor defaults wire the real singletons and tests pass substitutes. Delegating ApiReceiver
 * to apiReceiver makes this object the receiver handed to the request observer, and the default
 * receiver's loading property reads and writes the shared companion flag.
 */
class FutureShopStandalone @VisibleForTesting constructor(
    private val application: MGReBaseApplication = MGReBaseApplication.getInstance(),
    private val accountManager: AccountManager = AccountManager.getInstance(),
    private val deviceManager: DeviceRegisterManager = DeviceRegisterManager,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val api: CoreAttachApi = ApiServiceFactory.createServiceFor(CoreAttachApi::class.java),
    private val apiReceiver: ApiReceiver = object : ApiReceiver {
        override var loading: Boolean
            get() = atomicLoading.get()
            set(value) {
                atomicLoading.set(value)
            }
    }
) : ApiReceiver by apiReceiver {

    fun doOnPageFinished(view: WebView, url: String) {
        if (!isFutureShopPage(url)) {
            return
        }
        // The callback receives the element's innerText encoded as a JSON string literal, which
        // toDataObject unwraps; when no id comes out, the failure is logged and nothing is sent.
        view.evaluateJavascript("document.querySelector('#mgre-ec-member-info').innerText;") { html ->
            val id = html.toDataObject()?.id ?: run {
                MGReLogger.d(IllegalArgumentException("id must not be null"))
                return@evaluateJavascript
            }
            sendToTenant(id)
        }
    }

    private fun isFutureShopPage(url: String): Boolean {
        // Ports are compared as parsed, so a page URL with an explicit :443 does not match a base
        // URL that has no port (-1).
        val base = Uri.parse(FutureShopUtils.futureShopBaseUrl)
        val target = Uri.parse(url)
        val baseHost = base.host ?: return false
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
            baseHost.equals(target.host, ignoreCase = true) &&
            target.port == base.port
    }

    private fun String.toDataObject(): FsStandaloneData? {
        val adapter: JsonAdapter<FsStandaloneData> =
            Moshi.Builder().build().adapter(FsStandaloneData::class.java)

        // Order matters: literal backslash-n pairs are dropped before lone backslashes, or each
        // would leave a stray n. Example: "{\"id\":\"A1\"}" loses its backslashes to
        // "{"id":"A1"}", then the quotes next to the braces go, leaving {"id":"A1"}. Backslashes
        // inside values are removed too.
        val sanitizedString = this
            .replace("""\n""", "")
            .replace("""\""", "")
            .replace(""""{""", """{""")
            .replace("""}"""", """}""")
            .trim()

        // A parse failure is logged and turns into null instead of throwing.
        val result = runCatching { adapter.fromJson(sanitizedString) }
        result.exceptionOrNull()?.let { MGReLogger.w(it) }
        return result.getOrNull()
    }

    /**
     * テスト用のコードなのでできれば避けてください
     */
    @VisibleForTesting
    fun toDataObjectForTesting(innerText: String) = innerText.toDataObject()

    private fun sendToTenant(id: String) {
        if (id.isEmpty()) {
            return
        }

        // A request already in flight blocks another one.
        if (loading) {
            return
        }
        // If a different user has logged in since the last attach, the old id is forgotten so the
        // same id is sent again for the new user; an id already attached for the same user is
        // skipped.
        val localCurrentUser = currentUser
        if (localCurrentUser != null && localCurrentUser != getCurrentUserString()) {
            oldId = null
        }
        if (oldId == id) {
            return
        }

        api
            .attachCode(id)
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentSimpleObserver<CoreAttach, ApiResponse<CoreAttach>>(this@FutureShopStandalone) {
                override fun onRequestSuccess(content: CoreAttach) {
                    // The id and user are recorded even when save declines, so this id is not
                    // retried for the same user.
                    oldId = id
                    currentUser = getCurrentUserString()
                    if (save(content)) {
                        reset()
                    }
                }

                override fun onRequestError(error: MGReError) {
                    MGReLogger.w(error)
                }
            })
    }

    // Returns false when there is no attachedUser or when the returned account code equals the
    // stored userCode; otherwise saveAccount's result decides whether reset runs.
    private fun save(coreAttach: CoreAttach?): Boolean {
        val attachedUser = coreAttach?.attachedUser ?: return false
        if (accountManager.prefs.userCode == attachedUser.account.code) {
            // インポート対象の userCode がすでに存在する場合は、インポートをしない
            return false
        }
        return accountManager.saveAccount(
            attachedUser.authorization,
            attachedUser.account,
            attachedUser.appConfigurations
        )
    }

    // Clearing informationLastUpdatedAt, posting the unread-count refresh and updating device
    // registration bring other parts of the app in line with the newly saved account.
    private fun reset() {
        accountManager.prefs.informationLastUpdatedAt = null
        RxEventBus.post(RequestRefreshUnreadCountEvent)
        deviceManager.update()
    }

    private fun restart() {
        deviceManager.update()
        val intent = application.activityLocator.getMainActivityIntent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        application.startActivity(intent)
    }

    private fun getCurrentUserString(): String {
        return accountManager.prefs.userCode
    }

    @JsonClass(generateAdapter = true)
    data class FsStandaloneData(
        @Json(name = "id")
        val id: String?,

        @Json(name = "membership_card_no")
        val membershipCardNo: String?,
    )

    companion object {
        // 前回連携した時のユーザーと ID（同じ ID の連携を繰り返さないため）
        private var currentUser: String? = null

        private var oldId: String? = null

        /**
         * Read and written through the default receiver's loading property.
         */
        private var atomicLoading = AtomicBoolean(false)
    }
}
