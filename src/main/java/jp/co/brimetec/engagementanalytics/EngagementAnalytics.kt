/*
 * Collects analytics events and hands them to pluggable send services, stamping each one with
 * fixed device and app fields, the current user, a session string, a millisecond timestamp and the
 * ext slot values. A companion `initialize` builds the fixed parameters from the Android context,
 * optionally attaches a Kinesis Firehose service, injects `prefs` and the shared logger, and
 * stores the result as the process-wide instance returned by `getInstance`. Every public send
 * method funnels into `registerEvent`. It builds a `LogItem` through `getCurrentTimeMillis`, which
 * may roll the session first, then records the item in each service and flushes any service whose
 * buffer has reached `bufferSizeByte`. `initialize` must run before `getInstance`, and `prefs`
 * must be assigned before `installEvent` is called.
 */
package jp.co.brimetec.engagementanalytics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.annotation.RawRes
import androidx.annotation.VisibleForTesting
import jp.co.brimetec.engagementanalytics.configparser.ConfigParser
import jp.co.brimetec.engagementanalytics.jwt.JwtUtil
import jp.co.brimetec.engagementanalytics.jwt.MGReJwtUtil
import jp.co.brimetec.engagementanalytics.logger.Logger
import jp.co.brimetec.engagementanalytics.logger.LoggerImpl
import jp.co.brimetec.engagementanalytics.logger.NoOpLoggerImpl
import jp.co.brimetec.engagementanalytics.model.Action
import jp.co.brimetec.engagementanalytics.model.Category
import jp.co.brimetec.engagementanalytics.model.CustomFields
import jp.co.brimetec.engagementanalytics.model.Label
import jp.co.brimetec.engagementanalytics.model.Value
import jp.co.brimetec.engagementanalytics.prefs.Prefs
import jp.co.brimetec.engagementanalytics.prefs.PrefsImpl
import jp.co.brimetec.engagementanalytics.sendservice.FirehoseSetting
import jp.co.brimetec.engagementanalytics.sendservice.KinesisFirehoseSendService
import jp.co.brimetec.engagementanalytics.sendservice.SendServiceInterface
import jp.co.brimetec.engagementanalytics.system.DefaultSystem
import jp.co.brimetec.engagementanalytics.system.SystemInterface
import jp.co.brimetec.engagementanalytics.system.TrueTimeAdjuster

/**
 * `fixedParam` is captured once and copied into every log item, while `userInfo` only seeds the
 * mutable `userCode` and `userId`. `isDebug` selects the initial logger implementation.
 */
