/*
 * Singleton that forwards each migration call to whatever migrationImpl is set, and falls back to
 * the interface's default behaviour while migrationImpl is null.
 */
package jp.tallevel.core.manager

/**
 * マイグレーション関連管理クラス
 */
object MigrationManager : MigrationInterface {

    /**
     * マイグレーションを行うかどうかを返す
     *
     * @return マイグレーションを行う場合は[true]、行わない場合は[false]
     */
    override fun shouldMigrate(): Boolean {
        return migrationImpl?.shouldMigrate() ?: super.shouldMigrate()
    }

    /**
     * マイグレーションを行う
     */
    override fun migrate(): Boolean {
        return migrationImpl?.migrate() ?: super.migrate()
    }

    /**
     * マイグレーション済みにする
     */
    override fun setMigrated() {
        // Unit is non-null, so the default setMigrated runs only when migrationImpl is null.
        migrationImpl?.setMigrated() ?: super.setMigrated()
    }

    /**
     * [MigrationInterface]の実装クラス
     */
    var migrationImpl: MigrationInterface? = null

}
