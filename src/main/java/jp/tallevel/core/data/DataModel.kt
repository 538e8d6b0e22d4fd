/*
 * Marker interface for data models, with only an empty companion object and no members.
 */
package jp.tallevel.core.data

/**
 * データモデルの基底クラス
 */
interface DataModel {

    companion object
}
