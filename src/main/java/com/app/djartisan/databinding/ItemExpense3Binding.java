/*
 * Declares the spend row's data-binding shape: seven TextViews as final fields and a bindable
 * SpendModel that a concrete subclass receives through setModel and writes into those views.
 */
package com.app.djartisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.ui.expense.activity.ExpenseActivity;

/**
 * Data-binding base class for the spend row (item_expense3). It holds the view fields and the
 * bindable model, while the subclass owns the dirty tracking and rebinding.
 */
public abstract class ItemExpense3Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvBuild;
    @NonNull
    public final TextView tvBuildMessage;
    @NonNull
    public final TextView tvMaterials;
    @NonNull
    public final TextView tvMaterialsMessage;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvServiceMessage;

    /**
     * Null until setModel is first called; it is protected so that the subclass can read it when
     * it rebinds.
     */
    @Bindable
    protected ExpenseActivity.SpendModel mModel;

    /**
     * Views are positional and in alphabetical order of field name; swapping two TextView
     * arguments would still compile but would put text in the wrong view. Each is assigned once
     * and never changes afterwards.
     */
    protected ItemExpense3Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView tvBuild, TextView tvBuildMessage, TextView tvMaterials,
                                  TextView tvMaterialsMessage, TextView tvMessage, TextView tvService,
                                  TextView tvServiceMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBuild = tvBuild;
        this.tvBuildMessage = tvBuildMessage;
        this.tvMaterials = tvMaterials;
        this.tvMaterialsMessage = tvMaterialsMessage;
        this.tvMessage = tvMessage;
        this.tvService = tvService;
        this.tvServiceMessage = tvServiceMessage;
    }

    /**
     * Accepts null; what a null model shows is up to the implementing subclass.
     */
    public abstract void setModel(@Nullable ExpenseActivity.SpendModel model);
}
