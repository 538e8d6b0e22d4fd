/*
 * Common fields of page items; screenView and title may be null.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import jp.co.brimetec.engagementanalytics.ScreenView

interface Page {
    val buttonItem: ButtonItem
    val screenView: ScreenView?
    val title: String?
}
