/*
 * Empty marker type whose arrival in a CustomEvent makes enabled listeners reload.
 */
package jp.tallevel.webview.ec.unisize

class CloseUnisizePageEvent
