/*
 * Keeps a FIFO list of event tasks per key in one process-wide map: callers enqueue tasks under a
 * key, and execute later runs that key's tasks in order until one returns true. Non-persistent
 * tasks are destroyed after running, while persistent ones go back to the head of the list in
 * their original order.
 */
package jp.tallevel.app.eventtask

import android.content.Context
import androidx.annotation.VisibleForTesting
import jp.tallevel.app.eventtask.event.MGReEventKeyIdentifier
import jp.tallevel.app.eventtask.task.MGReEventTask

object MGReEventTaskManager {
    /**
     * Entries are never removed from the map; cancel and execute only empty a key's list.
     */
    private val taskQueues = HashMap<MGReEventKeyIdentifier, MutableList<MGReEventTask>>()

    @VisibleForTesting
    val _taskQueuesForTesting: HashMap<MGReEventKeyIdentifier, MutableList<MGReEventTask>>
        get() = taskQueues

    var isLoggedIn = false
    var isRegisterCompleted = false

    /** タスク登録
     * @param key  タスクの登録・実行に使用するキー
     * @param task タスク
     */
    fun register(key: MGReEventKeyIdentifier, task: MGReEventTask) =
        enqueue(key, task)

    fun enqueue(key: MGReEventKeyIdentifier, task: MGReEventTask) {
        // add returns true, so the run block fires only when the key has no list yet.
        taskQueues[key]?.add(task) ?: run {
            taskQueues[key] = mutableListOf(task)
        }
    }

    fun dequeue(key: MGReEventKeyIdentifier): MGReEventTask? {
        // Returns null both for an unknown key and for an empty list.
        return taskQueues[key]?.removeFirstOrNull()
    }

    /**
     * タスク実行
     *
     * タスクが true を返すまでキュー内のタスクを順に実行する
     * 永続的なタスクは実行後にキューの先頭へ戻す
     * @return true:いずれかのタスクが true を返した
     */
    fun execute(context: Context, key: MGReEventKeyIdentifier, extra: MGReEventTask.Extra? = null): Boolean {
        fun restorePersistentTasks(persistentTask: List<MGReEventTask>, key: MGReEventKeyIdentifier) {
            if (persistentTask.isNotEmpty()) {
                // Inserting at index 0 keeps the persistent tasks, in the order they ran, ahead of
                // the tasks not yet reached.
                taskQueues[key]?.addAll(0, persistentTask)
            }
        }

        // Example: with [P1, N1, P2] where N1 returns true, P1 and N1 run, N1 is destroyed, and
        // the list becomes [P1, P2].
        val persistentTask = mutableListOf<MGReEventTask>()
        while (true) {
            val task = dequeue(key) ?: run {
                restorePersistentTasks(persistentTask, key)
                return false
            }
            if (task.isPersistent()) {
                persistentTask.add(task)
            }
            // Non-persistent tasks are destroyed after running; persistent ones are put back
            // intact.
            val result = task.execute(context, extra)
            if (!task.isPersistent()) task.destroy()
            if (result) break
        }
        restorePersistentTasks(persistentTask, key)
        return true
    }

    /** タスク破棄 */
    fun cancel(key: MGReEventKeyIdentifier) {
        while (true) {
            val task = dequeue(key) ?: break
            task.destroy()
        }
    }

    /** 総タスク破棄 */
    fun clearAll() {
        // Iterating the keys while cancel empties their lists works, because the map itself is not
        // modified.
        taskQueues.keys.forEach { key ->
            cancel(key)
        }
    }

    /**
     * 認証状態の変更時のタスク破棄
     * MGReEventTask#isLiveOnAccountStatusChanged が false を返したタスクは破棄
     */
    fun clearOnStatusChanged() {
        taskQueues.keys.forEach { key ->
            synchronized (key) {
                taskQueues[key]?.iterator()?.let { itr ->
                    while (itr.hasNext()) {
                        val task = itr.next()
                        if (task.isLiveOnAccountStatusChanged()) continue
                        task.destroy()
                        // Removing through the iterator avoids a ConcurrentModificationException,
                        // and the surviving tasks keep their order.
                        itr.remove()
                    }
                }
            }
        }
    }
}
