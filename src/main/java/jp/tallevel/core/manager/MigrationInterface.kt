package jp.tallevel.core.manager

/**
 * Defaults describe a no-op migration: never needed, always reported as successful.
 */
interface MigrationInterface {
    /**
     * checks this migration procedure should be performed or not.
     *
     * @return true if this migration procedure should be performed.
     */
    fun shouldMigrate(): Boolean = false

    /**
     * performs this migration.
     *
     * @return true on success.
     */
    fun migrate(): Boolean = true

    fun setMigrated() {}
}
