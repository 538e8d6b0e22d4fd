package jp.tallevel.app.eventtask.event

/** タスク登録・実行のためのキー */
data class MGReEventKey(override val ordinal: Int) : MGReEventKeyIdentifier {
}
