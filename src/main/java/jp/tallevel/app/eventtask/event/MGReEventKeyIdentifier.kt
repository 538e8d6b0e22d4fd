package jp.tallevel.app.eventtask.event

/**
 * Two keys are equal only when their data class type and fields match, not by ordinal alone.
 */
interface MGReEventKeyIdentifier {
    // タスク管理の HashMap の Key に利用するため ordinal が必要 (MGReEventKey と MGReEventBottomTabKey を同じように扱う)
    val ordinal: Int
}
