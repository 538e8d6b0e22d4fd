/*
 * Event carrying the news segment that a deep link targets.
 */
package jp.tallevel.contents

import jp.tallevel.datamodel.NewsSegment

data class ContentListDeepLinkTransitionEvent(
  val segment: NewsSegment
)
