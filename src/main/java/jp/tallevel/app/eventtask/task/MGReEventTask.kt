/*
 * Contract for queued event tasks: execute does the work with optional Extra data, and defaulted
 * hooks give lifetime, account-change behaviour and cleanup.
 */
package jp.tallevel.app.eventtask.task

import android.content.Context

/**
 * イベントキューにイベントタスクを登録するインターフェース
 */
interface MGReEventTask {

    /**
     * 実行するタスクの処理を記述する
     *
     * @param context タスクのコンテキスト
     */
    fun execute(context: Context, extra: Extra? = null): Boolean

    /**
     * タスクのライフタイムを記述する
     */
    fun isPersistent(): Boolean {
        return false
    }

    /**
     * アカウントの状態変更で動作するかどうかを定義する。
     */
    fun isLiveOnAccountStatusChanged(): Boolean {
        return true
    }

    /**
     * タスクが終了するときのメソッド
     */
    fun destroy() { }

    /**
     * Marker type whose implementations carry data specific to one task.
     */
    interface Extra
}
