/*
 * Connects a cancel-reason row holder's three view fields to their views in the row by id, and
 * clears them again on unbind.
 */
package com.app.djartisan.ui.call2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CallCancelReasonAdapter$CallCancelReasonViewHolder_ViewBinding implements Unbinder {
  private CallCancelReasonAdapter.CallCancelReasonViewHolder target;

  @UiThread
  public CallCancelReasonAdapter$CallCancelReasonViewHolder_ViewBinding(
      CallCancelReasonAdapter.CallCancelReasonViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'mSelectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCancelReasonAdapter.CallCancelReasonViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mLayout = null;
    target.mName = null;
    target.mSelectImg = null;
  }
}
