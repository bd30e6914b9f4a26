/*
 * Declares the expense summary row's data-binding shape: an ImageView and nine TextViews as final
 * fields, plus a bindable ExpenseModel that a concrete subclass receives through setModel and
 * writes into those views. ItemExpense2Binding binds the same model type, so one ExpenseModel can
 * feed both the summary row and the type row.
 */
package com.app.djartisan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.ui.expense.activity.ExpenseActivity;

/**
 * Data-binding base class for the expense summary row (item_expense). It holds the view fields and
 * the bindable model, while the subclass owns the dirty tracking and rebinding.
 */
public abstract class ItemExpenseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMoney;
    @NonNull
    public final TextView tvBuild;
    @NonNull
    public final TextView tvBuildMessage;
    @NonNull
    public final TextView tvMaterials;
    @NonNull
    public final TextView tvMaterialsMessage;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvMoneyMessage;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvServiceMessage;
    @NonNull
    public final TextView tvYuan;

    /**
     * Null until setModel is first called; it is protected so that the subclass can read it when
     * it rebinds.
     */
    @Bindable
    protected ExpenseActivity.ExpenseModel mModel;

    /**
     * Views are positional and in alphabetical order of field name, with ivMoney first and tvYuan
     * last. Because nine of them share the TextView type, a swapped pair would still compile but
     * would show text in the wrong view.
     */
    protected ItemExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivMoney, TextView tvBuild, TextView tvBuildMessage,
                                 TextView tvMaterials, TextView tvMaterialsMessage, TextView tvMoney,
                                 TextView tvMoneyMessage, TextView tvService, TextView tvServiceMessage,
                                 TextView tvYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMoney = ivMoney;
        this.tvBuild = tvBuild;
        this.tvBuildMessage = tvBuildMessage;
        this.tvMaterials = tvMaterials;
        this.tvMaterialsMessage = tvMaterialsMessage;
        this.tvMoney = tvMoney;
        this.tvMoneyMessage = tvMoneyMessage;
        this.tvService = tvService;
        this.tvServiceMessage = tvServiceMessage;
        this.tvYuan = tvYuan;
    }

    /**
     * Accepts null; what a null model shows is up to the implementing subclass.
     */
    public abstract void setModel(@Nullable ExpenseActivity.ExpenseModel model);
}
