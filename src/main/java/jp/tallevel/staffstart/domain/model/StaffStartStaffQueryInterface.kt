package jp.tallevel.staffstart.domain.model

import android.os.Parcelable

import jp.tallevel.core.data.DataModel

/**
 * Marker type for staff queries that must be both a DataModel and Parcelable.
 */
interface StaffStartStaffQueryInterface : DataModel, Parcelable
