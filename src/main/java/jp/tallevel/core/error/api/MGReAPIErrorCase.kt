package jp.tallevel.core.error.api

/**
 * APIエラー種別
 */
object MGReAPIErrorCase
