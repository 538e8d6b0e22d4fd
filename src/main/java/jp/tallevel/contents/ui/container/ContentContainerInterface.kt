/*
 * Lets a page report whether it can go back, along with an integer hash code.
 */
package jp.tallevel.contents.ui.container

interface ContentContainerInterface {
  fun onPageStackChanged(canGoBack: Boolean, hashCode: Int)
}
