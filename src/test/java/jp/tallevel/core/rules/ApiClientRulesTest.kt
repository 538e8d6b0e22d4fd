/*
 * Exercises ApiServiceFactory's header rules and the way ApiResponseEmptyContentSimpleObserver
 * classifies failures, using the stub server. Four interfaces share one echo GET and differ only
 * in realm and token setting. The @Before route in each realm records the realm, API key and
 * authorization it received, and send() reads that record back. The header test moves through
 * fixed states in order: no account, logged in, then logged out with and without the old user info
 * kept. The expected authorization value follows that sequence.
 */
package jp.tallevel.core.rules

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.DeviceApi
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.api.INVALID_BEARER_TOKEN
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.application.INVALID_STATE
import jp.tallevel.core.error.application.MGReApplicationErrorCase
import jp.tallevel.core.error.application.UNDECODABLE
import jp.tallevel.core.error.application.UNSPECIFIED
import jp.tallevel.core.error.http.CLIENT_ERROR_4XX
import jp.tallevel.core.error.http.MGReHttpErrorCase
import jp.tallevel.core.error.http.SERVER_ERROR_5XX
import jp.tallevel.core.error.network.DISCONNECTED
import jp.tallevel.core.error.network.MGReNetworkErrorCase
import jp.tallevel.core.error.network.UNREACHABLE
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.version.MGReUtility
import jp.tallevel.datamodel.Empty
import jp.tallevel.testing.StubServerRule
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import stubs.server.Auth

interface Echo { @GET("v1/echo") fun get(): Single<ApiResponse<Empty>> }
/**
 * The realm chooses which realm's route answers and which API key is sent. The token setting
 * decides authorization: NECESSARY fails without a token, OPTIONAL sends the current token if
 * there is one, UNNECESSARY never sends it even when logged in, and OPTIONAL_OR_OLD also falls
 * back to the old token after logout.
 */
@ApiInterface(ApiRealm.CORE, ApiTokenSetting.NECESSARY) interface CoreNeed : Echo
@ApiInterface(ApiRealm.CORE, ApiTokenSetting.OPTIONAL) interface CoreOpt : Echo
@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.UNNECESSARY) interface TenantNone : Echo
@ApiInterface(ApiRealm.TENANT, ApiTokenSetting.OPTIONAL_OR_OLD) interface TenantOld : Echo

