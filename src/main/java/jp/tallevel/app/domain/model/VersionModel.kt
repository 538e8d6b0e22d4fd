/*
 * Data class holding four version and license strings, so instances are compared by value.
 */
package jp.tallevel.app.domain.model

data class VersionModel(
    val version: String,
    val coreVersion: String,
    val id: String,
    val license: String
)
