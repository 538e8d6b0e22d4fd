package jp.tallevel.app.sidemenu.domain.entity

import android.content.Context

import jp.tallevel.sidemenu.domain.model.SideMenuAttribute

/**
 * 各インスタンスに対するアプリ側の設定・処理
 */
interface SideMenuCustomItemInterface {
    /** 対応する識別コード */
    val code: String

    /** クリック時の動作 */
    fun onClick(context: Context, attribute: SideMenuAttribute)
}
