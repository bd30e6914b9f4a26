/*
 * Holds typed references to the fourteen child views of the inspect-house detail layout, whose
 * root is an AutoRelativeLayout. The static inflate overloads inflate
 * R.layout.activity_inspect_house_detail and pass the root to bind. bind looks up each child by id
 * and builds the object only when all of them are present. A missing view makes bind throw a
 * NullPointerException that names the missing id's resource, so a layout edit that drops or
 * renames one of these ids fails at bind time rather than on first use.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.app.djartisan.ui.otherartisan.widget.Star;
import com.soltatro.library.ui.goods.widget.ExpandView;
import com.soltatro.library.widget.view.MyScrollView;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityInspectHouseDetailBinding implements ViewBinding {

  /**
   * Kept private and returned with its concrete type by getRoot, unlike the public child fields.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView badNum;

  @NonNull
  public final TextView buildHeight;

  @NonNull
  public final TextView buildSquare;

  @NonNull
  public final AutoRecyclerView checkList;

  @NonNull
  public final AutoRecyclerView evaluateImgList;

  @NonNull
  public final ExpandView itemEvaluateContent;

  @NonNull
  public final TextView itemEvaluateTime;

  @NonNull
  public final RKAnimationLinearLayout layoutCheckInfo;

  @NonNull
  public final TextView okNum;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final RKAnimationLinearLayout serviceEvaluateLayout;

  @NonNull
  public final Star starLevel;

  @NonNull
  public final TextView totalCheckNum;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private ActivityInspectHouseDetailBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull TextView badNum, @NonNull TextView buildHeight, @NonNull TextView buildSquare,
      @NonNull AutoRecyclerView checkList, @NonNull AutoRecyclerView evaluateImgList,
      @NonNull ExpandView itemEvaluateContent, @NonNull TextView itemEvaluateTime,
      @NonNull RKAnimationLinearLayout layoutCheckInfo, @NonNull TextView okNum,
      @NonNull MyScrollView scrollView,
      @NonNull RKAnimationLinearLayout serviceEvaluateLayout, @NonNull Star starLevel,
      @NonNull TextView totalCheckNum, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.badNum = badNum;
    this.buildHeight = buildHeight;
    this.buildSquare = buildSquare;
    this.checkList = checkList;
    this.evaluateImgList = evaluateImgList;
    this.itemEvaluateContent = itemEvaluateContent;
    this.itemEvaluateTime = itemEvaluateTime;
    this.layoutCheckInfo = layoutCheckInfo;
    this.okNum = okNum;
    this.scrollView = scrollView;
    this.serviceEvaluateLayout = serviceEvaluateLayout;
    this.starLevel = starLevel;
    this.totalCheckNum = totalCheckNum;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent. The root is added by hand afterwards, and the parent still
    // supplies layout params. When attachToParent is true, this path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inspect_house_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectHouseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first view that
    // was not found. Views are checked in the order listed, and any after a missing one are not
    // looked up.
    missingId: {
      id = R.id.bad_num;
      TextView badNum = rootView.findViewById(id);
      if (badNum == null) {
        break missingId;
      }

      id = R.id.build_height;
      TextView buildHeight = rootView.findViewById(id);
      if (buildHeight == null) {
        break missingId;
      }

      id = R.id.build_square;
      TextView buildSquare = rootView.findViewById(id);
      if (buildSquare == null) {
        break missingId;
      }

      id = R.id.check_list;
      AutoRecyclerView checkList = rootView.findViewById(id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.evaluate_img_list;
      AutoRecyclerView evaluateImgList = rootView.findViewById(id);
      if (evaluateImgList == null) {
        break missingId;
      }

      id = R.id.item_evaluate_content;
      ExpandView itemEvaluateContent = rootView.findViewById(id);
      if (itemEvaluateContent == null) {
        break missingId;
      }

      id = R.id.item_evaluate_time;
      TextView itemEvaluateTime = rootView.findViewById(id);
      if (itemEvaluateTime == null) {
        break missingId;
      }

      id = R.id.layout_check_info;
      RKAnimationLinearLayout layoutCheckInfo = rootView.findViewById(id);
      if (layoutCheckInfo == null) {
        break missingId;
      }

      id = R.id.ok_num;
      TextView okNum = rootView.findViewById(id);
      if (okNum == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_evaluate_layout;
      RKAnimationLinearLayout serviceEvaluateLayout = rootView.findViewById(id);
      if (serviceEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.star_level;
      Star starLevel = rootView.findViewById(id);
      if (starLevel == null) {
        break missingId;
      }

      id = R.id.total_check_num;
      TextView totalCheckNum = rootView.findViewById(id);
      if (totalCheckNum == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast assumes the root is an AutoRelativeLayout. Binding a view with another root type
      // fails here with a ClassCastException even if every id was found.
      return new ActivityInspectHouseDetailBinding((AutoRelativeLayout) rootView, badNum,
          buildHeight, buildSquare, checkList, evaluateImgList, itemEvaluateContent, itemEvaluateTime,
          layoutCheckInfo, okNum, scrollView, serviceEvaluateLayout, starLevel, totalCheckNum,
          tvAddress);
    }
    // Example: if bad_num is found but build_height is not, id is R.id.build_height and the
    // message ends with that id's full resource name in package:id/build_height form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
