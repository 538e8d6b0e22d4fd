/*
 * Declares persisted SDK state, here a single read-write installed flag.
 */
package jp.co.brimetec.engagementanalytics.prefs

interface Prefs {
    var isInstalled: Boolean
}
