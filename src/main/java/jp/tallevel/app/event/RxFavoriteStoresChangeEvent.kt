/*
 * Event carrying a list of favorite store code strings, which may be empty.
 */
package jp.tallevel.app.event

class RxFavoriteStoresChangeEvent(val favoriteStoreCodes: List<String>)
