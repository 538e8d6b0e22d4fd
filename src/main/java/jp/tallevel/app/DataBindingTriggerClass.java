/*
 * Declares an empty public class in jp.tallevel.app with no members.
 */
package jp.tallevel.app;

public class DataBindingTriggerClass {
}
