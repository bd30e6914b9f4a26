// Stand-in for the RK frame library (com.ruking.frame.library, not served here): a LinearLayout with
// an RKViewAnimationBase background.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RKAnimationLinearLayout extends LinearLayout {

    private final RKViewAnimationBase rkViewAnimationBase;

    public RKAnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rkViewAnimationBase = new RKViewAnimationBase(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (rkViewAnimationBase == null) {
            super.setBackgroundColor(color);
        } else {
            rkViewAnimationBase.setBackgroundColor(color);
        }
    }

    public RKViewAnimationBase getRKViewAnimationBase() {
        return rkViewAnimationBase;
    }
}