/** The API client's headers per realm and token setting, and how ApiResponseObserver reads failures. */
@RunWith(RobolectricTestRunner::class)
class ApiClientRulesTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server
    /**
     * send() resets this before each call and the route handler sets it, so seen!! throws if a
     * request never reached the echo route.
     */
    private var seen: List<String?>? = null
    /**
     * Headers of the last echoed request, kept for the x-os and version checks.
     */
    private var headers: com.sun.net.httpserver.Headers? = null

    /** An echo path in both realms that tells which realm, API key and token it got. */
    @Before
    fun echo() = listOf("core", "tenant").forEach { realm ->
        server.route("GET", realm, "v1/echo", Auth.NONE) { c ->
            headers = c.ex.requestHeaders
            // A header that was not sent is null here, which is why the expectations compare
            // against realm plus key plus null.
            seen = listOf(realm, c.header("x-api-key"), c.header("authorization"))
            emptyMap<String, Any>()
        }
    }

    private fun api(cls: Class<out Echo>): Echo = ApiServiceFactory.createServiceFor(cls)
    /**
     * blockingGet waits for the response, so the handler has already set seen by the time it is
     * read.
     */
    private fun send(cls: Class<out Echo>): List<String?> { seen = null; api(cls).get().blockingGet(); return seen!! }

    private fun login(): String {
        // The login id and password come from the server's own user record, so the login matches
        // what the server accepts.
        val u = server.user("hanako@example.com")
        val p = LoginBaseApi.LoginParameters(u.loginId!!, u.password!!)
        val login = ApiServiceFactory.createServiceFor(LoginBaseApi::class.java).login(p).blockingGet().content!!
        AccountManager.getInstance().saveAccount(login, p)
        // The returned value is exactly the authorization header that the echo should report once
        // a token is attached.
        return "Bearer " + login.authorization.accessToken
    }

    /** What the observer reports for [single] (null: success). */
    private fun outcome(single: Single<ApiResponse<Empty>>, rec: ApiReceiver = object : ApiReceiver { override var loading = false }): MGReError? {
        // out is read right after subscribe returns, so a result counts only if the Single signals
        // on the calling thread; a later signal would leave out null.
        var out: MGReError? = null
        // Only onRequestError stores anything, so a null result means success.
        single.subscribe(object : ApiResponseEmptyContentSimpleObserver(rec) {
            override fun onRequestSuccess() {}
            override fun onRequestError(error: MGReError) { out = error }
        })
        return out
    }

    /**
     * Builds the failure Retrofit produces for an HTTP error, with a raw body and no media type,
     * so status and body handling can be tested without the server.
     */
    private fun http(code: Int, body: String) =
        Single.error<ApiResponse<Empty>>(HttpException(Response.error<Any>(code, ResponseBody.create(null, body))))

    @Test
    fun headersFollowRealmAndTokenSetting() {
        // Every echo starts with the realm and its API key; each case appends the authorization it
        // expects.
        val core = listOf("core", "core-api-key")
        val tenant = listOf("tenant", "tenant-api-key")
        assertEquals(core + null, send(CoreOpt::class.java))
        assertEquals(tenant + null, send(TenantOld::class.java))
        // These headers come from the last echoed request, the TenantOld call, and are expected on
        // every request.
        assertEquals("android", headers!!.getFirst("x-os"))
        assertEquals("3.0.2", headers!!.getFirst("x-mgre-version"))
        assertEquals(MGReUtility.getVersion(), headers!!.getFirst("x-app-version"))
        // NECESSARY without a token fails before anything is sent
        val sent = server.requests.size
        val e = runCatching { send(CoreNeed::class.java) }.exceptionOrNull()!!
        // blockingGet wraps the failure, so the client's message is found on the innermost cause.
        assertEquals("authorization must be needed.", generateSequence(e) { it.cause }.last().message)
        assertEquals(sent, server.requests.size)

        val bearer = login()
        assertEquals(core + bearer, send(CoreNeed::class.java))
        assertEquals(core + bearer, send(CoreOpt::class.java))
        assertEquals(tenant + bearer, send(TenantOld::class.java))
        assertEquals(tenant + null, send(TenantNone::class.java))
        // kept as the old token, it is what OPTIONAL_OR_OLD falls back to after logout
        AccountManager.saveOldUserInfo(true)
        // onLogout drops the current token. With the old user info kept, the tenant
        // OPTIONAL_OR_OLD call still sends the pre-logout bearer, while core OPTIONAL sends none.
        AccountManager.getInstance().onLogout()
        assertEquals(tenant + bearer, send(TenantOld::class.java))
        assertEquals(core + null, send(CoreOpt::class.java))
        // Turning the flag off ends the fallback, so the same call goes out without authorization.
        AccountManager.saveOldUserInfo(false)
        assertEquals(tenant + null, send(TenantOld::class.java))
    }

    @Test
    fun observerClassifiesFailuresAndTakesOneRequestAtATime() {
        assertNull(outcome(api(CoreOpt::class.java).get()))
        // Without a token the NECESSARY call throws before sending anything, and the observer
        // reports that as UNSPECIFIED, not as a network or HTTP case.
        assertEquals(MGReApplicationErrorCase.UNSPECIFIED, outcome(api(CoreNeed::class.java).get())!!.id)
        // a server's API code wins over the HTTP status
        login()
        // dropTokens makes the server reject the saved bearer, so the device registration fails
        // with an API code as well as an HTTP status.
        server.dropTokens(server.user("hanako@example.com"))
        val device = ApiServiceFactory.createServiceFor(DeviceApi::class.java).register(DeviceApi.RegisterParameters("t", true, false))
        val bad = outcome(device)!!
        assertEquals(MGReAPIErrorCase.INVALID_BEARER_TOKEN, bad.id)
        assertEquals("認証情報が無効です。アプリを再起動してください", bad.message)
        // without an API code the status decides; a body that is not JSON cannot be read
        val noCode = """{"result":{"status_code":0,"code":0,"message":null}}"""
        assertEquals(MGReHttpErrorCase.CLIENT_ERROR_4XX, outcome(http(404, noCode))!!.id)
        assertEquals(MGReHttpErrorCase.SERVER_ERROR_5XX, outcome(http(503, noCode))!!.id)
        // A 502 would be a 5xx, but the HTML body cannot be decoded, so UNDECODABLE comes out
        // first.
        assertEquals(MGReApplicationErrorCase.UNDECODABLE, outcome(http(502, "<html>"))!!.id)
        // a receiver still loading refuses a second request, which is never sent
        val sent = server.requests.size
        val busy = object : ApiReceiver { override var loading = true }
        // The observer checks loading before it lets the request through. A refused request leaves
        // loading true, because the flag belongs to the request already running.
        assertEquals(MGReApplicationErrorCase.INVALID_STATE, outcome(api(CoreOpt::class.java).get(), busy)!!.id)
        assertEquals(sent, server.requests.size)
        assertTrue(busy.loading)
        // a request disposed while in flight frees its receiver for the next one
        val free = object : ApiReceiver { override var loading = false }
        // Single.never never signals, so only dispose can clear loading; the next call on free
        // succeeding shows that dispose cleared it.
        Single.never<ApiResponse<Empty>>().subscribeWith(object : ApiResponseEmptyContentSimpleObserver(free) {
            override fun onRequestSuccess() {}
        }).dispose()
        assertNull(outcome(api(CoreOpt::class.java).get(), free))
        // no server: unreachable while online, disconnected while offline
        server.stop()
        assertEquals(MGReNetworkErrorCase.UNREACHABLE, outcome(api(CoreOpt::class.java).get())!!.id)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means the device reports no connection, so the same failed call is
        // classified as DISCONNECTED.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(MGReNetworkErrorCase.DISCONNECTED, outcome(api(CoreOpt::class.java).get())!!.id)
    }
}
