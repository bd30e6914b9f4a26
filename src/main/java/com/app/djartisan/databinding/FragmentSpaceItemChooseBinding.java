/*
 * Wraps an inflated fragment_space_item_choose layout in typed, final fields: a scroll view, two
 * recycler lists and the layouts and text around them. inflate builds the view tree and hands its
 * root to bind. bind searches the eight required ids in declaration order and constructs the
 * binding only when every one resolves. Otherwise it throws NullPointerException naming the first
 * unresolved id, so a binding object never carries a null view.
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
import com.soltatro.library.widget.view.MyScrollView;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

/**
 * Instances are made only through bind, since the constructor is private.
 */
public final class FragmentSpaceItemChooseBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout layoutAcceptanceCriteria;

  @NonNull
  public final AutoLinearLayout layoutAdvanceItem;

  @NonNull
  public final AutoLinearLayout layoutChoice;

  @NonNull
  public final RKAnimationLinearLayout layoutItem;

  @NonNull
  public final AutoRecyclerView reAcceptanceCriteria;

  @NonNull
  public final AutoRecyclerView reModuleItem;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView tvAdvance;

  /**
   * Receives views that bind has already checked against null; the root is passed separately and
   * is not one of the eight lookups.
   */
  private FragmentSpaceItemChooseBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationLinearLayout layoutAcceptanceCriteria,
      @NonNull AutoLinearLayout layoutAdvanceItem, @NonNull AutoLinearLayout layoutChoice,
      @NonNull RKAnimationLinearLayout layoutItem, @NonNull AutoRecyclerView reAcceptanceCriteria,
      @NonNull AutoRecyclerView reModuleItem, @NonNull MyScrollView scrollView,
      @NonNull TextView tvAdvance) {
    this.rootView = rootView;
    this.layoutAcceptanceCriteria = layoutAcceptanceCriteria;
    this.layoutAdvanceItem = layoutAdvanceItem;
    this.layoutChoice = layoutChoice;
    this.layoutItem = layoutItem;
    this.reAcceptanceCriteria = reAcceptanceCriteria;
    this.reModuleItem = reModuleItem;
    this.scrollView = scrollView;
    this.tvAdvance = tvAdvance;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind expects. parent
    // only supplies layout params until the manual addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_space_item_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceItemChooseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if only re_module_item and tv_advance are missing, the exception names
    // re_module_item and tv_advance is never searched.
    missingId: {
      id = R.id.layout_acceptance_criteria;
      RKAnimationLinearLayout layoutAcceptanceCriteria = rootView.findViewById(id);
      if (layoutAcceptanceCriteria == null) {
        break missingId;
      }

      id = R.id.layout_advance_item;
      AutoLinearLayout layoutAdvanceItem = rootView.findViewById(id);
      if (layoutAdvanceItem == null) {
        break missingId;
      }

      id = R.id.layout_choice;
      AutoLinearLayout layoutChoice = rootView.findViewById(id);
      if (layoutChoice == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RKAnimationLinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.re_acceptance_criteria;
      AutoRecyclerView reAcceptanceCriteria = rootView.findViewById(id);
      if (reAcceptanceCriteria == null) {
        break missingId;
      }

      id = R.id.re_module_item;
      AutoRecyclerView reModuleItem = rootView.findViewById(id);
      if (reModuleItem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = rootView.findViewById(id);
      if (tvAdvance == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not an AutoLinearLayout, even after all
      // eight views were found.
      return new FragmentSpaceItemChooseBinding((AutoLinearLayout) rootView,
          layoutAcceptanceCriteria, layoutAdvanceItem, layoutChoice, layoutItem,
          reAcceptanceCriteria, reModuleItem, scrollView, tvAdvance);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
