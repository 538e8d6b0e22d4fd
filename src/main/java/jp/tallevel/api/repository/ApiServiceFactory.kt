/*
 * Builds Retrofit service proxies from interfaces marked with ApiInterface, reusing one injected
 * Retrofit for each realm and token setting pair.
 */
package jp.tallevel.api.repository

import javax.inject.Inject
import jp.tallevel.api.di.kotlin.ApiModule
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.di.kotlin.DaggerApiComponent
import retrofit2.Retrofit

/**
 * @ApiInterface の realm / tokenSetting ごとに Dagger で Retrofit を組み立て、サービスを作る。
 */
class ApiServiceFactory private constructor(realm: ApiRealm, tokenSetting: ApiTokenSetting) {

    @Inject
    lateinit var retrofit: Retrofit

    init {
        DaggerApiComponent.builder().apiModule(ApiModule(realm, tokenSetting)).build().inject(this)
    }

    companion object {
        /**
         * Guarded by its own monitor. Entries are never removed, so each pair is configured once
         * per process.
         */
        private val factories = HashMap<Pair<ApiRealm, ApiTokenSetting>, ApiServiceFactory>()

        @JvmStatic
        fun <T> createServiceFor(cls: Class<T>): T {
            // This is readable at runtime because ApiInterface has runtime retention, and an
            // unannotated class fails fast here.
            val api = cls.getAnnotation(ApiInterface::class.java)
                ?: throw IllegalArgumentException("${cls.name} has no @ApiInterface")
            val factory = synchronized(factories) {
                factories.getOrPut(api.realm to api.tokenSetting) {
                    ApiServiceFactory(api.realm, api.tokenSetting)
                }
            }
            // Called outside the lock; each call returns a new proxy backed by the shared
            // Retrofit.
            return factory.retrofit.create(cls)
        }
    }
}
