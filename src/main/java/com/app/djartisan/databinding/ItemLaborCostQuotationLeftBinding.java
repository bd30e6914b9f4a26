/*
 * Holds typed references to the views of the item_labor_cost_quotation_left layout: a button, a
 * line image and the layout around it. The inflate overloads create the layout and pass its root
 * to bind. bind looks up each required id under that root and builds the holder. If any id is
 * missing, it throws NullPointerException naming the first one it cannot find.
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
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemLaborCostQuotationLeftBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton itemName;

  @NonNull
  public final RKAnimationImageView leftLine;

  @NonNull
  public final AutoLinearLayout leftLineLayout;

  private ItemLaborCostQuotationLeftBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton itemName, @NonNull RKAnimationImageView leftLine,
      @NonNull AutoLinearLayout leftLineLayout) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.leftLine = leftLine;
    this.leftLineLayout = leftLineLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaborCostQuotationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaborCostQuotationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the next step. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_labor_cost_quotation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is returned and bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemLaborCostQuotationLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in order: item_name, left_line, then left_line_layout. The first null leaves the
    // block with id still holding that view's resource id.
    missingId: {
      id = R.id.item_name;
      RKAnimationButton itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.left_line;
      RKAnimationImageView leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.left_line_layout;
      AutoLinearLayout leftLineLayout = rootView.findViewById(id);
      if (leftLineLayout == null) {
        break missingId;
      }

      // The root must itself be an AutoLinearLayout, or this cast throws ClassCastException.
      return new ItemLaborCostQuotationLeftBinding((AutoLinearLayout) rootView, itemName, leftLine,
          leftLineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
