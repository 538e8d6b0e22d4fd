/*
 * Counts down from a time limit by posting a repeating Runnable to a Handler (the main looper by
 * default) and reports remaining milliseconds to a listener until they reach zero. start records
 * the base time and posts the first tick. Each tick recomputes elapsed and remaining time from
 * SystemClock.elapsedRealtime rather than summing intervals, so late ticks do not accumulate
 * drift. The two frequency switches change the interval used for later ticks, and clear resets the
 * counters and cancels the pending tick.
 */
package jp.tallevel.core.toolkit

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Handlerで周期的に残り時間を通知するカウントダウンタイマー
 */
open class MGReCountDownTimer(
    private val givenStartAtMills: Long? = null,
    private val handler: Handler = Handler(Looper.getMainLooper()),
) {
    interface CountDownListener {
        fun onStart(startAtMills: Long) {}
        fun onTick(remainingMills: Long)
        fun onFinish() {}
    }

    private var countDownListener: CountDownListener? = null

    var tickMills: Long = 200L

    var lowFreqTickMills: Long = 15_000L

    /**
     * Stays at Long.MAX_VALUE until the first tick runs.
     */
    var remainingMills: Long = Long.MAX_VALUE
        private set

    var elapsedMills: Long = 0L
        private set

    private var timeLimitSec: Long = Long.MAX_VALUE

    private var startAt: Long = Long.MIN_VALUE

    private var lowFreq: Boolean = false

    var isRunning: Boolean = false
        private set

    var isFinished: Boolean = false
        private set

    /**
     * Interval used for each reposting, read fresh so that a frequency switch affects the next
     * post.
     */
    private val nextTick: Long
        get() {
            return if (lowFreq) {
                lowFreqTickMills
            } else {
                tickMills
            }
        }

    private val runnable = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            elapsedMills = now - startAt
            // For example, a 60 s limit started at 1000 ms and ticked at 31000 ms gives elapsed
            // 30000 and remaining 30000. Once remaining is zero or below, the runnable fires
            // onFinish and stops reposting.
            remainingMills = timeLimitSec * 1000L - elapsedMills
            if (remainingMills > 0) {
                countDownListener?.onTick(remainingMills)
                handler.postDelayed(this, nextTick)
            } else {
                countDownListener?.onFinish()
                isRunning = false
                isFinished = true
            }
        }
    }

    private fun resetVals() {
        elapsedMills = 0
        remainingMills = Long.MAX_VALUE
        timeLimitSec = Long.MAX_VALUE
        startAt = Long.MAX_VALUE
        isRunning = false
        isFinished = false
    }

    /**
     * Drops the pending tick and reposts it after the new interval, so the next tick arrives a
     * full interval after the switch.
     */
    private fun switch() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, nextTick)
    }

    fun clear() {
        // lowFreq and the listener survive a clear.
        resetVals()
        handler.removeCallbacks(runnable)
    }

    fun switchToLowFreq() {
        if (!lowFreq && isRunning) {
            lowFreq = true
            // 保留中のtickを破棄し新しい周期で再登録する
            switch()
        }
    }

    fun switchToDefaultFreq() {
        if (lowFreq && isRunning) {
            lowFreq = false
            // 保留中のtickを破棄し新しい周期で再登録する
            switch()
        }
    }

    fun start(timeLimitSec: Long, listener: CountDownListener? = null) {
        this.countDownListener = listener
        this.timeLimitSec = timeLimitSec
        // givenStartAtMillsが指定されている場合そちらを利用する
        this.startAt = givenStartAtMills ?: SystemClock.elapsedRealtime()
        this.countDownListener?.onStart(startAt)
        // The first tick waits one interval. A givenStartAtMills earlier than now makes that tick
        // already count the time since that earlier point.
        handler.postDelayed(runnable, nextTick)
        isRunning = true
    }
}
