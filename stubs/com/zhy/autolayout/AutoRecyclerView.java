// Stand-in for AutoLayout's RecyclerView (com.zhy.autolayout, not served here): a RecyclerView.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AutoRecyclerView extends RecyclerView {

    public AutoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
