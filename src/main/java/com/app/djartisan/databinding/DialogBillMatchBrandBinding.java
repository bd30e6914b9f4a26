/*
 * Wraps an inflated dialog_bill_match_brand layout in typed fields for its close image, recycler
 * list and freight price layout. inflate passes the new root to bind, which checks the three ids
 * in order and builds the binding only if all are present. Otherwise bind throws
 * NullPointerException carrying the first missing id's resource name.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogBillMatchBrandBinding implements ViewBinding {
  @NonNull
  private final RKAnimationLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AutoRecyclerView dataList;

  @NonNull
  public final AutoLinearLayout freightPriceLayout;

  private DialogBillMatchBrandBinding(@NonNull RKAnimationLinearLayout rootView,
      @NonNull ImageView close, @NonNull AutoRecyclerView dataList,
      @NonNull AutoLinearLayout freightPriceLayout) {
    this.rootView = rootView;
    this.close = close;
    this.dataList = dataList;
    this.freightPriceLayout = freightPriceLayout;
  }

  @Override
  @NonNull
  public RKAnimationLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillMatchBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillMatchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_bill_match_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillMatchBrandBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If close is absent, the message names close even when data_list is also missing, since the
    // search stops at the first gap.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_list;
      AutoRecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.freight_price_layout;
      AutoLinearLayout freightPriceLayout = rootView.findViewById(id);
      if (freightPriceLayout == null) {
        break missingId;
      }

      // The layout root must be an RKAnimationLinearLayout, or this cast throws
      // ClassCastException.
      return new DialogBillMatchBrandBinding((RKAnimationLinearLayout) rootView, close, dataList,
          freightPriceLayout);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
