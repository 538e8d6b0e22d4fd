/*
 * Event with no fields; plain class, so instances compare by reference.
 */
package jp.tallevel.app.event

class PointMergeEvent
