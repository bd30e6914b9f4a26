/*
 * Holds typed references to the nine views of the item_labor_cost_quotation_right_child layout:
 * delete, item and price containers, the name, price, spec and unit text, and a top line. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves each id beneath the
 * root and builds the holder. A lookup that returns null stops the process with a
 * NullPointerException naming that id.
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
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemLaborCostQuotationRightChildBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout deleteLayout;

  @NonNull
  public final AutoLinearLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemSpec;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final AutoLinearLayout priceLayout;

  @NonNull
  public final View topLine;

  private ItemLaborCostQuotationRightChildBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout deleteLayout, @NonNull AutoLinearLayout itemLayout,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView itemSpec,
      @NonNull TextView itemUnit, @NonNull AutoLinearLayout priceLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemSpec = itemSpec;
    this.itemUnit = itemUnit;
    this.priceLayout = priceLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaborCostQuotationRightChildBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaborCostQuotationRightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the root get the parent's layout
    // params and still be returned as itself. addView below then attaches it only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_labor_cost_quotation_right_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaborCostQuotationRightChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Ids are checked in this fixed order: delete_layout, item_layout, item_name, item_price,
    // item_spec, item_unit, price_layout, top_line. Only the first missing id is reported, even if
    // several are absent.
    missingId: {
      id = R.id.delete_layout;
      AutoLinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      AutoLinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_spec;
      TextView itemSpec = rootView.findViewById(id);
      if (itemSpec == null) {
        break missingId;
      }

      id = R.id.item_unit;
      TextView itemUnit = rootView.findViewById(id);
      if (itemUnit == null) {
        break missingId;
      }

      id = R.id.price_layout;
      AutoLinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      // top_line is typed as a plain View, so any view class with that id satisfies the lookup.
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be an AutoLinearLayout, or the cast throws ClassCastException.
      return new ItemLaborCostQuotationRightChildBinding((AutoLinearLayout) rootView, deleteLayout,
          itemLayout, itemName, itemPrice, itemSpec, itemUnit, priceLayout, topLine);
    }
    // The message uses the full resource name of the id recorded by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
