/*
 * Lets implementers supply a membership custom layout; the default supplies none and returns null.
 */
package jp.tallevel.servicelocator

import jp.tallevel.servicelocator.customview.MembershipCustomLayoutInterface

interface CustomLayoutLocator {

    fun membershipCustomLayout(): MembershipCustomLayoutInterface? {
        return null
    }
}
