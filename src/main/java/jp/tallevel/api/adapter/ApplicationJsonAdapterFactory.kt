/*
 * Holds one shared Moshi KotlinJsonAdapterFactory, which builds adapters for Kotlin classes
 * through reflection.
 */
package jp.tallevel.api.adapter

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object ApplicationJsonAdapterFactory {
    //moshi を kotlin のリフレクション機能を利用して使用するための記述
    val INSTANCE: KotlinJsonAdapterFactory = KotlinJsonAdapterFactory()
}
