/*
 * Production scheduler source that returns RxJava's Android main-thread scheduler and its shared
 * IO scheduler. Callers that depend on the interface can be given other schedulers instead.
 */
package jp.tallevel.api.di.kotlin

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider: SchedulerProviderInterface {
    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }
}
