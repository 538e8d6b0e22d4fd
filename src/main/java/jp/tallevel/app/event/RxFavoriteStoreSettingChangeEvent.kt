/*
 * Event carrying a nullable FavoriteStoreSetting; plain class, so equality is by reference.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.FavoriteStoreSetting

class RxFavoriteStoreSettingChangeEvent(val favoriteStoreSetting: FavoriteStoreSetting?)
