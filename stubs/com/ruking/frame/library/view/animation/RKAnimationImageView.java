// Stand-in for the RK frame library (com.ruking.frame.library, not served here): a ImageView with
// an RKViewAnimationBase background.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RKAnimationImageView extends ImageView {

    private final RKViewAnimationBase rkViewAnimationBase;

    public RKAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rkViewAnimationBase = new RKViewAnimationBase(this);
    }

    public RKViewAnimationBase getRKViewAnimationBase() {
        return rkViewAnimationBase;
    }
}
