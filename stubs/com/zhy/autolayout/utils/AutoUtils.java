// Stand-in for AutoLayout's size helper (com.zhy.autolayout, not served here): turns a size given on
// the 750 x 1334 design into pixels of this screen.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoUtils {

    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    private AutoUtils() {
    }

    public static int getPercentWidthSize(int designSize) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return designSize * Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH;
    }

    public static int getPercentHeightSize(int designSize) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return designSize * Math.max(metrics.widthPixels, metrics.heightPixels) / DESIGN_HEIGHT;
    }
}
