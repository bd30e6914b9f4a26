/*
 * Holds typed references to the seven views of the item_labor_cost_quotation_right layout,
 * including an add section, a goods section with its recycler list, price and title text, and a
 * split line. The inflate overloads create the layout and hand its root to bind. bind finds each
 * required id under that root and constructs the holder. It throws NullPointerException naming the
 * first id it cannot find.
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
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ItemLaborCostQuotationRightBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout addLayout;

  @NonNull
  public final RKAnimationLinearLayout goodsLayout;

  @NonNull
  public final AutoRecyclerView goodsList;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View splitLine;

  private ItemLaborCostQuotationRightBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationLinearLayout addLayout, @NonNull RKAnimationLinearLayout goodsLayout,
      @NonNull AutoRecyclerView goodsList, @NonNull TextView itemPrice, @NonNull TextView itemTitle,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.goodsLayout = goodsLayout;
    this.goodsList = goodsList;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaborCostQuotationRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaborCostQuotationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached explicitly below. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_labor_cost_quotation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaborCostQuotationRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The six ids are checked in order: add_layout, goods_layout, goods_list, item_price,
    // item_title, split_line. The first missing one exits the block, and id still names it.
    missingId: {
      id = R.id.add_layout;
      RKAnimationLinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      RKAnimationLinearLayout goodsLayout = rootView.findViewById(id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goods_list;
      AutoRecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.split_line;
      // split_line may be any View type, so no specific class is required here.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AutoLinearLayout.
      return new ItemLaborCostQuotationRightBinding((AutoLinearLayout) rootView, addLayout,
          goodsLayout, goodsList, itemPrice, itemTitle, splitLine);
    }
    // getResourceName turns the recorded int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
