/*
 * Binds an ExpenseActivity.SpendModel to a spend item layout and fills four text views from the
 * model's MySpend. The views show the allCost() total, the formatted artisan cost, the type name,
 * and the material cost, which becomes "--" when that cost is null. setModel and invalidateAll set
 * bits in the shared mDirtyFlags word under a lock and request a rebind. executeBindings later
 * takes and clears those bits and writes the computed strings. Only a new model or an invalidation
 * triggers an update, because no observable fields are tracked.
 */
package com.app.djartisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.djartisan.R;

import com.soltatro.framework.utils.PriceUtils;

public class ItemExpense3BindingImpl extends ItemExpense3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression go to fixed slots 5 to 7 of the array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_build_message, 5);
        sViewsWithIds.put(R.id.tv_materials_message, 6);
        sViewsWithIds.put(R.id.tv_service_message, 7);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoFrameLayout mboundView0;

    public ItemExpense3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the root, slots 5 to 7 come from
        // sViewsWithIds, and the remaining slots come from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemExpense3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuild.setTag(null);
        this.tvMaterials.setTag(null);
        this.tvMessage.setTag(null);
        this.tvService.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so it replaces the all-ones starting
        // value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is enough, because executeBindings
                // treats any bit in 0x3 as a reason to recompute every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted and any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setModel((com.app.djartisan.ui.expense.activity.ExpenseActivity.SpendModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.djartisan.ui.expense.activity.ExpenseActivity.SpendModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and the OR keeps any bits that are already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model never cause a rebind.
        // Callers must call setModel again or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.djartisan.ui.expense.activity.ExpenseActivity.SpendModel model = mModel;
        java.lang.Long modelMaterialCost = null;
        java.lang.String modelArtisanCostPrice = null;
        long modelAllCost = 0;
        java.lang.String modelAllCostPrice = null;
        boolean modelMaterialCostNull = false;
        java.lang.String modelMaterialCostPrice = null;
        java.lang.String modelArtisanCostJavaLangStringModelMaterialCostPrice = null;
        java.lang.Long modelArtisanCost = null;
        com.soltatro.framework.network.bean.house.MySpend modelSpend = null;
        java.lang.String modelTypeName = null;

        // A bit of 0x3 means the model was set or everything was invalidated; without one, this
        // pass writes nothing.
        long dirtyFlagsAndModelNull = dirtyFlags & 0x3L;
        if (dirtyFlagsAndModelNull != 0) {



                // A null model, or a null spend, leaves the Long costs and the type name null and
                // the total at 0.
                if (model != null) {
                    // read model.getSpend()
                    modelSpend = model.getSpend();
                }


                if (modelSpend != null) {
                    // read model.getSpend().materialCost
                    modelMaterialCost = modelSpend.getMaterialCost();
                    // read model.getSpend().artisanCost
                    modelArtisanCost = modelSpend.getArtisanCost();
                    // read model.getSpend().typeName
                    modelTypeName = modelSpend.getTypeName();
                    // read model.getSpend().allCost()
                    modelAllCost = modelSpend.allCost();
                }


                // read (model.getSpend().materialCost) == (null)
                modelMaterialCostNull = (modelMaterialCost) == (null);
                // read PriceUtils.formatPrice(model.getSpend().artisanCost)
                modelArtisanCostPrice = PriceUtils.formatPrice(modelArtisanCost);
                // read PriceUtils.formatPrice(model.getSpend().allCost())
                modelAllCostPrice = PriceUtils.formatPrice(modelAllCost);
            // The local bits 0x4 and 0x8 record which branch of the material-cost expression
            // applies. They exist only in this pass and are never written back to mDirtyFlags.
            if((dirtyFlagsAndModelNull) != 0) {
                if(modelMaterialCostNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // formatPrice sees the material cost only when it is non-null. Example: a null
        // materialCost sets 0x8, this block is skipped, and tvService shows "--".
        if ((dirtyFlags & 0x4L) != 0) {
                // read PriceUtils.formatPrice(model.getSpend().materialCost)
                modelMaterialCostPrice = PriceUtils.formatPrice(modelMaterialCost);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read (model.getSpend().materialCost) == (null) ? ("--") : PriceUtils.formatPrice(model.getSpend().materialCost)
                modelArtisanCostJavaLangStringModelMaterialCostPrice = ((modelMaterialCostNull) ? ("--") : (modelMaterialCostPrice));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuild, modelAllCostPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterials, modelArtisanCostPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelTypeName);
            // tvService receives the material-cost text, tvMaterials the artisan cost, tvBuild the
            // allCost() total and tvMessage the type name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvService, modelArtisanCostJavaLangStringModelMaterialCostPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): (model.getSpend().materialCost) == (null) is false
        flag 3 (0x8L): (model.getSpend().materialCost) == (null) is true
    flag mapping end*/
}
