/*
 * Event carrying an AccountStatus. newStatus is null when the event is constructed without one.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.AccountStatus

data class AccountStatusChangeEvent(val newStatus: AccountStatus? = null)
