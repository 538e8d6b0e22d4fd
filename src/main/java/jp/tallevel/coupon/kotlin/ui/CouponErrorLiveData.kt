/*
 * A MutableLiveData whose setValue skips normal dispatch and hands each value straight to one
 * currently started observer. Each observer's started state is tracked per lifecycle through
 * ON_START and ON_STOP.
 */
package jp.tallevel.coupon.kotlin.ui

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CouponErrorLiveData<T>: MutableLiveData<T>() {

    /**
     * Insertion-ordered, so setValue picks the earliest-added observer that is still started.
     */
    private val activeObservers = mutableSetOf<Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (activeObservers.contains(observer)) {
                observer.onChanged(it)
            }
        }
        owner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        activeObservers.add(observer)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        activeObservers.remove(observer)
                    }

                    else -> Unit
                }
            },
        )
    }

    @MainThread
    override fun setValue(value: T) {
        activeObservers.iterator().let {
            if (it.hasNext()) {
                // Only that first observer receives the value; with none started, nothing is
                // delivered.
                it.next().onChanged(value)
            }
        }
    }
}
