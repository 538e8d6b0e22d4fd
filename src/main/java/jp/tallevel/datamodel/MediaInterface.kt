/*
 * Contract for any type that exposes a list of Media items.
 */
package jp.tallevel.datamodel

interface MediaInterface {
	val media: List<Media>
}
