/*
 * Turns an ExportArtisanInfo model into view state for the activity_userinfo_export layout. The
 * constructor collects the views through mapBindings, clears their tags and calls invalidateAll.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the same lock and pushes values into the views. Bit 0x1 means
 * the model changed and bit 0x2 means a full refresh: model-driven views update when either bit is
 * set, while the ExportTextUtil text is set only on a full refresh.
 */
package com.app.djartisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.R;

public class ActivityUserinfoExportBindingImpl extends ActivityUserinfoExportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings which slot of the bindings array each of these ids fills, here slots 7
        // to 12 of the 13 the constructor allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.ll_emergency_contact, 8);
        sViewsWithIds.put(R.id.tv_contacts, 9);
        sViewsWithIds.put(R.id.ll_certification, 10);
        sViewsWithIds.put(R.id.tv_auth, 11);
        sViewsWithIds.put(R.id.bt_export, 12);
    }
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityUserinfoExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array; the private constructor reads each of slots 0 to
        // 12 exactly once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.ruking.frame.library.view.animation.RKAnimationButton) bindings[12]
            , (com.ruking.frame.library.view.animation.RKAnimationImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[10]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.ivAvatar.setTag(null);
        this.ivPhone.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.state.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views show the still-null model and the export text
        // without any setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is dropped, but 0x2 alone still makes
                // executeBindings refresh the model views through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setModel((com.soltatro.framework.network.bean.user.ExportArtisanInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.soltatro.framework.network.bean.user.ExportArtisanInfo Model) {
        // The field is written before the dirty bit is set, so executeBindings reads the new model
        // once it sees the bit.
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending full refresh. For example, 0x2 | 0x1 gives 0x3, and
            // executeBindings then redoes both the model views and the export text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setModel that arrives while
            // views are being updated sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltatro.framework.network.bean.user.ExportArtisanInfo model = mModel;
        java.lang.String modelAvatarUrl = null;
        boolean postStringValueOf1 = false;
        com.soltatro.framework.network.bean.my.EmergencyContact modelEmergencyContact = null;
        java.lang.Integer modelIsIdentityAuth = null;
        java.lang.String modelMobile = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsIdentityAuth1 = false;
        java.lang.String modelNickname = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsIdentityAuth2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default, so the avatar and texts receive
                // null and the ImageViews in slots 4 and 5 are both passed false.
                if (model != null) {
                    // read model.avatarUrl
                    modelAvatarUrl = model.getAvatarUrl();
                    // read model.emergencyContact
                    modelEmergencyContact = model.getEmergencyContact();
                    // read model.mobile
                    modelMobile = model.getMobile();
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.isIdentityAuth
                    modelIsIdentityAuth = model.isIdentityAuth();
                }


                // read model.emergencyContact != null
                postStringValueOf1 = (modelEmergencyContact) != (null);


                // safeUnbox yields 0 for a null Integer, so a missing value is treated like any
                // value other than 1.
                androidxDatabindingViewDataBindingSafeUnboxModelIsIdentityAuth2 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsIdentityAuth);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isIdentityAuth) == 1
                androidxDatabindingViewDataBindingSafeUnboxModelIsIdentityAuth1 = androidxDatabindingViewDataBindingSafeUnboxModelIsIdentityAuth2 == (1);
        }
        // 0x3 covers both a model change and a full refresh. After invalidateAll alone the flags
        // are 0x2, and 0x2 & 0x3 is still non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.djartisan.binding.BindingAdapters.setImageUrl(this.ivAvatar, modelAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPhone, modelMobile);
            com.app.djartisan.binding.BindingAdapters.setVisible(this.mboundView4, postStringValueOf1);
            com.app.djartisan.binding.BindingAdapters.setVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxModelIsIdentityAuth1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, modelNickname);
        }
        // Runs only after invalidateAll, including the first bind queued by the constructor, so a
        // later setModel does not reread ExportTextUtil.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, com.app.djartisan.ui.my.util.ExportTextUtil.getText());
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
