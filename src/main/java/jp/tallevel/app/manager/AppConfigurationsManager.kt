/*
 * Fetches the app configuration from the server, saves it to preferences and posts an event on the
 * event bus for each section whose value changed. getMaybe sends the request on the io scheduler;
 * on success updateAppConfigurations compares each stored section with the incoming one,
 * overwrites the stored copy, then posts change events through the main looper. The getters read
 * preferencesManager on every call, so they reflect whatever was last saved or null when nothing
 * is stored. resourceUtils and preferencesManager are mutable so their sources can be replaced,
 * and getMaybe starts no request while loading is true.
 */
package jp.tallevel.app.manager

import android.os.Handler
import android.os.Looper
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.AppConfigurationsApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.event.CouponSettingChangeEvent
import jp.tallevel.app.event.FavoriteBrandChangeEvent
import jp.tallevel.app.event.ItemSettingChangeEvent
import jp.tallevel.app.event.RxFavoriteStoreSettingChangeEvent
import jp.tallevel.app.event.SideMenuSettingChangeEvent
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.brand.BrandPageTab
import jp.tallevel.brand.BrandPageTabInterface
import jp.tallevel.contents.ContentListTabInterface
import jp.tallevel.contents.ContentsConfigurations
import jp.tallevel.core.R
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.BrandSetting
import jp.tallevel.datamodel.CouponSetting
import jp.tallevel.datamodel.FavoriteStoreSetting
import jp.tallevel.datamodel.ItemSetting
import jp.tallevel.datamodel.NewsSetting
import jp.tallevel.datamodel.OptionSetting
import jp.tallevel.datamodel.SideMenuSetting
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.StaffStartPageTab
import jp.tallevel.staffstart.StaffStartPageTabInterface

object AppConfigurationsManager : ApiReceiver {

    /**
     * Read by getMaybe to skip a request; this manager is passed to the response observer as its
     * ApiReceiver.
     */
    override var loading: Boolean = false

    /** Getは差し替え可能 */
    var resourceUtils: ResourceUtils = ResourceUtils

    /** プリファレンスを上書きしたいときに使う */
    var preferencesManager: SharedPreferencesManager = SharedPreferencesManager.getInstance()

