/*
 * Declares one method through which an activity supplies its header title string.
 */
package jp.tallevel.staffstart.ui

interface StaffStartActivityInterface {

    fun getHeaderTitle(): String
}
