/*
 * Extension property giving a side-menu view type of 9999, built anew on each read.
 */
package jp.tallevel.app.sidemenu.domain

import jp.tallevel.sidemenu.domain.model.SideMenuItemViewType
import jp.tallevel.sidemenu.domain.model.SideMenuItemViewTypeCase

val SideMenuItemViewTypeCase.TEST_SAMPLE
    get() = SideMenuItemViewType(9999)
