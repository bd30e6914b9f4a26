/*
 * Binds an ExpenseActivity.ExpenseModel to an expense summary layout and writes four formatted
 * prices from the model's MySpend: artisan cost, material cost, the allCost() total and the
 * operation service cost. setModel and invalidateAll set bits in the locked mDirtyFlags word and
 * request a rebind. executeBindings later takes those bits and pushes the strings to the views.
 * There is no placeholder branch, so every value passes through PriceUtils.formatPrice, including
 * null costs.
 */
package com.app.djartisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.djartisan.R;

import com.soltatro.framework.utils.PriceUtils;

public class ItemExpenseBindingImpl extends ItemExpenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views that have ids but no bound expression go to slots 5 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_money_message, 5);
        sViewsWithIds.put(R.id.tv_yuan, 6);
        sViewsWithIds.put(R.id.iv_money, 7);
        sViewsWithIds.put(R.id.tv_build_message, 8);
        sViewsWithIds.put(R.id.tv_materials_message, 9);
        sViewsWithIds.put(R.id.tv_service_message, 10);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoFrameLayout mboundView0;

    public ItemExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots. Slot 0 is the root frame, slots 5 to 10 come from sViewsWithIds,
        // and the rest come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuild.setTag(null);
        this.tvMaterials.setTag(null);
        this.tvMoney.setTag(null);
        this.tvService.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run, so this replaces its all-ones value with
        // 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because executeBindings recomputes everything for any
                // bit in 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled and any other id returns false. A non-ExpenseModel value
        // fails the cast.
        if (2 == variableId) {
            setModel((com.app.djartisan.ui.expense.activity.ExpenseActivity.ExpenseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.djartisan.ui.expense.activity.ExpenseActivity.ExpenseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and the OR keeps bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the model are observed, so edits inside it show only after setModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means any update made during this pass leaves
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long modelAllCost = 0;
        java.lang.String modelArtisanCostPrice = null;
        java.lang.String modelOperationServiceCostPrice = null;
        java.lang.Long modelOperationServiceCost = null;
        com.app.djartisan.ui.expense.activity.ExpenseActivity.ExpenseModel model = mModel;
        java.lang.String modelAllCostPrice = null;
        java.lang.Long modelArtisanCost = null;
        java.lang.String modelMaterialCostPrice = null;
        com.soltatro.framework.network.bean.house.MySpend modelSpend = null;
        java.lang.Long modelMaterialCost = null;

        // If no bit of 0x3 is set, nothing is recomputed or written.
        long dirtyFlagsAndModelNull = dirtyFlags & 0x3L;
        if (dirtyFlagsAndModelNull != 0) {

                // A null model or a null spend leaves the three Long costs null and allCost at 0,
                // so formatPrice receives those values.
                if (model != null) {
                    // read model.getSpend()
                    modelSpend = model.getSpend();
                }


                if (modelSpend != null) {
                    // read model.getSpend().operationServiceCost
                    modelOperationServiceCost = modelSpend.getOperationServiceCost();
                    // read model.getSpend().materialCost
                    modelMaterialCost = modelSpend.getMaterialCost();
                    // read model.getSpend().artisanCost
                    modelArtisanCost = modelSpend.getArtisanCost();
                    // read model.getSpend().allCost()
                    modelAllCost = modelSpend.allCost();
                }


                // read PriceUtils.formatPrice(model.getSpend().operationServiceCost)
                modelOperationServiceCostPrice = PriceUtils.formatPrice(modelOperationServiceCost);
                // read PriceUtils.formatPrice(model.getSpend().materialCost)
                modelMaterialCostPrice = PriceUtils.formatPrice(modelMaterialCost);
                // read PriceUtils.formatPrice(model.getSpend().artisanCost)
                modelArtisanCostPrice = PriceUtils.formatPrice(modelArtisanCost);
                // read PriceUtils.formatPrice(model.getSpend().allCost())
                modelAllCostPrice = PriceUtils.formatPrice(modelAllCost);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvBuild shows the artisan cost, tvMaterials the material cost, tvMoney the total and
            // tvService the operation service cost.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuild, modelArtisanCostPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterials, modelMaterialCostPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, modelAllCostPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvService, modelOperationServiceCostPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
