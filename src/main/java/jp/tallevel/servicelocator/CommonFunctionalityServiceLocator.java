/*
 * Optional hooks that an app's service locator may supply: a URI replacer and a synchronize API
 * manager.
 */
package jp.tallevel.servicelocator;

import androidx.annotation.Nullable;
import jp.tallevel.core.manager.synchronize.SynchronizeApiManagerInterface;
import jp.tallevel.core.toolkit.net.URLUtils;

/**
 * Both hooks default to null, so implementers override only what they provide.
 * A Java interface, so callers can use both getX() and the property form.
 */
public interface CommonFunctionalityServiceLocator {
    /**
     * URIの置換
     */
    @Nullable
    default URLUtils.MGReUriReplacer getMGReUriReplacer() {
        // Null means no replacer is provided, so callers must check for it.
        return null;
    }

    /**
     * 同期処理
     */
    @Nullable
    default SynchronizeApiManagerInterface getSynchronizeApiManager() {
        // Null when no synchronization is provided.
        return null;
    }
}
