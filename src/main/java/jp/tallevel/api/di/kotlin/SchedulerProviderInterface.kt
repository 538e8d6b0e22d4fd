/*
 * Abstraction over the main-thread and IO schedulers, so implementations can be swapped.
 */
package jp.tallevel.api.di.kotlin

import io.reactivex.Scheduler

interface SchedulerProviderInterface {
    fun mainThread(): Scheduler
    fun io(): Scheduler
}
