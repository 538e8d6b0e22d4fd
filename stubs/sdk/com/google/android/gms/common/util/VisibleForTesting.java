// Stand-in for com.google.android.gms.common.util.VisibleForTesting, which play-services-basement
// no longer ships. A marker annotation only (GAManager puts it on two property setters); it has
// no effect on the code it marks.
package com.google.android.gms.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}
