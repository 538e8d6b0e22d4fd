/*
 * Runs the migration when it is due and then calls the listener synchronously on the calling
 * thread, before start returns. A false migrate result and any thrown exception are both only
 * logged, and neither stops the call.
 */
package jp.tallevel.app.manager

import jp.tallevel.core.manager.MigrationManager
import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * Runs the start-up steps before the splash moves on: the data migration when one is due. The
 * listener is always told onComplete, so a failed step never holds the splash; the caller then
 * saves the app version.
 */
class StartUpProcessManager {

    interface StartUpProcessListener {
        fun onComplete()
    }

    fun start(listener: StartUpProcessListener) {
        runCatching {
            if (MigrationManager.shouldMigrate() && !MigrationManager.migrate()) {
                MGReLogger.w("migration failed")
            }
        }.onFailure {
            MGReLogger.w(it)
        }
        listener.onComplete()
    }
}
