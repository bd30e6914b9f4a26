/*
 * Wraps an inflated item_confirm_type view tree and exposes four of its children as typed fields:
 * a select icon, a content TextView and two layouts. inflate creates the tree and passes its root
 * to bind, which looks up each child by ID, throws naming the first one missing, and otherwise
 * builds the binding with the root cast to AutoLinearLayout.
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

public final class ItemConfirmTypeBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView iconSelect;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final AutoLinearLayout itemLayout;

    @NonNull
    public final RKAnimationLinearLayout noticeLayout;

    private ItemConfirmTypeBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView iconSelect,
            @NonNull TextView itemContent, @NonNull AutoLinearLayout itemLayout,
            @NonNull RKAnimationLinearLayout noticeLayout) {
        this.rootView = rootView;
        this.iconSelect = iconSelect;
        this.itemContent = itemContent;
        this.itemLayout = itemLayout;
        this.noticeLayout = noticeLayout;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root for bind rather than the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_confirm_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmTypeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // On any failed lookup control leaves this block with id holding the missing view's ID,
        // and the code after the block reports it.
        missingId: {
            // Lookups go icon_select, item_content, item_layout, notice_layout; when several are
            // absent, the earliest in this order is the one reported.
            id = R.id.icon_select;
            ImageView iconSelect = rootView.findViewById(id);
            if (iconSelect == null) {
                break missingId;
            }

            id = R.id.item_content;
            TextView itemContent = rootView.findViewById(id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_layout;
            AutoLinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.notice_layout;
            RKAnimationLinearLayout noticeLayout = rootView.findViewById(id);
            if (noticeLayout == null) {
                break missingId;
            }

            // Constructing needs the root to be an AutoLinearLayout; another root type fails with
            // ClassCastException.
            return new ItemConfirmTypeBinding((AutoLinearLayout) rootView, iconSelect, itemContent,
                    itemLayout, noticeLayout);
        }
        // Converts the failed ID into its resource name so the NullPointerException names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
