/*
 * Event posted after a tab_id deep link, naming the host, bottom tab and tab.
 */
package jp.tallevel.contents

data class ContentListDeepLinkTabTransitionEvent(
  val hostname: String,
  val bottomTabIndex: Int,
  val tabId: Int
)
