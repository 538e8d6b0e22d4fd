/*
 * Extends GAManager unchanged and stays open for further subclassing.
 */
package jp.tallevel.app.manager.ga

import jp.tallevel.core.manager.ga.GAManager

open class CustomizedGAManager : GAManager() {
}
