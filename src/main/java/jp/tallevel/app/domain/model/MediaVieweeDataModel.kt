/*
 * Merges MediaInterface, DataModel and Parcelable into the single bound that MediaVieweeModel
 * requires.
 */
package jp.tallevel.app.domain.model

import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.MediaInterface

interface MediaVieweeDataModel: MediaInterface, DataModel, Parcelable
