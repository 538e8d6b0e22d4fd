/*
 * An empty receiver object on which the event-key extensions are defined.
 */
package jp.tallevel.app.eventtask.event

object MGReEventCase {
}
