/*
 * Chooses which base URL and API key ApiModule uses.
 */
package jp.tallevel.api.di.kotlin

enum class ApiRealm {
    CORE,

    TENANT,
}