class EngagementAnalytics(
    private val fixedParam:FixedParam,
    userInfo: UserInfo?,
    isDebug: Boolean,
    private val systemInterface: SystemInterface = DefaultSystem()
){
    companion object{
        const val CATEGORY_APPLICATION_STRING = "application"
        const val ACTION_SCREEN_NAME_STRING = "view"

        /**
         * A threshold of 0 means every recorded event meets the `>=` check in `registerEvent`, so
         * each service is flushed right after each event.
         */
        private const val DEFAULT_THRESHOLD_FLUSH_BYTE = 0L
        private const val DEFAULT_SESSION_TIMEOUT_SEC = 30 * 60L

        /**
         * Holds the instance returned by `getInstance`. Each `initialize` call overwrites it, and
         * `clearInstance` resets it to null.
         */
        private var _instance:EngagementAnalytics? = null

        @JvmStatic
        fun initialize(
                context: Context,
                @RawRes configXml:Int,
                userInfo: UserInfo? = null,
                isDebug:Boolean = false
        ):EngagementAnalytics{
            // The `!!` turns a null parse result into a NullPointerException instead of returning
            // an instance.
            val result = ConfigParser.toConfig(context,configXml)!!
            return initialize(context,result.config,result.firehoseSetting,userInfo,isDebug)
        }

        @JvmStatic
        fun initialize(
                context: Context,
                config: Config,
                userInfo: UserInfo? = null,
                isDebug:Boolean = false
        ):EngagementAnalytics{
            return initialize(context,config,null,userInfo,isDebug)
        }

        @JvmStatic
        fun initialize(
                context: Context,
                config: Config,
                firehoseSetting: FirehoseSetting? = null,
                userInfo: UserInfo? = null,
                isDebug:Boolean = false
        ):EngagementAnalytics{
            // These globals are set from the companion properties before the instance exists, so
            // changes to `enableTrueTime` or `logger` made after initialize are not pushed here.
            TrueTimeAdjuster.enable = enableTrueTime
            TrueTimeAdjuster.logger = logger

            val fixedParam = FixedParam(
                    config.tenant
                    ,config.service
                    ,config.env
                    ,getAppVersion(context)
                    ,getOs()
                    ,getOsVer()
                    ,getSdk()
                    ,getModel()
            )
            // Debug logging requires both the caller's flag and a debuggable app build. With
            // either one false, the instance starts with `NoOpLoggerImpl`.
            val addDebugFlag = isDebug && isAppDebug(context)

            val instance = EngagementAnalytics(fixedParam,userInfo,addDebugFlag)
            firehoseSetting?.also {
                // If the Firehose service cannot be created, a RuntimeException is logged as a
                // warning and initialization continues with no send services attached.
                try {
                    instance.addService(KinesisFirehoseSendService.createService(
                            context
                            , firehoseSetting.identityPoolId
                            , firehoseSetting.streamName
                            , firehoseSetting.region
                    ))
                }catch (ex:RuntimeException){
                    logger?.logWarn(ex)
                }
            }
            // `prefs` is lateinit, so it is assigned here before the instance is published.
            // Instances built directly through the constructor must set it before calling
            // `installEvent`.
            instance.prefs = PrefsImpl(context)

            // At this point the Firehose service has already copied the instance's own logger in
            // `addService`, so it does not receive this companion logger.
            logger?.also {
                instance.logger = it
            }

            _instance = instance

            return instance
        }

        @JvmStatic
        fun getInstance():EngagementAnalytics{
            _instance?.also { return it }
            throw IllegalStateException("Must initialize EngagementAnalytics before using getInstance()")
        }

        @JvmStatic
        fun tokenToEngagementAnalyticsUser(token:String?):UserInfo?{
            if(token == null) return null

            // The `JwtUtil` format is checked first. If a token matches it but yields no payload,
            // null is returned without trying the `MGReJwtUtil` format.
            if(JwtUtil.isEapToken(token)){
                return JwtUtil.toPayload(token)?.let{
                    UserInfo(it.code, it.userId?.toString())
                }
            }
            if(MGReJwtUtil.isMGReToken(token)){
                return MGReJwtUtil.toPayload(token)?.let{
                    UserInfo(it.tenantCode,it.mgreId)
                }
            }

            return null
        }

        private fun isAppDebug(context: Context):Boolean {
            // Returns false when no application context is available. Otherwise it tests the
            // `FLAG_DEBUGGABLE` bit of the application flags.
            return context.applicationContext?.run {
                0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
            }?:false
        }

        private fun getAppVersion(context: Context):String {
            // Returns the `versionName` of this package. The literal is returned only when
            // `packageManager` is null.
            context.packageManager?.apply {
                return getPackageInfo(context.packageName, 0).versionName
            }
            return "x.y.z"
        }

        private fun getOs():String {
            return "android"
        }

        private fun getOsVer():String {
            // The literal fallbacks here and in `getModel` apply only when the Build field is
            // null.
            return Build.VERSION.RELEASE?:"1.2.3-test"
        }

        private fun getSdk():String {
            return "1.0.1"
        }

        private fun getModel():String {
            return Build.MODEL?:"model_unit_test"
        }

        fun clearInstance(){
            _instance = null
        }

        var enableTrueTime = false

        /**
         * Assigning a non-null logger also replaces the live instance's logger. Assigning null
         * leaves the instance's logger unchanged.
         */
        var logger: Logger? = null
            set(value){
                field = value
                value?.also {
                    _instance?.logger = it
                }
            }
    }

    /**
     * Services copy this logger only when they are added, so a later `setLogger` does not reach
     * services that were already attached.
     */
    private var logger:Logger = if(isDebug){ LoggerImpl() }else{ NoOpLoggerImpl() }
    private var session = createSessionString()
    private val sendServices = mutableListOf<SendServiceInterface>()
    @get:VisibleForTesting
    val services:List<SendServiceInterface> get() = sendServices.toList()
    val currentSession:String get() = session

    private val ext: Ext = Ext.create()

    var bufferSizeByte: Long = DEFAULT_THRESHOLD_FLUSH_BYTE
        set(value) {
            // Negative sizes are clamped to 0, which makes every event flush immediately.
            field = if (value < 0) {0} else {value}
        }
    /**
     * if auto session-reset is enabled second value is greater than zero,
     * default value is 1800 sec
     */
    var sessionTimeoutSec: Long = DEFAULT_SESSION_TIMEOUT_SEC
        set(value) {
            // Zero or negative values are rejected with a log line, and the previous timeout stays
            // in effect.
            if (value > 0) {
                field = value
            }else{
                logger.log("warning: sessionTimeoutSec must be greater than 0")
            }
        }
    /**
     * Starts at construction time, so the first event can already open a new session if it arrives
     * more than `sessionTimeoutSec` after the instance was created.
     */
    private var lastEventMillsAt = systemInterface.currentTimeMillis()

    lateinit var prefs:Prefs

    var userCode: String? = userInfo?.userCode

    var userId: String? = userInfo?.userId

    /**
     * True only when both `userCode` and `userId` are non-null and non-blank. A blank code with a
     * valid id counts as no user.
     */
    private val hasUserInfo: Boolean get() = userCode.isNullOrBlank().not() && userId.isNullOrBlank().not()

    /**
     * set user info to all services
     * user info can be null
     * therefore can be used to remove user info
     */
    fun setUser(userInfo: UserInfo?): EngagementAnalytics {
        // Null `userInfo` clears both fields, and each service is still notified with null.
        userCode = userInfo?.userCode
        userId = userInfo?.userId

        // set userinfo to sendServices
        services.forEach {it.onSetUserInfo(userInfo)}

        return this
    }

    fun addService(service:SendServiceInterface): EngagementAnalytics {
        // Services are deduplicated by `hashCode`, so two distinct services with equal hash codes
        // cannot both be added.
        if(sendServices.map { it.hashCode() }.contains(service.hashCode())){
            // already added
            return this
        }

        // set logger
        service.logger = this.logger

        // add service
        sendServices.add(service)

        // A service added after `setUser` is brought up to date here. Without user info it
        // receives no call at all, not even one with null.
        if(hasUserInfo){
            // with user info
            service.onSetUserInfo(UserInfo(userCode,userId))
        }
        return this
    }

    fun removeService(service:SendServiceInterface): EngagementAnalytics {
        // The service is stopped before it is removed, even if it was never added.
        service.stop()
        sendServices.remove(service)
        return this
    }

    fun removeAllServices(): EngagementAnalytics {
        sendServices.forEach { it.stop() }
        sendServices.clear()
        return this
    }

    fun setLogger(logger:Logger){
        this.logger = logger
    }

    private fun log(message:String){
        logger.log(message)
    }

    private fun createSessionString(): String {
        return systemInterface.sessionString()
    }

    private fun createLogItem(
            category:String, action:String, label:String? = null, value:String? = null,
            customFields:CustomFields? = null, logType: String): LogItem {

        // Reading the time first can start a new session, so the `session` captured below already
        // reflects any timeout rollover.
        val currentTimeMillis = getCurrentTimeMillis()
        val currentTimeSeconds = currentTimeMillis / 1000
        // Each log item takes this millisecond text in the position between ext values 1 and 3,
        // instead of ext value 2. For example, 1700000000123 ms gives seconds 1700000000 and text
        // "1700000000123".
        val currentTimeMillisText = "${currentTimeMillis}"

        return LogItem(
                fixedParam.tenant, fixedParam.service, fixedParam.env, fixedParam.appVer
                ,fixedParam.os, fixedParam.osVer, fixedParam.sdk, fixedParam.model
                ,userId, userCode
                ,currentTimeSeconds,session,category
                ,action,label,value,ext.getValue(1)
                ,currentTimeMillisText,ext.getValue(3)
                ,ext.getValue(4),ext.getValue(5)
                ,ext.getValue(6),ext.getValue(7)
                ,ext.getValue(8),ext.getValue(9),ext.getValue(10)
                ,ext.getValue(11),ext.getValue(12),ext.getValue(13)
                ,ext.getValue(14),ext.getValue(15),ext.getValue(16)
                ,ext.getValue(17),ext.getValue(18),ext.getValue(19)
                ,ext.getValue(20),customFields?.keyValues, logType = logType)
    }

    /**
     * `logType` defaults to "BuiltIn". Only the `sendCustomEvent` path passes a different value,
     * with "Custom" as its default.
     */
    private fun registerEvent(category:String, action:String, label:String? = null, value:String? = null, customFields: CustomFields? = null, logType: String = "BuiltIn"){
        val logItem = createLogItem(category,action,label,value, customFields, logType)
        sendServices.forEach {
            it.recordLog(logItem)
            logger.log("current buffering size = ${it.getBufferingSize()}, " +
                    "bufferSize = ${bufferSizeByte}, $it")
            // Flushing is decided per service. For example, with a threshold of 1024, a service
            // buffering 900 bytes keeps its data, while one at 1100 bytes is flushed.
            if(it.getBufferingSize() >= bufferSizeByte){
                flush(it)
            }
        }
        log("registered: ${logItem.toJsonString()}")
    }

    /**
     * get current time in milli-sec with session check
     */
    private fun getCurrentTimeMillis(newSession: Boolean = false): Long {
        val now = systemInterface.currentTimeMillis()

        // The comparison is strictly greater than. With a 1800-second timeout and a last event at
        // time 0, an event at 1,800,000 ms keeps the session, while one at 1,800,001 ms starts a
        // new one.
        val isSessionTimeout = now - lastEventMillsAt > sessionTimeoutSec * 1000
        val isEnableSession = newSession || isSessionTimeout
        if(isEnableSession){
            startNewSession()
        }

        // Any event, including one that just rolled the session, resets the idle clock.
        lastEventMillsAt = now

        return now
    }

    data class FixedParam(
            val tenant:String,
            val service:String,
            val env:String,
            val appVer:String,
            val os:String,
            val osVer:String,
            val sdk:String,
            val model:String
    )

    /**
     * start new Session.
     * @param clearExtValues if this value is true. clear all ext values.
     */
    fun startNewSession(clearExtValues: Boolean = false){
        /**
         * Ext values are cleared only on explicit request. Timeout-driven rollovers from
         * `getCurrentTimeMillis` keep them.
         */
        if(clearExtValues){
            clearExtValues()
            log("ext values cleared")
        }
        /**
         * Only the session string changes here. `lastEventMillsAt` is left as is, so the next
         * event measures idle time from the previous event.
         */
        session = createSessionString()
        log("new session started")
    }

    /**
     * set ext fields value
     * @param key see Ext.Type
     * @param value can be null
     */
    fun setExtValue(key: Ext.Type, value:String?){
        ext.setValue(key,value)
    }

    fun getExtValue(key: Ext.Type):String?{
        return ext.getValue(key)
    }

    /**
     * clear all ext values
     */
    fun clearExtValues(){
        ext.clear()
    }

    /**
     * send event with category CATEGORY_APPLICATION_STRING
     */
    @Deprecated("use sendApplicationEvent(Action, Label?, Value?)")
    fun sendApplicationEvent(action:String,label:String? = null,value:String? = null){
        sendApplicationEvent(Action(action), Label(label), Value(value))
    }

    /**
     * send event with category CATEGORY_APPLICATION_STRING,
     * flushes when buffering is enabled
     */
    fun sendApplicationEvent(action: Action, label: Label? = null, value: Value? = null, customFields: CustomFields? = null){
        sendEvent(Category(CATEGORY_APPLICATION_STRING), action, label, value, customFields)

        // This flush covers all services. With a positive threshold, application events therefore
        // never stay buffered, even below the size limit. With a threshold of 0, `registerEvent`
        // has already flushed them.
        if(bufferSizeByte > 0){
            flush()
        }
    }

    /**
     * send launched log only installed at
     */
    fun installEvent(){
        // The flag is written only after the event has been handed to the services, so the install
        // event is sent once per `prefs` store.
        if(!prefs.isInstalled){
            sendApplicationEvent(Action("start"), Label("install"))
            prefs.isInstalled = true
        }
    }

    fun pushEvent(id:String){
        sendApplicationEvent(Action("start"), Label("push"), Value(id))
    }

    fun inStoreEvent(storeCode:String? = null){
        sendApplicationEvent(Action("start"), Label("in_store"), Value(storeCode))
    }

    fun loginEvent(){
        // The warning is only logged. The event is sent either way, carrying whatever user fields
        // are currently set.
        if(hasUserInfo.not()){
            logger.log("[WARNING] ***** loginEvent should be called with user_id and user_code *****")
        }
        sendApplicationEvent(Action("user_type"), Label("member"))
    }

    fun logoutEvent(){
        if(hasUserInfo.not()){
            logger.log("[WARNING] ***** logoutEvent should be called with user_id and user_code *****")
        }
        sendApplicationEvent(Action("user_type"), Label("guest"))
    }

    fun newUserEvent(){
        sendApplicationEvent(Action("start"), Label("new_user"))
    }

    /**
     * send event
     * using action and category
     */
    @Deprecated("use sendEvent(Category, Action, Label?, Value?)")
    fun sendEvent(category: String, action:String, label:String? = null, value:String? = null){
        registerEvent(category, action, label, value)
    }

    fun sendEvent(category: Category, action: Action, label: Label? = null, value: Value? = null, customFields: CustomFields? = null){
        registerEvent(category.category, action.action, label?.label, value?.value, customFields)
    }

    fun sendEvent(event: Event){
        // Null label and value are still wrapped in `Label` and `Value`, so their inner values
        // reach `registerEvent` as null.
        sendEvent(Category(event.category), Action(event.action), Label(event.label), Value(event.value), event.customFields)
    }

    fun sendCustomEvent(event: Event, logType: String = "Custom"){
        sendCustomEvent(event.category, event.action, event.label, event.value, event.customFields, logType)
    }

    fun sendCustomEvent(
            category: String, action:String, label:String? = null, value:String? = null,
            customFields: CustomFields? = null, logType: String = "Custom") {
        registerEvent(category, action, label, value, customFields, logType)
    }

    fun sendScreenName(screenView: ScreenView) {
        sendScreenName(screenView.screenName, screenView.label, screenView.value, screenView.customFields)
    }
    /**
     * send screen name
     * using action = ACTION_SCREEN_NAME_STRING
     */
    fun sendScreenName(screenName:String, label:String? = null, value:String? = null, customFields: CustomFields? = null){
        // The screen name is placed in the category field, and the action is always
        // `ACTION_SCREEN_NAME_STRING`.
        registerEvent(screenName, ACTION_SCREEN_NAME_STRING, label, value, customFields)
    }

    /**
     * set ext fields value by number
     */
    fun setExtValue(@Ext.Number key:Int, value:String?){
        ext.setValue(key, value)
    }

    fun getExtValue(@Ext.Number key:Int):String?{
        // Returns the slot value, or null when the slot is empty.
        ext.getValue(key)?.also { return it }
        return null
    }

    /**
     * Flushes every service regardless of its buffering size, unlike the threshold check in
     * `registerEvent`.
     */
    fun flush(){
        sendServices.forEach { flush(it)}
    }

    private fun flush(sendService:SendServiceInterface){
        log("${sendService} flushing: buffer size = ${sendService.getBufferingSize()}")
        sendService.flush()
    }
}
