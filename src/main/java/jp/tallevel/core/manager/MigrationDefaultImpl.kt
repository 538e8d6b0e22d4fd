/*
 * Migrates account data once: when the account is authorized and not yet marked migrated, saves
 * old user info, then records the migrated flag and version in AccountManager.
 */
package jp.tallevel.core.manager

import jp.tallevel.core.toolkit.log.MGReLogger

class MigrationDefaultImpl(private val migrationVersion: Int = DEFAULT_MIGRATION_VERSION) : MigrationInterface {
    override fun shouldMigrate(): Boolean {
        val isMigrated = AccountManager.isMigrated()
        if (isMigrated) {
            MGReLogger.d("ret: false")
            return false
        }
        val ret = AccountManager.isAuthorized()
        MGReLogger.d("ret: $ret")
        return ret
    }

    /**
     * Every path returns true; the second isMigrated check repeats one already made in
     * shouldMigrate.
     */
    override fun migrate(): Boolean {
        if (!shouldMigrate()) {
            return true
        }

        if (AccountManager.isMigrated()) {
            return true
        }

        MGReLogger.w("migrate: saveOldUserInfo()")

        AccountManager.saveOldUserInfo(true)

        setMigrated()

        return true
    }

    /**
     * Writes only on first use, so later calls keep the version recorded first.
     */
    override fun setMigrated() {
        if (!AccountManager.isMigrated()) {
            AccountManager.setMigrated(true)
            AccountManager.setMigrationVersion(migrationVersion)
        }
    }

    companion object {
        const val DEFAULT_MIGRATION_VERSION = 1
    }
}
