/*
 * Wraps an inflated item_confirm_need view tree and exposes six views as typed fields: five
 * children found by ID and layoutSelectItem, which is the root itself. inflate builds the tree and
 * passes its root to bind; bind resolves the children in order, throws naming the first absent ID,
 * and otherwise builds the binding. The root must be an AutoLinearLayout because bind casts it
 * both as the root and as layoutSelectItem.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ItemConfirmNeedBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final AutoLinearLayout houseTypeLayout;

    @NonNull
    public final ImageView imgDirection;

    @NonNull
    public final AutoRecyclerView itemList;

    @NonNull
    public final AutoLinearLayout layoutSelectItem;

    @NonNull
    public final TextView tvHouseType;

    private ItemConfirmNeedBinding(@NonNull AutoLinearLayout rootView, @NonNull View bottomLine,
            @NonNull AutoLinearLayout houseTypeLayout, @NonNull ImageView imgDirection,
            @NonNull AutoRecyclerView itemList, @NonNull AutoLinearLayout layoutSelectItem,
            @NonNull TextView tvHouseType) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.houseTypeLayout = houseTypeLayout;
        this.imgDirection = imgDirection;
        this.itemList = itemList;
        this.layoutSelectItem = layoutSelectItem;
        this.tvHouseType = tvHouseType;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmNeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmNeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new item root rather than the parent; the
        // later addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_confirm_need, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmNeedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // A lookup that finds nothing breaks out here with id set to that view's ID, so the
        // message after the block can name it.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.house_type_layout;
            AutoLinearLayout houseTypeLayout = rootView.findViewById(id);
            if (houseTypeLayout == null) {
                break missingId;
            }

            id = R.id.img_direction;
            ImageView imgDirection = rootView.findViewById(id);
            if (imgDirection == null) {
                break missingId;
            }

            id = R.id.item_list;
            AutoRecyclerView itemList = rootView.findViewById(id);
            if (itemList == null) {
                break missingId;
            }

            // layoutSelectItem is the root itself, so it needs no lookup and can never be missing;
            // it is the same object getRoot returns. id still holds item_list at this point, which
            // is harmless because no break follows before it is reassigned.
            AutoLinearLayout layoutSelectItem = (AutoLinearLayout) rootView;

            id = R.id.tv_house_type;
            TextView tvHouseType = rootView.findViewById(id);
            if (tvHouseType == null) {
                break missingId;
            }

            // A root of another type has already failed with ClassCastException at the earlier
            // layoutSelectItem cast, before this second cast of the same object.
            return new ItemConfirmNeedBinding((AutoLinearLayout) rootView, bottomLine,
                    houseTypeLayout, imgDirection, itemList, layoutSelectItem, tvHouseType);
        }
        // Builds the error from the resource name of the last ID tried, which is always the one
        // whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
