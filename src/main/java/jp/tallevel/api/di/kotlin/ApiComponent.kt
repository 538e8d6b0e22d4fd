/*
 * Singleton Dagger component built from ApiModule whose only entry point fills ApiServiceFactory's
 * injected members.
 */
package jp.tallevel.api.di.kotlin

import dagger.Component
import javax.inject.Singleton
import jp.tallevel.api.repository.ApiServiceFactory

/**
 * ApiComponent
 *
 * APIをコールするためにインジェクターを定義する
 */
@Singleton
@Component(modules = [(ApiModule::class)])
interface ApiComponent {
    fun inject(factory: ApiServiceFactory)
}
