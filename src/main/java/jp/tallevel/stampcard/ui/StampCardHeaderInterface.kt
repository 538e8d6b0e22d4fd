/*
 * Lets a header show or hide its how-to label.
 */
package jp.tallevel.stampcard.ui

interface StampCardHeaderInterface {
  fun showHowToLabel()

  fun hideHowToLabel()
}
