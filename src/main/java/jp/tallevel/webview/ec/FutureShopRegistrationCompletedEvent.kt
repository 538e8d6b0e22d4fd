package jp.tallevel.webview.ec

/**
 * FutureShop内で会員登録完了したイベント（このイベントが飛んできたら、アプリの登録は完了した事）
 */
class FutureShopRegistrationCompletedEvent
