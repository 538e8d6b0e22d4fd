// Stand-in for com.instacart.library.truetime.TrueTime (served only by JitPack). The real library
// takes the time from an NTP server; there is no network here, so initialize() takes the device
// clock as the reference. As in the real library, now() fails until initialize() has
// succeeded. Only the members the analytics SDK (TrueTimeAdjuster) calls are here.
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean initialized = false;

    public static TrueTime build() {
        return INSTANCE;
    }

    /**
     * Never fails here; the library's initialize() can throw IOException when the NTP request
     * fails.
     */
    public void initialize() {
        initialized = true;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(System.currentTimeMillis());
    }
}
