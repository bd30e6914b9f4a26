/*
 * Declares the typed data-binding API for the emergency-contact check screen. It holds one
 * bindable EmergencyContact model and offers static factories that either inflate
 * R.layout.activity_check_emergency_contact or bind a view that is already inflated. Every factory
 * ends in ViewDataBinding's bind or inflateInternal with that layout id. The object returned is a
 * concrete subclass that implements setModel and pushes the model into the views.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.my.EmergencyContact;

public abstract class ActivityCheckEmergencyContactBinding extends ViewDataBinding {

  @Bindable
  protected EmergencyContact mModel;

  protected ActivityCheckEmergencyContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the concrete subclass can record the change and schedule a rebind, not only
   * store the value.
   */
  public abstract void setModel(@Nullable EmergencyContact model);

  @Nullable
  public EmergencyContact getModel() {
    return mModel;
  }

  public static ActivityCheckEmergencyContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckEmergencyContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckEmergencyContactBinding)bind(component, view, R.layout.activity_check_emergency_contact);
  }

  @NonNull
  public static ActivityCheckEmergencyContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckEmergencyContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityCheckEmergencyContactBinding)inflateInternal(inflater, R.layout.activity_check_emergency_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCheckEmergencyContactBinding)inflateInternal(inflater, R.layout.activity_check_emergency_contact, null, false, component);
  }
}
