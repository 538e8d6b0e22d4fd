/*
 * A parcelable pair of bottom-tab and inner-tab indexes, where either index may be null.
 */
package jp.tallevel.contents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsTabLocation(val newsBottomTabIndex: Int?, val tabIndex: Int?) : Parcelable
