package com.app.djartisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.ui.expense.activity.ExpenseActivity;

/**
 * Data-binding base class for the expense type row (item_expense2). It holds the view field and
 * the bindable model, while the subclass owns the dirty tracking and rebinding.
 */
public abstract class ItemExpense2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvMoney;

    @Bindable
    protected ExpenseActivity.ExpenseModel mModel;

    protected ItemExpense2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
    }

    public abstract void setModel(@Nullable ExpenseActivity.ExpenseModel model);
}
