/*
 * Declares a single no-argument callback, retry, that returns nothing.
 */
package jp.tallevel.core;

public interface RetryAction {
    void retry();
}
