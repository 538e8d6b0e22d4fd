package jp.tallevel.walkthrough.kotlin.domain.model

/**
 * アプリチュートリアルの画像
 */
interface AppImagePage
