/*
 * Defines the event keys as extensions on MGReEventCase. Each getter or call builds a new key, and
 * data-class equality makes equal ordinals select the same task queue.
 */
@file:JvmName("MGReEventCaseKt")

package jp.tallevel.app.eventtask.event

// 認証（login, logout, registerCompleted）
val MGReEventCase.LoginPreEvent
    get() = MGReEventKey(1)

val MGReEventCase.LoginPostEvent
    get() = MGReEventKey(2)

val MGReEventCase.LogoutPreEvent
    get() = MGReEventKey(3)

val MGReEventCase.LogoutPostEvent
    get() = MGReEventKey(4)

val MGReEventCase.RegisterCompletedPreEvent
    get() = MGReEventKey(5)

val MGReEventCase.firstMainScreenStartup
    get() = MGReEventKey(6)

val MGReEventCase.RegisterCompletedPostEvent
    get() = MGReEventKey(6)

// 店舗をお気に入り登録したとき
fun MGReEventCase.getFavoriteStorePreEvent() =
    MGReEventKey(11)

/**
 * Functions and properties alike return fresh keys, and either form works as a map key.
 */
fun MGReEventCase.getFavoriteStorePostEvent() =
    MGReEventKey(12)

// 店舗をお気に入り解除したとき
fun MGReEventCase.getUnfavoriteStorePreEvent() =
    MGReEventKey(17)

fun MGReEventCase.getUnfavoriteStorePostEvent() =
    MGReEventKey(18)

// 複数の店舗をお気に入り解除したとき
val MGReEventCase.MultipleUnfavoriteFavoriteStoresPreEvent
    get() = MGReEventKey(19)

val MGReEventCase.MultipleUnfavoriteFavoriteStoresPostEvent
    get() = MGReEventKey(20)

// クーポン利用したとき
val MGReEventCase.UseCouponPreEvent
    get() = MGReEventKey(13)

val MGReEventCase.useCouponPostEvent
    get() = MGReEventKey(14)

// メインメニュー タブ選択時
fun MGReEventCase.BottomTabSelectedPreEvent(menuId: Int) = MGReEventBottomTabKey(15, menuId)

/**
 * BottomTabSelectedPostEvent(3) equals another call with 3, but not a call with 4 or
 * MGReEventKey(16), since the classes differ.
 */
fun MGReEventCase.BottomTabSelectedPostEvent(menuId: Int) = MGReEventBottomTabKey(16, menuId)
