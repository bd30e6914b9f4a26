/*
 * Declares the typed view fields and the bindable model for the activity_userinfo_export
 * data-binding layout, and leaves the model-to-view work to a subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout. Both bind overloads go through
 * ViewDataBinding.bind with the same layout id and cast the result to this type. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.user.ExportArtisanInfo;
import com.drake.statelayout.StateLayout;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public abstract class ActivityUserinfoExportBinding extends ViewDataBinding {
    @NonNull
    public final RKAnimationButton btExport;
    @NonNull
    public final RKAnimationImageView ivAvatar;
    @NonNull
    public final TextView ivPhone;
    @NonNull
    public final AutoLinearLayout llCertification;
    @NonNull
    public final AutoLinearLayout llEmergencyContact;
    @NonNull
    public final StateLayout state;
    @NonNull
    public final TextView tvAuth;
    @NonNull
    public final TextView tvContacts;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRecord;
    /**
     * Written by the subclass's setModel; reading it through getModel does not trigger any
     * binding.
     */
    @Bindable
    protected ExportArtisanInfo mModel;

    protected ActivityUserinfoExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RKAnimationButton btExport,
                                            RKAnimationImageView ivAvatar, TextView ivPhone, AutoLinearLayout llCertification,
                                            AutoLinearLayout llEmergencyContact, StateLayout state,
                                            TextView tvAuth, TextView tvContacts, TextView tvNickname,
                                            TextView tvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btExport = btExport;
        this.ivAvatar = ivAvatar;
        this.ivPhone = ivPhone;
        this.llCertification = llCertification;
        this.llEmergencyContact = llEmergencyContact;
        this.state = state;
        this.tvAuth = tvAuth;
        this.tvContacts = tvContacts;
        this.tvNickname = tvNickname;
        this.tvRecord = tvRecord;
    }

    /**
     * The subclass implementation stores the model, marks the model-dependent views dirty and
     * requests a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable ExportArtisanInfo model);

    /**
     * Returns the last model handed to setModel, or null before any was set.
     */
    @Nullable
    public ExportArtisanInfo getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityUserinfoExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserinfoExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserinfoExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's XML layout params are not applied
        // to any container.
        return ViewDataBinding.<ActivityUserinfoExportBinding>inflateInternal(inflater, R.layout.activity_userinfo_export, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityUserinfoExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserinfoExportBinding>inflateInternal(inflater, R.layout.activity_userinfo_export, root, attachToRoot, component);
    }
    public static ActivityUserinfoExportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserinfoExportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_userinfo_export, whose
        // layout id is passed so the matching binding is returned.
        return (ActivityUserinfoExportBinding)bind(component, view, R.layout.activity_userinfo_export);
    }
}
