/*
 * Sends analytics log items to an Amazon Kinesis Data Firehose stream in two stages. recordLog
 * cuts an item's label and value down through mapLogItem and saves it as JSON in a
 * KinesisFirehoseRecorder, which buffers it locally. flush later uploads everything buffered,
 * running on a background executor. createService wires the recorder to the app cache directory
 * and to Cognito credentials taken from a FirehoseSetting. An optional logger receives progress
 * messages and warnings, and items must be recorded before the flush that is meant to send them.
 */
package jp.co.brimetec.engagementanalytics.sendservice

import android.content.Context

import com.amazonaws.AmazonClientException
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import com.amazonaws.services.kinesisfirehose.model.ServiceUnavailableException

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level

import jp.co.brimetec.engagementanalytics.LogItem
import jp.co.brimetec.engagementanalytics.UserInfo
import jp.co.brimetec.engagementanalytics.logger.Logger
import jp.co.brimetec.engagementanalytics.toJsonString

class KinesisFirehoseSendService(
        private val setting: FirehoseSetting,
        private val firehoseRecorder: KinesisFirehoseRecorder,
        private val executor: ExecutorService = Executors.newCachedThreadPool()
): SendServiceInterface
{
    // These are the character limits mapLogItem applies. It reads them at call time, so a change
    // affects only items recorded afterwards.
    var maxLabelLength = DEFAULT_LABEL_LENGTH
    var maxValueLength = DEFAULT_VALUE_LENGTH

    init {
        // Enables every java.util.logging level for the AWS SDK's loggers across the whole
        // process, each time a service is constructed.
        java.util.logging.Logger.getLogger("com.amazonaws").level = Level.ALL
    }

    // Identity comes from the setting alone, so services sharing pool, stream and region hash
    // alike, and equals compares only hash codes.
    override fun hashCode(): Int = setting.hashCode()
    override fun equals(other: Any?): Boolean = other != null && hashCode() == other.hashCode()

    // Stores the item locally under the configured stream; no upload happens until flush submits
    // the buffered records.
    override fun recordLog(log: LogItem) {
        mapLogItem(log)?.let { mapped ->
            firehoseRecorder.saveRecord(mapped.toJsonString(), setting.streamName)
            log("firehose: saveRecord called")
        } ?: log("firehose: skip saveRecord: $log")
    }

    // Runs the upload on the executor so the caller returns at once. AWS client errors and
    // service-unavailable errors are only logged, while unexpected throwables are logged and then
    // rethrown.
    override fun flush() {
        executor.submit {
            try {
                log("firehose: start submitAllRecords()")
                val startTime = System.currentTimeMillis()
                firehoseRecorder.submitAllRecords()
                val diffTime = System.currentTimeMillis() - startTime
                log("firehose: done submitAllRecords()  (${diffTime}ms)")
            } catch (e: Throwable) {
                when (e) {
                    is AmazonClientException -> logWarn(e)
                    is ServiceUnavailableException -> logWarn(e)
                    // 想定外の例外は記録してから再送出する
                    else -> throw e.apply { logWarn(this) }
                }
            }
        }
    }

    // Reports the bytes the recorder holds on disk for records saved but not yet submitted.
    override fun getBufferingSize(): Long {
        return firehoseRecorder.diskBytesUsed
    }

    // Items with neither label nor value pass through unchanged. Otherwise, each present string
    // longer than its limit keeps only its first characters: a 200-character label under the
    // default 128 keeps its first 128, and nulls stay null.
    override fun mapLogItem(logItem: LogItem): LogItem = when {
        (logItem.label == null && logItem.value == null) -> logItem
        else -> logItem.copy(
                label = logItem.label?.let { label ->
                    if (label.length > maxLabelLength) label.take(
                            maxLabelLength) else label
                },
                value = logItem.value?.let { value ->
                    if (value.length > maxValueLength) value.take(
                            maxValueLength) else value
                }
        )
    }

    private fun log(message: String) {
        logger?.log(message)
    }

    private fun logWarn(e: Throwable) {
        logger?.logWarn(e)
    }

    // Optional sink for diagnostics; while it is null, log and logWarn do nothing.
    override var logger: Logger? = null

    // Performs the same upload as flush, but hands null or the caught throwable to the callback on
    // the executor thread instead of logging.
    fun testOnlyFlush(callback: FlushCallback) {
        executor.submit {
            try {
                firehoseRecorder.submitAllRecords()
                callback.done(null)
            } catch (e: Throwable) {
                callback.done(e)
            }
        }
    }

    interface FlushCallback {
        fun done(e: Throwable?)
    }

    companion object {
        private const val TAG = "FirehoseSendService"
        /**
         * Default cut-off lengths, in characters, for the label and the value.
         */
        const val DEFAULT_LABEL_LENGTH = 128
        const val DEFAULT_VALUE_LENGTH = 128

        /**
         * Builds the recorder over context.cacheDir with Cognito caching credentials for the
         * identity pool. The region defaults to AP_NORTHEAST_1, and JvmOverloads gives Java
         * callers a three-argument form.
         */
        @JvmStatic @JvmOverloads
        @Throws(RuntimeException::class)
        fun createService(
                context: Context, identityPoolId: String, streamName: String,
                region: Regions = Regions.AP_NORTHEAST_1
        ): KinesisFirehoseSendService {
            val setting = FirehoseSetting(
                    identityPoolId = identityPoolId, streamName = streamName, region = region)

            return KinesisFirehoseSendService(
                    setting = setting,
                    firehoseRecorder = KinesisFirehoseRecorder(
                            context.cacheDir,
                            setting.region,
                            CognitoCachingCredentialsProvider(context,
                                    setting.identityPoolId, setting.region)))
        }
    }
}
