package com.soltatro.library.widget;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog at the bottom of the screen showing the binding that {@link #inflateBinding} gives, with
 * the view of {@link #createView} below it when there is one. Java, so that the subclasses'
 * nullable and non-null overrides compile.
 */
public abstract class BaseBindingDialog<VB extends ViewBinding> {

    protected final Activity activity;
    protected VB viewBind;
    private final Dialog dialog;

    public BaseBindingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract VB inflateBinding();

    protected abstract void initView();

    protected View createView() {
        return null;
    }

    /** The dialog's least height in dp; it grows to fit its content, so its lists and buttons all show. */
    protected int getDialogHeight() {
        return 0;
    }

    public void show() {
        viewBind = inflateBinding();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(viewBind.getRoot());
        View extra = createView();
        if (extra != null) {
            content.addView(extra);
        }
        dialog.setContentView(content);
        initView();
        content.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getDialogHeight(),
                activity.getResources().getDisplayMetrics()));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
