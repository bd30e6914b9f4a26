/*
 * Connects each view field of CallGrabListAdapter.CallGrabListViewHolder to the view with the
 * matching id inside a grab-list row, and later clears those fields again. The constructor runs
 * every lookup once per holder. unbind drops the holder reference and nulls the same fields, and
 * it can succeed only once per instance.
 */
package com.app.djartisan.ui.call2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * ButterKnife.bind in the holder's constructor finds this class by name, the holder's nested class
 * name followed by _ViewBinding, so renaming the holder breaks the link.
 */
public class CallGrabListAdapter$CallGrabListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check uses it to detect a second call.
   */
  private CallGrabListAdapter.CallGrabListViewHolder target;

  @UiThread
  public CallGrabListAdapter$CallGrabListViewHolder_ViewBinding(
      CallGrabListAdapter.CallGrabListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException that names the field when the id is absent
    // from the row layout; mTopLine is a plain View, so it needs no type check.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    // The typed lookups also fail, naming the field, when the found view is not of the requested
    // class, so changing a widget's type in the layout must be matched by the holder's field type.
    target.mHouseAddress = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'mHouseAddress'", TagTextView.class);
    target.mSptType = Utils.findRequiredViewAsType(source, R.id.spt_type, "field 'mSptType'", RKAnimationButton.class);
    target.tvCancelNumber = Utils.findRequiredViewAsType(source, R.id.tv_cancel_number, "field 'tvCancelNumber'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mDistanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'mDistanceLayout'", AutoLinearLayout.class);
    target.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", RKAnimationButton.class);
    target.mExpectVisitLayout = Utils.findRequiredViewAsType(source, R.id.expect_visit_layout, "field 'mExpectVisitLayout'", AutoLinearLayout.class);
    target.mExpectVisitTime = Utils.findRequiredViewAsType(source, R.id.expect_visit_time, "field 'mExpectVisitTime'", TextView.class);
    target.mExpectStartLayout = Utils.findRequiredViewAsType(source, R.id.expect_start_layout, "field 'mExpectStartLayout'", AutoLinearLayout.class);
    target.mExpectStartTime = Utils.findRequiredViewAsType(source, R.id.expect_start_time, "field 'mExpectStartTime'", TextView.class);
    // mItemLayout wraps the row body; the adapter hides it for rows whose order data is
    // incomplete.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RKAnimationLinearLayout.class);
    target.mCallMark = Utils.findRequiredViewAsType(source, R.id.call_mark, "field 'mCallMark'", RKAnimationButton.class);
    target.mDesignStyleLayout = Utils.findRequiredViewAsType(source, R.id.design_style_layout, "field 'mDesignStyleLayout'", AutoLinearLayout.class);
    target.mStyleName = Utils.findRequiredViewAsType(source, R.id.style_name, "field 'mStyleName'", TextView.class);
    target.mServiceRewardLayout = Utils.findRequiredViewAsType(source, R.id.service_reward_layout, "field 'mServiceRewardLayout'", RKAnimationLinearLayout.class);
    target.mServiceRewardScore = Utils.findRequiredViewAsType(source, R.id.service_reward_score, "field 'mServiceRewardScore'", TextView.class);
    target.mServiceTypeLayout = Utils.findRequiredViewAsType(source, R.id.service_type_layout, "field 'mServiceTypeLayout'", AutoLinearLayout.class);
    target.mServiceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'mServiceType'", TextView.class);
    target.mServiceNeedLayout = Utils.findRequiredViewAsType(source, R.id.service_need_layout, "field 'mServiceNeedLayout'", AutoLinearLayout.class);
    // These ids must match the @BindView annotations on the holder; the same twenty-one fields are
    // cleared in unbind, while the holder's countdown field is not bound here.
    target.mServiceNeed = Utils.findRequiredViewAsType(source, R.id.service_need, "field 'mServiceNeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below still reaches the holder.
    CallGrabListAdapter.CallGrabListViewHolder target = this.target;
    // A second call finds the reference already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row views held by the holder; any later use of these fields ends in a
    // NullPointerException.
    target.mTopLine = null;
    target.mHouseAddress = null;
    target.mSptType = null;
    target.tvCancelNumber = null;
    target.mLocation = null;
    target.mDistanceLayout = null;
    target.mBut = null;
    target.mExpectVisitLayout = null;
    target.mExpectVisitTime = null;
    target.mExpectStartLayout = null;
    target.mExpectStartTime = null;
    target.mItemLayout = null;
    target.mCallMark = null;
    target.mDesignStyleLayout = null;
    target.mStyleName = null;
    target.mServiceRewardLayout = null;
    target.mServiceRewardScore = null;
    target.mServiceTypeLayout = null;
    target.mServiceType = null;
    target.mServiceNeedLayout = null;
    target.mServiceNeed = null;
  }
}
