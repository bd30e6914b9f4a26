/*
 * Declares the typed binding for the export-success screen. It exposes the close button and the
 * message TextView as final fields, which the concrete subclass fills in from the inflated layout.
 * The static factories either inflate R.layout.activity_export_success or bind an existing view,
 * and all of them delegate to ViewDataBinding with that layout id. The overloads that take no
 * component use DataBindingUtil's default component.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;

public abstract class ActivityExportSuccessBinding extends ViewDataBinding {

  @NonNull
  public final RKAnimationButton btClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * Receives the two child views that the subclass has already looked up. The fields are final, so
   * these references cannot be replaced after construction.
   */
  protected ActivityExportSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RKAnimationButton btClose, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.tvMessage = tvMessage;
  }

  public static ActivityExportSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExportSuccessBinding)bind(component, view, R.layout.activity_export_success);
  }

  @NonNull
  public static ActivityExportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated layout is added to root
    // before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityExportSuccessBinding)inflateInternal(inflater, R.layout.activity_export_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityExportSuccessBinding)inflateInternal(inflater, R.layout.activity_export_success, null, false, component);
  }
}
