/*
 * Wraps an inflated activity_setup layout in typed, final view fields. inflate creates the view
 * tree and passes its root to bind. bind looks up thirteen required children by id in a fixed
 * order and calls the private constructor only when every lookup returns a view. A binding
 * therefore never holds a null field. When a lookup fails, no binding is built: bind throws
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Instances come only from bind, because the constructor is private; the fields are set once there
 * and never reassigned.
 */
public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the layout's concrete root
   * type.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout aboutUsLayout;

  @NonNull
  public final RKAnimationButton btnQuit;

  @NonNull
  public final RKAnimationLinearLayout configLayout;

  @NonNull
  public final RKAnimationLinearLayout deleteCacheLayout;

  @NonNull
  public final RKAnimationLinearLayout djEmpowerLayout;

  @NonNull
  public final RKAnimationLinearLayout djKnowledgeLayout;

  @NonNull
  public final RKAnimationLinearLayout djPrivacyLayout;

  @NonNull
  public final RKAnimationLinearLayout djServiceLayout;

  @NonNull
  public final RKAnimationLinearLayout djUserBehaviorLayout;

  @NonNull
  public final RKAnimationLinearLayout djUserinfoExportLayout;

  @NonNull
  public final ImageView iconSwitch;

  @NonNull
  public final RKAnimationLinearLayout logoutAccountLayout;

  @NonNull
  public final RKAnimationLinearLayout openKeepLayout;

  /**
   * Called only at the end of bind's lookup block, after each argument has been checked against
   * null.
   */
  private ActivitySetupBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationLinearLayout aboutUsLayout, @NonNull RKAnimationButton btnQuit,
      @NonNull RKAnimationLinearLayout configLayout,
      @NonNull RKAnimationLinearLayout deleteCacheLayout,
      @NonNull RKAnimationLinearLayout djEmpowerLayout,
      @NonNull RKAnimationLinearLayout djKnowledgeLayout,
      @NonNull RKAnimationLinearLayout djPrivacyLayout,
      @NonNull RKAnimationLinearLayout djServiceLayout,
      @NonNull RKAnimationLinearLayout djUserBehaviorLayout,
      @NonNull RKAnimationLinearLayout djUserinfoExportLayout, @NonNull ImageView iconSwitch,
      @NonNull RKAnimationLinearLayout logoutAccountLayout,
      @NonNull RKAnimationLinearLayout openKeepLayout) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.btnQuit = btnQuit;
    this.configLayout = configLayout;
    this.deleteCacheLayout = deleteCacheLayout;
    this.djEmpowerLayout = djEmpowerLayout;
    this.djKnowledgeLayout = djKnowledgeLayout;
    this.djPrivacyLayout = djPrivacyLayout;
    this.djServiceLayout = djServiceLayout;
    this.djUserBehaviorLayout = djUserBehaviorLayout;
    this.djUserinfoExportLayout = djUserinfoExportLayout;
    this.iconSwitch = iconSwitch;
    this.logoutAccountLayout = logoutAccountLayout;
    this.openKeepLayout = openKeepLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent, which bind needs. parent still supplies the layout params, and the
    // view is added by hand below.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so a layout missing both btn_quit and config_layout
    // reports btn_quit, and the later ids are never searched.
    missingId: {
      id = R.id.about_us_layout;
      // findViewById searches rootView and all of its descendants, so a matching id on the root
      // itself also counts.
      RKAnimationLinearLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      RKAnimationButton btnQuit = rootView.findViewById(id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.config_layout;
      RKAnimationLinearLayout configLayout = rootView.findViewById(id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.delete_cache_layout;
      RKAnimationLinearLayout deleteCacheLayout = rootView.findViewById(id);
      if (deleteCacheLayout == null) {
        break missingId;
      }

      id = R.id.dj_empower_layout;
      RKAnimationLinearLayout djEmpowerLayout = rootView.findViewById(id);
      if (djEmpowerLayout == null) {
        break missingId;
      }

      id = R.id.dj_knowledge_layout;
      RKAnimationLinearLayout djKnowledgeLayout = rootView.findViewById(id);
      if (djKnowledgeLayout == null) {
        break missingId;
      }

      id = R.id.dj_privacy_layout;
      RKAnimationLinearLayout djPrivacyLayout = rootView.findViewById(id);
      if (djPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.dj_service_layout;
      RKAnimationLinearLayout djServiceLayout = rootView.findViewById(id);
      if (djServiceLayout == null) {
        break missingId;
      }

      id = R.id.dj_user_behavior_layout;
      RKAnimationLinearLayout djUserBehaviorLayout = rootView.findViewById(id);
      if (djUserBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.dj_userinfo_export_layout;
      RKAnimationLinearLayout djUserinfoExportLayout = rootView.findViewById(id);
      if (djUserinfoExportLayout == null) {
        break missingId;
      }

      id = R.id.icon_switch;
      ImageView iconSwitch = rootView.findViewById(id);
      if (iconSwitch == null) {
        break missingId;
      }

      id = R.id.logout_account_layout;
      RKAnimationLinearLayout logoutAccountLayout = rootView.findViewById(id);
      if (logoutAccountLayout == null) {
        break missingId;
      }

      id = R.id.open_keep_layout;
      RKAnimationLinearLayout openKeepLayout = rootView.findViewById(id);
      if (openKeepLayout == null) {
        break missingId;
      }

      // The cast demands that the layout root be an AutoLinearLayout; any other root type throws
      // ClassCastException here even though all lookups passed.
      return new ActivitySetupBinding((AutoLinearLayout) rootView, aboutUsLayout, btnQuit,
          configLayout, deleteCacheLayout, djEmpowerLayout, djKnowledgeLayout, djPrivacyLayout,
          djServiceLayout, djUserBehaviorLayout, djUserinfoExportLayout, iconSwitch,
          logoutAccountLayout, openKeepLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
