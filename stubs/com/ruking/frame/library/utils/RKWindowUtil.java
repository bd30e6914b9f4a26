// Stand-in for the RK frame library (com.ruking.frame.library, not served here): window sizes.
package com.ruking.frame.library.utils;

import android.app.Activity;

public class RKWindowUtil {

    private RKWindowUtil() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
