/*
 * Declares tab selection by position and reset of the current stack to a fresh root.
 */
package jp.tallevel.core;

public interface TabFragmentSelectListener {

    boolean selectTab(int position);

    void clearStackAndNewInstance(int position);

}
