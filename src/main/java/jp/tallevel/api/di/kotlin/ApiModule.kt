/*
 * Builds one Retrofit stack for the realm and token policy fixed at construction. The base URL,
 * Moshi and OkHttpClient providers feed provideRetrofit, and @Singleton keeps one of each per
 * component. Every request passes through the header interceptor, which adds authorization
 * according to tokenSetting, fixed client headers and the realm's API key. The client also caches
 * responses on disk and applies the configured timeout.
 */
package jp.tallevel.api.di.kotlin

import android.os.Build
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.version.MGReUtility
import jp.tallevel.datamodel.MoshiHolder
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiModule(private val realm: ApiRealm,
                 private val tokenSetting: ApiTokenSetting) {

    companion object {
        /**
         * キャッシュサイズ
         */
        private const val CACHE_SIZE_BYTES = (10 * 1024 * 1024).toLong()
        /**
         * タイムアウトデフォルト値
         */
        private const val DEFAULT_TIMEOUT_SECONDS = 10L

        /**
         * タイムアウト
         */
        private val timeout: Long
            get() {
                // Re-read from resources on each access. A zero or negative value falls back to 10
                // seconds, so 0 gives 10 and 30 gives 30.
                val seconds = ResourceUtils.getInteger(R.integer.api_timeout_seconds)
                if (seconds <= 0) return DEFAULT_TIMEOUT_SECONDS
                return seconds.toLong()
            }
    }

    /**
     * The interceptor reads this on every request, so a token saved after the client is built is
     * still sent.
     */
    var prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()

    @Provides
    @Singleton
    internal fun provideAppApiBaseUrl(): String {
        // Each realm has its own URL resource, and !! throws if the lookup returns null. Retrofit
        // also rejects a base URL whose path does not end in '/'.
        return when(realm) {
            ApiRealm.CORE -> ResourceUtils.getString(R.string.app_api_core_realm_url)!!
            ApiRealm.TENANT -> ResourceUtils.getString(R.string.app_api_tenant_realm_url)!!
        }
    }

    @Provides
    @Singleton
    internal fun provideMoshi(): Moshi {
        return MoshiHolder.moshi
    }


    @Provides
    @Singleton
    internal fun provideOkhttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()
        builder.readTimeout(timeout, TimeUnit.SECONDS)
        builder.writeTimeout(timeout, TimeUnit.SECONDS)
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        //Interceptorを作成して必要な共通リクエストをつける
        builder.addInterceptor(createHeaderInterceptor())
        val context = MGReBaseApplication.getInstance()
        val cacheDir = context.cacheDir
        // Up to 10 MiB of responses are kept in the application's cache directory, so
        // MGReBaseApplication must already exist when this runs.
        val cache = Cache(cacheDir, CACHE_SIZE_BYTES)
        builder.cache(cache)
        return builder.build()
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val requestBuilder = original.newBuilder()

            when(tokenSetting) {
                ApiTokenSetting.UNNECESSARY -> {}
                ApiTokenSetting.NECESSARY -> {
                    // A missing token throws inside the interceptor, so the request is never sent.
                    // An empty string still passes.
                    val authorization = prefs.authorizationHeader
                            ?: throw Exception("authorization must be needed.")
                    requestBuilder.addHeader("authorization", authorization)
                }
                ApiTokenSetting.OPTIONAL -> {
                    val authorization = prefs.authorizationHeader
                    // Both null and empty tokens are skipped here.
                    if (!authorization.isNullOrEmpty()) {
                        requestBuilder.addHeader("authorization", authorization)
                    }
                }
                ApiTokenSetting.OLD_NECESSARY -> {
                    val oldAuthorization = prefs.oldAuthorizationHeader
                            ?: throw Exception("authorization must be needed.")
                    requestBuilder.addHeader("authorization", oldAuthorization)
                }
                ApiTokenSetting.OPTIONAL_OR_OLD -> {
                    val authorization = prefs.authorizationHeader
                    val oldAuthorization = prefs.oldAuthorizationHeader
                    // Only null falls through to the old token, so an empty current token is still
                    // sent. With neither token present, no header is added.
                    if (authorization != null) {
                        requestBuilder.addHeader("authorization", authorization)
                    } else if (oldAuthorization != null) {
                        requestBuilder.addHeader("authorization", oldAuthorization)
                    }
                }
            }

            // addHeader appends rather than replaces, so a header the caller already set gains a
            // second value.
            requestBuilder.addHeader("x-os", "android")
                    .addHeader("x-os-version", Build.VERSION.RELEASE)
                    .addHeader("x-term-name", Build.MODEL)
                    .addHeader("x-app-version", MGReUtility.getVersion())
                    .addHeader("x-mgre-version", "3.0.2")

            // api-key
            when(realm) {
                // The key resource follows the same realm as the base URL, so each module sends
                // the key matching its host.
                ApiRealm.CORE ->
                    requestBuilder.addHeader("x-api-key", ResourceUtils.getString(R.string.app_api_core_realm_key)!!)
                ApiRealm.TENANT ->
                    requestBuilder.addHeader("x-api-key", ResourceUtils.getString(R.string.app_api_tenant_realm_key)!!)
            }

            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(objectMapper: Moshi, okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        val builder = Retrofit.Builder()
        // Lets service methods return RxJava 2 types.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // withNullSerialization writes null properties as JSON null instead of leaving them out of
        // request bodies.
        builder.addConverterFactory(MoshiConverterFactory.create(objectMapper).withNullSerialization())
        //BaseURLを設定
        builder.baseUrl(baseUrl)
        //Clientを設定
        builder.client(okHttpClient)
        //インスタンスを作成
        return builder.build()
    }


}
