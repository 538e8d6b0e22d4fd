/*
 * Runs a coupon countdown and exposes it as LiveData. start passes a time limit to
 * MGReCountDownTimer, whose callbacks save the start time in the saved state, publish the
 * remaining time as "mm:ss" and flag completion. The screen forwards onResume and onPause to
 * change the tick frequency, and the timer is cleared along with the ViewModel.
 */
package jp.tallevel.coupon.kotlin.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import jp.tallevel.core.toolkit.MGReCountDownTimer

class CouponCountDownViewModel(handle: SavedStateHandle) : ViewModel() {

    companion object {
        private const val KEY_START_AT_MILLIS = "key_start_at_mills"
    }

    /**
     * Built with the start time saved under the key that startAtMills writes, which is null until
     * a countdown has started.
     */
    private val countDownTimer: MGReCountDownTimer = MGReCountDownTimer(handle.getLiveData<Long>(KEY_START_AT_MILLIS).value)

    private var startAtMills = handle.getLiveData<Long?>(KEY_START_AT_MILLIS, null)

    private val _elapsedString = MutableLiveData<String>("")
    val elapsedString: LiveData<String> = _elapsedString

    private val _finishedLiveData = MutableLiveData(false)
    val finishedLiveData: LiveData<Boolean> = _finishedLiveData

    val isFinished: Boolean
        get() = countDownTimer.isFinished

    override fun onCleared() {
        countDownTimer.clear()
    }

    fun start(timeLimitSec: Long, listener: OnFinishedListener? = null) {
        countDownTimer.start(timeLimitSec, object : MGReCountDownTimer.CountDownListener {
            override fun onStart(startAtMills: Long) {
                this@CouponCountDownViewModel.startAtMills.value = startAtMills

                _finishedLiveData.value = false
            }

            override fun onTick(remainingMills: Long) {
                _elapsedString.value = getFormattedElapsedTime(remainingMills)
            }

            // The caller's listener runs before the display becomes 00:00 and finishedLiveData
            // turns true.
            override fun onFinish() {
                listener?.let {
                    it.onFinished()
                }

                _elapsedString.value = getFormattedElapsedTime(0L)
                _finishedLiveData.value = true
            }
        })

        // Shows the full limit before the first tick; 180 s gives "03:00".
        _elapsedString.value = getFormattedElapsedTime(timeLimitSec * 1000L)
    }

    fun onResume() {
        countDownTimer.switchToDefaultFreq()
    }

    fun onPause() {
        countDownTimer.switchToLowFreq()
    }

    fun clear() {
        countDownTimer.clear()
    }

    private fun getFormattedElapsedTime(remainingMills: Long): String {
        // Adding 500 rounds to the nearest second: 59_400 gives 59 ("00:59") and 59_600 gives 60
        // ("01:00").
        val totalSeconds: Long = (remainingMills + 500L) / 1000L
        val minutes = totalSeconds / 60L
        val seconds = totalSeconds % 60L
        return "%02d:%02d".format(minutes, seconds)
    }

    fun interface OnFinishedListener {
        fun onFinished()
    }
}
