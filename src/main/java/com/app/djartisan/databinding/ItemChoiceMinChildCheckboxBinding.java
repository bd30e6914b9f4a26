/*
 * Wraps an inflated item_choice_min_child_checkbox view tree, exposing a checkbox image, an
 * AutoRelativeLayout and a name TextView as typed fields. inflate creates the tree and passes its
 * root to bind, which resolves each child by ID and throws on the first that is absent. getRoot
 * returns the view given to bind, while rootLayout comes from its own root_layout ID lookup.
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
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemChoiceMinChildCheckboxBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView imgCheckbox;

    @NonNull
    public final AutoRelativeLayout rootLayout;

    @NonNull
    public final TextView tvItemName;

    private ItemChoiceMinChildCheckboxBinding(@NonNull AutoLinearLayout rootView,
            @NonNull ImageView imgCheckbox, @NonNull AutoRelativeLayout rootLayout,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.imgCheckbox = imgCheckbox;
        this.rootLayout = rootLayout;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoiceMinChildCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoiceMinChildCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item root for bind;
        // parent is used for layout parameters and is attached to only when asked, in which case
        // it must not be null.
        View root = inflater.inflate(R.layout.item_choice_min_child_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoiceMinChildCheckboxBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Each null lookup breaks out of the block with id left at the failed ID, so the code
        // after the block always knows which view to name.
        missingId: {
            // The checks run img_checkbox, root_layout, tv_item_name, so if the first two are both
            // missing the error names img_checkbox.
            id = R.id.img_checkbox;
            ImageView imgCheckbox = rootView.findViewById(id);
            if (imgCheckbox == null) {
                break missingId;
            }

            id = R.id.root_layout;
            AutoRelativeLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            // The cast requires the inflated root to be an AutoLinearLayout; any other root type
            // fails with ClassCastException instead of the missing-view error.
            return new ItemChoiceMinChildCheckboxBinding((AutoLinearLayout) rootView, imgCheckbox,
                    rootLayout, tvItemName);
        }
        // Converts the failed numeric ID to its resource name and throws NullPointerException
        // instead of returning a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
