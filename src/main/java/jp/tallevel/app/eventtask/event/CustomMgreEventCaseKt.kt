/*
 * Adds a main-screen-resume event key with ordinal 1001 to MGReEventCase.
 */
@file:JvmName("CustomMgreEventCaseKt")

package jp.tallevel.app.eventtask.event

val MGReEventCase.mainScreenResume
    get() = MGReEventKey(1001)
