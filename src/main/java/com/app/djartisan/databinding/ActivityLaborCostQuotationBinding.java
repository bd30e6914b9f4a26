/*
 * Holds typed references to the six child views of the labor-cost quotation layout, whose root is
 * an AutoLinearLayout: a collect button, two layouts and three AutoRecyclerView lists. inflate
 * builds the layout and hands its root to bind. bind resolves every child by id in a fixed order
 * and throws a NullPointerException with the resource name of the first one it cannot find.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityLaborCostQuotationBinding implements ViewBinding {

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton btnCollect;

  @NonNull
  public final AutoLinearLayout dataLayout;

  @NonNull
  public final AutoRecyclerView leftList;

  @NonNull
  public final AutoRecyclerView rightList;

  @NonNull
  public final AutoRecyclerView skillList;

  @NonNull
  public final AutoLinearLayout topLayout;

  /**
   * Private, so each instance comes from bind with all six views already checked non-null.
   */
  private ActivityLaborCostQuotationBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton btnCollect, @NonNull AutoLinearLayout dataLayout,
      @NonNull AutoRecyclerView leftList, @NonNull AutoRecyclerView rightList,
      @NonNull AutoRecyclerView skillList, @NonNull AutoLinearLayout topLayout) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.dataLayout = dataLayout;
    this.leftList = leftList;
    this.rightList = rightList;
    this.skillList = skillList;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaborCostQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaborCostQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately, so bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_labor_cost_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaborCostQuotationBinding bind(@NonNull View rootView) {
    int id;
    // Example: with every view present except top_layout, the first five checks pass, id ends as
    // R.id.top_layout, and the exception names that resource.
    missingId: {
      id = R.id.btn_collect;
      RKAnimationButton btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.data_layout;
      AutoLinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.left_list;
      AutoRecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.right_list;
      AutoRecyclerView rightList = rootView.findViewById(id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.skill_list;
      AutoRecyclerView skillList = rootView.findViewById(id);
      if (skillList == null) {
        break missingId;
      }

      id = R.id.top_layout;
      AutoLinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting the root to AutoLinearLayout requires that type at the layout root; otherwise a
      // ClassCastException is thrown after all ids have been found.
      return new ActivityLaborCostQuotationBinding((AutoLinearLayout) rootView, btnCollect,
          dataLayout, leftList, rightList, skillList, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
