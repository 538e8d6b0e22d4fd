package jp.tallevel.datamodel

import jp.tallevel.core.data.DataModel

/**
 * 未読お知らせ数（GET v1/information/unread_count）
 */
data class InformationUnreadCount(val count: Int) : DataModel
