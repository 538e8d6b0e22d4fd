/*
 * Holds one shared integer request code under a fixed constant name.
 */
package jp.tallevel.restore

object RestoreModel {

    const val REQUEST_CODE = 10000
}
