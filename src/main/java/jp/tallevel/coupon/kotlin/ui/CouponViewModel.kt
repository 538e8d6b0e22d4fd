/*
 * Process-wide coupon screen state, reached through getInstance. It tracks favorite flags and the
 * coupons picked for combined use, keyed by user_coupon_id. Screens observe per-coupon LiveData
 * created on first request. Every change goes through updateFavorite or onMultipleSetChanged,
 * which push only values that differ. Favorite toggles call FavoriteApi on the injected
 * schedulers. Combined-use selection is kept locally and reconciled from list pages, full lists
 * and confirmation results. The coupon setting is read from AppConfigurationsManager on every
 * access.
 */
package jp.tallevel.coupon.kotlin.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import jp.tallevel.api.di.kotlin.ApiRealm
import jp.tallevel.api.di.kotlin.ApiTokenSetting
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiInterface
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.core.R
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.coupon.CouponAnalytics
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponFavoriteListResponse
import jp.tallevel.datamodel.CouponList
import jp.tallevel.datamodel.CouponMultipleConfirmation
import jp.tallevel.datamodel.CouponSetting
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * クーポン画面（一覧・詳細・まとめて利用）で共有する状態。
 * お気に入りとまとめて利用の選択は user_coupon_id ごとに保持する。
 */
