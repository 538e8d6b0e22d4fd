/*
 * Builds display strings for a member card and decides whether the point section applies.
 */
package jp.tallevel.membership.ui.extensions

import jp.tallevel.datamodel.Account

/**
 * Add some view/UI related extensions to [Account.MembersCard.Member]
 */

val Account.MembersCard.Member?.formattedName: String
    get() = this?.name?.toCharArray()?.joinToString(" ") ?: ""

// Splits the code into groups of 4 characters
val Account.MembersCard.Member?.formattedNumber: String
    get() {
        // A null member gives an empty string; an empty code also gives one, since the loop never
        // runs.
        if (this == null) return ""
        val buffer = StringBuffer()
        var i = 0
        while (i < code.length) {
            // Groups of four, with the last group shorter: "12345678901" gives "1 2 3 4  5 6 7 8
            // 9 0 1", with single spaces inside a group and two spaces between groups.
            val end = if (i + 4 < code.length) i + 4 else code.length
            buffer.append(code.subSequence(i, end).toList().joinToString(" "))
            i += 4
            // No separator after the final group, so the result never ends with spaces.
            if (end < code.length) buffer.append("  ")
        }
        return buffer.toString()
    }

val Account?.shouldShowPointAndHistoryPart: Boolean
    get() {
        // True only for a non-null account whose point has a balance or a history; a null point
        // counts as false.
        return (this != null && (this.point?.balance != null || this.point?.history != null))
    }
