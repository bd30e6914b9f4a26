/*
 * Wraps an inflated item_choice_min_child view tree and exposes its two AutoRecyclerView lists and
 * a TextView as typed fields. inflate builds the tree and hands its root to bind, which finds each
 * child by ID and throws naming the first one absent; the root must be an AutoLinearLayout because
 * bind casts it.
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
import com.zhy.autolayout.AutoRecyclerView;

public final class ItemChoiceMinChildBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoRecyclerView checkboxList;

    @NonNull
    public final AutoRecyclerView imgList;

    @NonNull
    public final TextView maxImgNum;

    private ItemChoiceMinChildBinding(@NonNull AutoLinearLayout rootView,
            @NonNull AutoRecyclerView checkboxList, @NonNull AutoRecyclerView imgList,
            @NonNull TextView maxImgNum) {
        this.rootView = rootView;
        this.checkboxList = checkboxList;
        this.imgList = imgList;
        this.maxImgNum = maxImgNum;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoiceMinChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoiceMinChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the item root for bind; attaching
        // happens separately, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_choice_min_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoiceMinChildBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // A missing view breaks out with id holding its ID and skips the return; the order
        // checkbox_list, img_list, max_img_num decides which ID is named when more than one is
        // absent.
        missingId: {
            id = R.id.checkbox_list;
            AutoRecyclerView checkboxList = rootView.findViewById(id);
            if (checkboxList == null) {
                break missingId;
            }

            id = R.id.img_list;
            AutoRecyclerView imgList = rootView.findViewById(id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.max_img_num;
            TextView maxImgNum = rootView.findViewById(id);
            if (maxImgNum == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is some other type.
            return new ItemChoiceMinChildBinding((AutoLinearLayout) rootView, checkboxList, imgList,
                    maxImgNum);
        }
        // getResourceName gives the full resource name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