class CouponViewModel(
    private val service: FavoriteApi = ApiServiceFactory.createServiceFor(FavoriteApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : ApiReceiver {

    companion object {
        private var instance: CouponViewModel? = null

        /**
         * A lazy singleton built with the default service and schedulers and never reset.
         * Instances created through the constructor share no state with it.
         */
        @Synchronized
        fun getInstance(): CouponViewModel = instance ?: CouponViewModel().also { instance = it }
    }

    /**
     * お気に入りの登録・解除（CouponApi と同じ core realm の v1/coupons/{id}/favorite）
     */
    @ApiInterface(realm = ApiRealm.CORE, tokenSetting = ApiTokenSetting.NECESSARY)
    interface FavoriteApi {
        @POST("v1/coupons/{id}/favorite")
        fun favorite(@Path("id") id: Long): Single<ApiResponse<CouponFavoriteListResponse>>

        @DELETE("v1/coupons/{id}/favorite")
        fun unfavorite(@Path("id") id: Long): Single<ApiResponse<CouponFavoriteListResponse>>
    }

    /**
     * @property id user_coupon_id
     */
    data class CouponState(val id: Long, val state: Boolean)

    /**
     * Part of ApiReceiver. This view model is passed as the receiver to the observer in
     * onTapFavorite.
     */
    override var loading: Boolean = false

    /**
     * A getter rather than a cached value, so a changed setting applies on the next read. A
     * missing setting turns cancel and combined use off.
     */
    private val setting: CouponSetting?
        get() = AppConfigurationsManager.getCouponSetting()

    val isCancelEnabled: Boolean
        get() = setting?.cancel ?: false

    val blankSettings: CouponSetting.Blank?
        get() = setting?.blank

    var couponMultipleConfirmation: CouponMultipleConfirmation? = null

    private val isLoaded = MutableLiveData(false)

    /**
     * Returns the mutable holder itself, so callers can set the flag. This class only gives it its
     * initial false.
     */
    fun isLoadedLiveData(): MutableLiveData<Boolean> = isLoaded

    // region: お気に入り
    private val favorites = mutableMapOf<Long, Boolean>()
    /**
     * One LiveData per user_coupon_id, created on first request and kept for the life of the
     * instance. All views of the same coupon share it.
     */
    private val favoriteStates = mutableMapOf<Long, MutableLiveData<CouponState>>()

    private val _changeFavoriteCoupon = MutableLiveData<Coupon?>()
    val changeFavoriteCouponLiveData: LiveData<Coupon?> = _changeFavoriteCoupon

    fun clearFavoriteChangeCoupon() {
        // Clearing after handling stops a screen that observes again from reacting to the same
        // change twice.
        _changeFavoriteCoupon.value = null
    }

    fun setFavorite(coupons: List<Coupon>) {
        // Freshly loaded coupons overwrite any cached flag, including one left by an earlier tap.
        coupons.forEach { updateFavorite(it.userCouponId, it.favorited) }
    }

    /**
     * A cached flag from a load or a tap wins; ids not seen yet fall back to the coupon's own
     * flag.
     */
    fun isFavorited(c: Coupon): Boolean = favorites[c.userCouponId] ?: c.favorited

    /**
     * The initial value comes from isFavorited, so a cached result takes precedence over the
     * passed coupon's flag.
     */
    fun getFavoriteState(c: Coupon): LiveData<CouponState> =
        favoriteStates.getOrPut(c.userCouponId) { MutableLiveData(CouponState(c.userCouponId, isFavorited(c))) }

    /**
     * お気に入り状態を反転する。結果は状態の LiveData と changeFavoriteCouponLiveData に流す
     */
    fun onTapFavorite(c: Coupon) {
        // The direction is chosen from the current cached flag, and the request is sent by coupon
        // id, while all state is keyed by user_coupon_id.
        val request = if (isFavorited(c)) service.unfavorite(c.id) else service.favorite(c.id)
        request.subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentSimpleObserver<CouponFavoriteListResponse, ApiResponse<CouponFavoriteListResponse>>(this) {
                override fun onRequestSuccess(content: CouponFavoriteListResponse) {
                    // The server's changeCoupon, not the tapped coupon, decides which id is
                    // updated and its new flag.
                    val changed = content.changeCoupon
                    updateFavorite(changed.userCouponId, changed.favorited)
                    _changeFavoriteCoupon.value = changed
                    CouponAnalytics.get().sendFavoriteCouponEvent(content)
                }

                // Errors are only logged. No state changes, so observers keep the previous flag.
                override fun onRequestError(error: MGReError) {
                    MGReLogger.w(error)
                }
            })
    }

    private fun updateFavorite(id: Long, favorited: Boolean) {
        favorites[id] = favorited
        // Emits only when a LiveData already exists for the id and its value differs. Ids that
        // have never been observed are just cached.
        favoriteStates[id]?.takeIf { it.value?.state != favorited }?.value = CouponState(id, favorited)
    }
    // endregion

    // region: まとめて利用
    /** 選択中のクーポン（選択順） */
    private val multipleUseSet = linkedMapOf<Long, Coupon>()
    /** 確認APIで user_coupon_id が切り替わったもの（旧ID -> 新ID） */
    private val replacedIds = mutableMapOf<Long, Long>()
    /**
     * Like favoriteStates, created per user_coupon_id on first request, then refreshed only by
     * onMultipleSetChanged.
     */
    private val multipleUseStates = mutableMapOf<Long, MutableLiveData<CouponState>>()

    /**
     * Starts null, so the button stays hidden until something is selected.
     */
    private val _multipleUseButtonText = MutableLiveData<String?>(null)
    /** null のときボタンを隠す */
    val multipleUseButtonText: LiveData<String?> = _multipleUseButtonText

    /**
     * The initial value reflects the current selection.
     */
    fun getMultipleUseState(c: Coupon): LiveData<CouponState> =
        multipleUseStates.getOrPut(c.userCouponId) { MutableLiveData(CouponState(c.userCouponId, isSelectedToBeMultiplyUsed(c))) }

    fun isSelectedToBeMultiplyUsed(c: Coupon): Boolean = multipleUseSet.containsKey(c.userCouponId)

    fun getMultipleButtonText(c: Coupon): CharSequence? = c.multiple?.buttonText

    /**
     * まとめて利用の選択を切り替える。まとめて利用できるのは設定が有効で、利用可能な回数券だけ
     */
    fun onTapMultipleUse(c: Coupon) {
        // Deselecting needs no checks. Selecting needs the app setting, the coupon's own multiple
        // flag and usableFlag all to be true; otherwise the tap changes nothing.
        if (isSelectedToBeMultiplyUsed(c)) {
            multipleUseSet.remove(c.userCouponId)
        } else if (setting?.multiple?.use == true && c.multiple?.use == true && c.usableFlag) {
            multipleUseSet[c.userCouponId] = c
        }
        onMultipleSetChanged()
    }

    /** 一覧のページで選択中のクーポンを最新にし、まとめて利用できなくなったものを外す */
    fun updateMultipleSet(content: CouponList) {
        // Only coupons that are already selected are touched. Each is replaced with the fresh
        // object, and a LinkedHashMap keeps the original selection order when an existing key is
        // reassigned.
        content.coupons.filter { multipleUseSet.containsKey(it.userCouponId) }.forEach {
            if (it.multiple?.use == true && it.usableFlag) multipleUseSet[it.userCouponId] = it else multipleUseSet.remove(it.userCouponId)
        }
        onMultipleSetChanged()
    }

    /** 確認結果に含まれるクーポンだけを選択中にする */
    fun updateMultipleSet(content: CouponMultipleConfirmation) {
        // The selection becomes exactly the confirmation's coupons, in their order. Replacement
        // entries whose old id is not among them are then dropped by onMultipleSetChanged.
        multipleUseSet.clear()
        content.coupons.forEach { multipleUseSet[it.userCouponId] = it }
        onMultipleSetChanged()
    }

    /** 一覧全体に無くなったクーポンを選択から外す */
    fun updateMultipleSetByFullList(list: List<Coupon>) {
        val ids = list.map { it.userCouponId }.toSet()
        // Removing through the keys view removes the entries from the map itself.
        multipleUseSet.keys.retainAll(ids)
        onMultipleSetChanged()
    }

    /** 選んだときの user_coupon_id */
    fun getMultipleUseCouponIds(): List<Long> = multipleUseSet.keys.toList()

    /** 確認APIで切り替わったIDを反映した user_coupon_id */
    fun getNewMultipleUseCouponIds(): List<Long> = multipleUseSet.keys.map { replacedIds[it] ?: it }

    /**
     * 同じクーポンが別の user_coupon_id で返ってきたら、新しいIDに置き換える
     */
    fun replaceToNewMultipleIds(c: CouponMultipleConfirmation) {
        // Matches by coupon id and records old to new user_coupon_id without changing the
        // selection. If selected 10 comes back as 20, getNewMultipleUseCouponIds gives 20 where
        // getMultipleUseCouponIds gives 10. No observers are notified.
        multipleUseSet.values.forEach { selected ->
            c.coupons.find { it.id == selected.id && it.userCouponId != selected.userCouponId }
                ?.let { replacedIds[selected.userCouponId] = it.userCouponId }
        }
    }

    /**
     * 選択だけを外す。確認結果は表示画面が読むので残す
     */
    fun resetMultipleUse() {
        multipleUseSet.clear()
        onMultipleSetChanged()
    }

    fun removeFromMultipleUse(c: Coupon) {
        multipleUseSet.remove(c.userCouponId)
        onMultipleSetChanged()
    }

    private fun onMultipleSetChanged() {
        // Drops replacements for coupons no longer selected, so a coupon selected again starts
        // without an old mapping.
        replacedIds.keys.retainAll(multipleUseSet.keys)
        multipleUseStates.forEach { (id, live) ->
            val selected = multipleUseSet.containsKey(id)
            // Pushes only changed values, and only for coupons that already have a LiveData.
            if (live.value?.state != selected) live.value = CouponState(id, selected)
        }
        // The label is formatted with the selection size, e.g. 3 for three selected coupons. An
        // empty selection gives null, which hides the button.
        val text = if (multipleUseSet.isEmpty()) null else ResourceUtils.getString(R.string.coupon_multiple_use_button, multipleUseSet.size)
        // Compared first, so observers are not notified again with an equal string.
        if (_multipleUseButtonText.value != text) _multipleUseButtonText.value = text
    }
    // endregion
}
