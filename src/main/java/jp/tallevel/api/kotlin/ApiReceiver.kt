/*
 * Declares the one mutable flag, loading, that every receiver type exposes.
 */
package jp.tallevel.api.kotlin

/**
 * APIの結果を受け取る。loading の間は次のリクエストを受け付けない。
 */
interface ApiReceiver {
    var loading: Boolean
}
