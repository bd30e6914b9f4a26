/*
 * Wraps an inflated item_confirm_need_child view tree, exposing a selection image, an animated
 * linear layout, two TextViews and layoutSelectItem, which is the root view itself. inflate
 * creates the tree and gives its root to bind; bind finds the other four views by ID, throws on
 * the first missing one, and otherwise builds the binding.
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

public final class ItemConfirmNeedChildBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final RKAnimationLinearLayout itemLayout;

    @NonNull
    public final AutoLinearLayout layoutSelectItem;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubContent;

    private ItemConfirmNeedChildBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView imgSelect,
            @NonNull RKAnimationLinearLayout itemLayout, @NonNull AutoLinearLayout layoutSelectItem,
            @NonNull TextView tvContent, @NonNull TextView tvSubContent) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.itemLayout = itemLayout;
        this.layoutSelectItem = layoutSelectItem;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmNeedChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmNeedChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item root for bind; addView below then
        // attaches it only on request and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_confirm_need_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmNeedChildBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Any failed lookup exits this block early with id naming that view; falling through to
        // the return means all four lookups succeeded.
        missingId: {
            id = R.id.img_select;
            ImageView imgSelect = rootView.findViewById(id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RKAnimationLinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            // The root doubles as layoutSelectItem, so this field is never looked up or checked,
            // and a root that is not an AutoLinearLayout fails here with ClassCastException. id
            // stays at item_layout until tv_content is assigned.
            AutoLinearLayout layoutSelectItem = (AutoLinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = rootView.findViewById(id);
            if (tvSubContent == null) {
                break missingId;
            }

            // rootView and layoutSelectItem end up as the same object in the binding.
            return new ItemConfirmNeedChildBinding((AutoLinearLayout) rootView, imgSelect, itemLayout,
                    layoutSelectItem, tvContent, tvSubContent);
        }
        // Names the failed ID through its resource name and throws NullPointerException rather
        // than return a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
