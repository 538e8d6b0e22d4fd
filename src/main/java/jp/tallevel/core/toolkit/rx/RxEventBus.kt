/*
 * Process-wide event bus: post delivers any object, serialized across threads, to current
 * subscribers only, and toFlowable(Class) narrows the stream to that type.
 */
package jp.tallevel.core.toolkit.rx

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

object RxEventBus {

    private val eventBus = PublishProcessor.create<Any>().toSerialized()

    fun <T> toFlowable(tClass: Class<T>): Flowable<T> = eventBus.ofType(tClass)

    fun toFlowable(): Flowable<Any> = eventBus

    fun post(event: Any) = eventBus.onNext(event)

    fun hasSubscribers(): Boolean = eventBus.hasSubscribers()
}