    /**
     * Emits the fetched configuration on success and completes empty, with no request, while
     * loading is true or when the user is not authorized and forceUpdate is false; a failed
     * request is logged and also completes empty instead of emitting an error. Example: an
     * unauthorized user with forceUpdate true still gets a request, because the `or` is true.
     */
    @JvmOverloads
    fun getMaybe(forceUpdate: Boolean = false): Maybe<AppConfigurations> {
        return Maybe.create<AppConfigurations> { emitter ->

            val canUpdate = AccountManager.isAuthorized() or forceUpdate
            if (loading || !canUpdate) {
                emitter.onComplete()
                return@create
            }

            // The request is subscribed on the io scheduler, so the success callback and the
            // preference write may run off the main thread; the events below are therefore handed
            // to the main looper.
            ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java)
                .get()
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<AppConfigurations, ApiResponse<AppConfigurations>>(
                    this@AppConfigurationsManager
                ) {
                    override fun onRequestSuccess(content: AppConfigurations) {
                        // The save happens before onSuccess, so a subscriber that reads the
                        // getters on success sees the new values.
                        updateAppConfigurations(content)
                        emitter.onSuccess(content)
                    }

                    override fun onRequestError(error: MGReError) {
                        MGReLogger.d("アプリ設定情報の取得に失敗: ${error.message}")
                        emitter.onComplete()
                    }
                })
        }
    }

    /**
     * Fire-and-forget refresh that requests only when authorized; the result is dropped and any
     * error is swallowed by onErrorComplete.
     */
    fun update() {
        getMaybe()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Like update, but requests even without authorization; it is still skipped while loading is
     * true.
     */
    fun forceUpdate() {
        getMaybe(true)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Fetches only when the prefetch_app_config resource flag is true.
     */
    fun prefetchIfNeeded() {
        if (resourceUtils.getBoolean(R.bool.prefetch_app_config)) {
            forceUpdate()
        }
    }

    /**
     * Reads the stored news setting, or the default when none is stored; an index outside
     * bottomItems gives an empty list, e.g. with three bottom items both -1 and 3 return empty.
     */
    internal fun getNewsTabSetting(index: Int): List<ContentListTabInterface> {
        val newsSetting = loadNewsSetting()
        return if (index >= 0 && index < newsSetting.bottomItems.size) {
            newsSetting.contentSettings[index]
        } else {
            emptyList()
        }
    }

    /**
     * Fallback news setting used by loadNewsSetting when preferences hold none, built on first
     * use.
     */
    private val DEFAULT_NEWS_SETTING by lazy { ContentsConfigurations.defaultNewsSetting }

    /**
     * Every comparison runs before the save because each one reads the stored value; run after the
     * save, all of them would compare the new value with itself and report no change. Events then
     * carry values read back from preferences, which are the new ones, and sections whose values
     * are equal post nothing.
     */
    fun updateAppConfigurations(appConfigurations: AppConfigurations) {
        val isModifiedNewsSetting = isModifiedNewsSetting(appConfigurations)
        val isModifiedFavoriteStoresSetting = isModifiedFavoriteStoresSetting(appConfigurations)
        val isModifiedTopCategory = isModifiedTopCategorySetting(appConfigurations)
        val isModifiedBrandSetting = isModifiedBrandSetting(appConfigurations)
        val isModifiedSideMenu = isModifiedSideMenu(appConfigurations)
        val isModifiedStaffStartSetting = isModifiedStaffStartSetting(appConfigurations)
        val isModifiedCouponSetting = isModifiedCouponSetting(appConfigurations)

        // プリファレンスに保存
        preferencesManager.setAppConfigurations(appConfigurations)

        if (isModifiedNewsSetting) {
            publishChangeEvent(loadNewsSetting())
        }

        if (isModifiedFavoriteStoresSetting) {
            publishChangeEvent(RxFavoriteStoreSettingChangeEvent(getFavoriteStoreSetting()))
        }

        if (isModifiedTopCategory) {
            publishChangeEvent(ItemSettingChangeEvent(loadItemSetting()))
        }

        // This one bypasses publishChangeEvent and is posted 500 ms later; brandSetting is read
        // when the runnable runs, so a save made during the delay is what gets sent.
        if (isModifiedBrandSetting) {
            // 0.5秒遅らせて通知する
            Handler(Looper.getMainLooper()).postDelayed({
                RxEventBus.post(FavoriteBrandChangeEvent(brandSetting))
            }, 500)
        }

        if (isModifiedSideMenu) {
            publishChangeEvent(SideMenuSettingChangeEvent(
                getSideMenuSetting()
            ))
        }

        if (isModifiedStaffStartSetting) {
            publishChangeEvent(StaffStartEvent.SettingChanges(
                getStaffStartSetting()
            ))
        }

        if (isModifiedCouponSetting) {
            publishChangeEvent(
                CouponSettingChangeEvent(
                getCouponSetting()
            ))
        }
    }

    /**
     * The current value falls back to the default, so with nothing stored, an incoming news
     * setting equal to the default posts no event.
     */
    private fun isModifiedNewsSetting(appConfigurations: AppConfigurations): Boolean {
        val currentSetting = loadNewsSetting()
        val newSetting = appConfigurations.contentsSetting.news
        return isModified(currentSetting, newSetting)
    }

    private fun loadNewsSetting(): NewsSetting {
        return preferencesManager.appConfigurations?.contentsSetting?.news ?: DEFAULT_NEWS_SETTING
    }

    private fun isModifiedFavoriteStoresSetting(appConfigurations: AppConfigurations): Boolean {
        val currentSetting = getFavoriteStoreSetting()
        val newSetting = appConfigurations.contentsSetting.favoriteStore
        return isModified(currentSetting, newSetting)
    }

    fun getFavoriteStoreSetting(): FavoriteStoreSetting? {
        return preferencesManager.appConfigurations?.contentsSetting?.favoriteStore
    }

    fun loadItemSetting(): ItemSetting? {
        return preferencesManager.appConfigurations?.contentsSetting?.item
    }

    private fun isModifiedTopCategorySetting(appConfigurations: AppConfigurations): Boolean {
        val currentSetting = loadItemSetting()
        val newSetting = appConfigurations.contentsSetting.item
        return isModified(currentSetting, newSetting)
    }

    val brandSetting: BrandSetting? get() {
        return preferencesManager.appConfigurations?.contentsSetting?.brand
    }

    val brandTabSetting: List<BrandPageTabInterface> get() {
        val brandSetting = this.brandSetting

        // タブが無ければ表示しない
        return if (brandSetting != null && brandSetting.tabs.isNotEmpty()) {
            BrandPageTab.convert(brandSetting)
        } else {
            emptyList()
        }
    }

    /**
     * Compares enabled state first, where enabled means a brand setting exists and the
     * enable_brand resource is true. Both disabled returns false whatever the content; a flip
     * either way returns true; both enabled compares the values. Example: with enable_brand false,
     * new brand data from the server never posts an event.
     */
    private fun isModifiedBrandSetting(appConfigurations: AppConfigurations): Boolean {
        val newSetting = appConfigurations.contentsSetting.brand
        val newIsEnable = newSetting != null && isBrandEnableByConfig()

        val currentIsEnabled = isBrandEnable()

        if (!currentIsEnabled && !newIsEnable) {
            // 特になにもなかった
            return false
        } else if (currentIsEnabled != newIsEnable) {
            // BrandEnable状態が変わった
            return true
        } else {
            // newIsEnabledがfalseを持っているなら不必要なチェックなので2重チェック
            val currentSetting = brandSetting
            // 値が変わっている場合
            return isModified(currentSetting, newSetting)
        }
    }

    fun isBrandEnable(): Boolean {
        return brandSetting != null // プリファレンスに保存されていて
                && isBrandEnableByConfig() // resourceと合致する
    }

    fun isBrandEnableByConfig(): Boolean {
        return resourceUtils.getBoolean(R.bool.enable_brand)
    }

    private fun isModifiedSideMenu(appConfigurations: AppConfigurations): Boolean {
        val currentSetting = getSideMenuSetting()
        val newSetting = appConfigurations.sideMenu
        return isModified(currentSetting, newSetting)
    }

    fun getSideMenuSetting(): SideMenuSetting? {
        return preferencesManager.appConfigurations?.sideMenu
    }

    private fun isModifiedStaffStartSetting(appConfigurations: AppConfigurations): Boolean {
        val currentSetting = getStaffStartSetting()
        val newSetting = appConfigurations.contentsSetting.staffStart
        return isModified(currentSetting, newSetting)
    }

    fun getStaffStartSetting(): StaffStartSetting? {
        return preferencesManager.appConfigurations?.contentsSetting?.staffStart
    }

    /**
     * Returns an empty list when no staff start setting is stored or it has no tabs; otherwise the
     * tabs come from StaffStartPageTab.convert.
     */
    val staffStartTabSetting: List<StaffStartPageTabInterface> get() {
        val staffStartSetting = getStaffStartSetting()

        // タブが無ければ表示しない
        return if (staffStartSetting != null && staffStartSetting.tabs.isNotEmpty()) {
            StaffStartPageTab.convert(staffStartSetting)
        } else {
            emptyList()
        }
    }

    fun getOptionSetting(): OptionSetting? {
        return preferencesManager.appConfigurations?.options
    }

    // Amazon Pay が使用可能かどうか
    fun isAmazonPayEnabled(): Boolean {
        // False when no options are stored, amazonPay is absent or enabled is null.
        return getOptionSetting()?.amazonPay?.enabled ?: false
    }

    fun getCouponSetting(): CouponSetting? {
        return preferencesManager.appConfigurations?.contentsSetting?.coupon
    }

    private fun isModifiedCouponSetting(appConfigurations: AppConfigurations): Boolean {
        val currentSetting = getCouponSetting()
        val newSetting = appConfigurations.contentsSetting.coupon
        return isModified(currentSetting, newSetting)
    }

    /**
     * Relies on the equals of the setting types; two nulls count as unchanged, and null against
     * any value counts as changed.
     */
    private fun <T> isModified(aValue: T?, bValue: T?): Boolean {
        return aValue != bValue
    }

    /**
     * Handler posts run in the order they were posted, so subscribers receive these events on the
     * main thread in that order, ahead of the delayed brand event.
     */
    private fun publishChangeEvent(event: Any) {
        Handler(Looper.getMainLooper()).post {
            RxEventBus.post(event)
        }
    }
}
