// Stand-in for the RK frame library (com.ruking.frame.library, not served here): the rounded,
// stroked background of an RKAnimation* view, and whether the view takes clicks.
package com.ruking.frame.library.view.animation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RKViewAnimationBase {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    // top-left, top-right, bottom-right, bottom-left
    private final float[] corners = new float[4];
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private boolean onClickable = true;

    public RKViewAnimationBase(View view) {
        this.view = view;
        Drawable current = view.getBackground();
        background.setColor(current instanceof ColorDrawable ? ((ColorDrawable) current).getColor() : Color.TRANSPARENT);
        if (current == null || current instanceof ColorDrawable) {
            view.setBackground(background);
        }
    }

    public void setRroundCorner(int radius) {
        java.util.Arrays.fill(corners, radius);
        apply();
    }

    public void setRoundCornerTopRight(int radius) {
        corners[1] = radius;
        apply();
    }

    public void setRoundCornerBottomRight(int radius) {
        corners[2] = radius;
        apply();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        apply();
    }

    /** The fill; a colour set on the view lands here, so a later stroke or corner change keeps it. */
    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    public boolean isOnClickable() {
        return onClickable;
    }

    public void setOnClickable(boolean onClickable) {
        this.onClickable = onClickable;
        view.setEnabled(onClickable);
    }

    private void apply() {
        background.setCornerRadii(new float[] {corners[0], corners[0], corners[1], corners[1],
                corners[2], corners[2], corners[3], corners[3]});
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
