/*
 * Provides a process-wide clock that reads TrueTime's network-corrected time once a background
 * sync succeeds, and the system clock otherwise. The companion holds one lazily created instance.
 * Either init or the first now call builds it, and construction starts the sync only when enable
 * is already true.
 */
package jp.co.brimetec.engagementanalytics.system

import com.instacart.library.truetime.TrueTime
import jp.co.brimetec.engagementanalytics.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TrueTimeAdjuster(
    logger: Logger? = null
){
    companion object {
        private var instance: TrueTimeAdjuster? = null
        var logger: Logger? = null
        /**
         * This flag is read at construction and on every now call, so it must be true before the
         * instance is created for any sync to start.
         */
        var enable: Boolean = false

        fun init(logger: Logger? = Companion.logger) {
            if (instance != null) {
                return
            }

            instance = TrueTimeAdjuster(logger)
        }

        fun now(): Long {
            val adjuster = instance
            return if (adjuster != null) {
                adjuster.now()
            } else {
                synchronized(this) {
                    val newAdjuster = TrueTimeAdjuster(logger)
                    instance = newAdjuster
                    newAdjuster.now()
                }
            }
        }
    }

    /**
     * The IO coroutine sets this after TrueTime initializes. It stays false if the sync throws,
     * which keeps now on the system clock.
     */
    private var initialized = false

    init {
        initialize(logger)
    }

    private fun initialize(logger: Logger? = null) {
        if (!enable) { return }

        // Synchronize with the NTP server in the background; failures fall back to system time
        GlobalScope.launch(Dispatchers.IO) {
            try {
                TrueTime.build().initialize()
                initialized = true
            } catch (e: Exception) {
            }
        }
    }

    fun now(): Long {
        return if (initialized && enable) {
            try {
                TrueTime.now().time
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }
    }
}
