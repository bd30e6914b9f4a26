/*
 * Wraps one inflated item_apphispacedetails view tree and exposes eleven of its child views as
 * typed final fields. The inflate overloads build the tree and pass its root to bind, which looks
 * up each child by ID in a fixed order and fails on the first one not found. bind also requires
 * the root itself to be an AutoLinearLayout, since it casts it before constructing the binding.
 * Once built the fields never change, and getRoot hands back the same root that bind received.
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
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ItemApphispacedetailsBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView iconState;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final AutoLinearLayout layoutModuleItem;

    @NonNull
    public final RKAnimationLinearLayout layoutMoreInfo;

    @NonNull
    public final AutoLinearLayout layoutRoot;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final AutoRecyclerView reMoreInfo;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvModuleName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final View viewBottom;

    /**
     * Private so instances come only from bind, which has already checked every lookup result for
     * null before calling it.
     */
    private ItemApphispacedetailsBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView iconState,
            @NonNull ImageView imgArrow, @NonNull AutoLinearLayout layoutModuleItem,
            @NonNull RKAnimationLinearLayout layoutMoreInfo, @NonNull AutoLinearLayout layoutRoot,
            @NonNull View lineBottom, @NonNull AutoRecyclerView reMoreInfo, @NonNull View top,
            @NonNull TextView tvModuleName, @NonNull TextView tvState, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.iconState = iconState;
        this.imgArrow = imgArrow;
        this.layoutModuleItem = layoutModuleItem;
        this.layoutMoreInfo = layoutMoreInfo;
        this.layoutRoot = layoutRoot;
        this.lineBottom = lineBottom;
        this.reMoreInfo = reMoreInfo;
        this.top = top;
        this.tvModuleName = tvModuleName;
        this.tvState = tvState;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApphispacedetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's own layout_ parameters are not applied and
        // the result is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApphispacedetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true inflate would return the parent rather than
        // the new root, and bind would then search the wrong view; attaching is done by hand
        // instead. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_apphispacedetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApphispacedetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Every failed lookup breaks out of this labeled block with id still set to the ID that
        // failed; only a complete set of views reaches the return inside it.
        missingId: {
            // Lookups run in field order, so when several views are absent only the first is
            // reported, e.g. with both icon_state and img_arrow missing the error names
            // icon_state.
            id = R.id.icon_state;
            ImageView iconState = rootView.findViewById(id);
            if (iconState == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.layout_module_item;
            AutoLinearLayout layoutModuleItem = rootView.findViewById(id);
            if (layoutModuleItem == null) {
                break missingId;
            }

            id = R.id.layout_more_info;
            RKAnimationLinearLayout layoutMoreInfo = rootView.findViewById(id);
            if (layoutMoreInfo == null) {
                break missingId;
            }

            id = R.id.layout_root;
            AutoLinearLayout layoutRoot = rootView.findViewById(id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = rootView.findViewById(id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.re_more_info;
            AutoRecyclerView reMoreInfo = rootView.findViewById(id);
            if (reMoreInfo == null) {
                break missingId;
            }

            id = R.id.top;
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            TextView tvModuleName = rootView.findViewById(id);
            if (tvModuleName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not an
            // AutoLinearLayout, a failure separate from the missing-ID report below.
            return new ItemApphispacedetailsBinding((AutoLinearLayout) rootView, iconState, imgArrow,
                    layoutModuleItem, layoutMoreInfo, layoutRoot, lineBottom, reMoreInfo, top,
                    tvModuleName, tvState, viewBottom);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
