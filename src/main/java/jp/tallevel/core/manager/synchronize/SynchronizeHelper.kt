/*
 * Tracks the result of the server sync call and hands it to waiting callers. The result setters
 * store a value in a StateFlow and record the time. startWhenReady collects that flow and delivers
 * the first non-null result, or TimeOut if nothing arrives within the configured seconds.
 * updateIfExpired clears the result and asks the sync manager to call again once the configured
 * hours have passed. The single shared instance comes from get().
 */
package jp.tallevel.core.manager.synchronize

import android.os.SystemClock
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class SynchronizeHelper internal constructor(
    private val syncManager: SynchronizeApiManagerInterface? = MGReBaseApplication.getInstance()
        .commonFunctionalityLocator.synchronizeApiManager,
    private val resourceUtils: ResourceUtils = ResourceUtils
) {
    // タイムアウト時間（秒）
    internal fun getTimeoutSec(): Int {
        return resourceUtils.getInteger(R.integer.synchronize_timeout_seconds)
    }

    // 期限切れ（時間）
    private fun getExpireHours(): Int {
        return resourceUtils.getInteger(R.integer.synchronize_expire_hours)
    }

    // 初期値
    private var isSynchronized: SynchronizeResult? = null
    /**
     * Elapsed milliseconds at the last setValue call; it stays null until the first call, so
     * isExpired reports true.
     */
    private var lastUpdatedAt: Long? = null

    /**
     * 同期APIコール済か、タイムアウトしたか、を返す
     */
    private val isSyncFlow = MutableStateFlow(isSynchronized)

    private fun setSynchronized(value: SynchronizeResult?) {
        setValue(value)
        isSynchronized = value
    }

    // 同期APIコール完了のフラグ更新
    fun completed() {
        setSynchronized(SynchronizeResult.Completed(succeeded = true))
    }

    fun completed(error: MGReError) {
        setSynchronized(SynchronizeResult.Completed(succeeded = false, error = error))
    }

    fun notRequired() {
        setSynchronized(SynchronizeResult.NotRequired)
    }

    fun excepted(error: MGReError) {
        setSynchronized(SynchronizeResult.Exception(error))
    }

    fun updateIfExpired() {
        if (isExpired()) {
            // Setting null still records the current time, so the next expiry is counted from this
            // reset.
            setSynchronized(null)
            syncManager?.synchronize()
        }
    }

    /**
     * 同期APIコールをしてからの経過時間が、指定期間を経過したかを確認する
     */
    private fun isExpired(): Boolean {
        val timeUdpatedAt = lastUpdatedAt ?: return true
        // For example, 24 expire hours gives a limit of 86,400,000 ms; a difference exactly equal
        // to the limit is not yet expired.
        return getCurrentMillis() - timeUdpatedAt > getExpireHours() * 3600 * 1000
    }

    fun startWhenReady(scope: CoroutineScope, block: (SynchronizeResult) -> Unit) {
        // managerが同期APIコールを許可していない場合は同期不要として即時コールバック
        if (syncManager != null && !syncManager.isAllowed()) {
            block(SynchronizeResult.NotRequired)
            return
        }

        // コールバック呼び出し
        scope.launch {
            // A StateFlow gives its current value to a new collector, so a result set before this
            // call is delivered at once; cancel() ends this collector after the first delivery.
            isSyncFlow.collect {
                if(it != null) {
                    block(it)
                    cancel()
                }
            }
        }

        // タイムアウトの制御
        scope.launch {
            // Every new value re-enters select, so the timeout runs only while no result has
            // arrived (null), and stops once any result has been handed to the callback.
            isSyncFlow.collectLatest { result ->
                select<Unit> {
                    if (result == null) {
                        // Seconds are turned into milliseconds, so 10 becomes 10,000 ms; cancel()
                        // here stops only this timeout coroutine.
                        onTimeout(getTimeoutSec() * 1000L) {
                            MGReLogger.w("SynchronizeHelper: timeout(${getTimeoutSec()})")
                            block(SynchronizeResult.TimeOut)
                            cancel()
                        }
                    }
                }
            }
        }
    }

    private fun setValue(value: SynchronizeResult?) {
        lastUpdatedAt = getCurrentMillis()
        // A StateFlow does not notify collectors when the new value equals the current one.
        isSyncFlow.value = value
        MGReLogger.d("Synchronized: $value")
    }

    private fun getCurrentMillis(): Long {
        // Time since boot keeps counting during sleep and does not change when the wall clock is
        // set.
        return SystemClock.elapsedRealtime()
    }

    private fun debugSetValue(value: SynchronizeResult?) {
        CoroutineScope(Dispatchers.Default).launch {
            delay(11_000L)
            setValue(value)
        }
    }

    companion object {
        private var _instance: SynchronizeHelper? = null
        fun get(): SynchronizeHelper {
            // Locking on the companion gives concurrent first callers the same instance.
            synchronized(this) {
                _instance?.let {
                    return it
                } ?: run {
                    return SynchronizeHelper().apply {
                        _instance = this
                    }
                }
            }
        }
    }
}
