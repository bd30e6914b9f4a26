/*
 * Shows one ExpenseModel's spend in a list item: its type name in one TextView and its formatted
 * total cost in tvMoney. setModel and invalidateAll set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and, if any were set, reads
 * model.spend and writes both texts. The model has no observed fields, so changes inside it appear
 * only after setModel or invalidateAll is called again.
 */
package com.app.djartisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.djartisan.ui.expense.activity.ExpenseActivity;
import com.soltatro.framework.network.bean.house.MySpend;
import com.zhy.autolayout.AutoFrameLayout;

import com.soltatro.framework.utils.PriceUtils;

public class ItemExpense2BindingImpl extends ItemExpense2Binding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	@NonNull
	private final AutoFrameLayout mboundView0;
	@NonNull
	private final TextView mboundView1;
	/**
	 * Bit 0x1 marks a new model and bit 0x2 a full invalidation; starting at -1 sets every bit, so
	 * pending bindings are reported even before the first pass.
	 */
	private long mDirtyFlags = -1L;

	public ItemExpense2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects three views: index 0 the root frame, index 1 the type-name text and
		// index 2 tvMoney, which the superclass stores.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ItemExpense2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[2]);
		this.mboundView0 = (AutoFrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.tvMoney.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable ID 2 is accepted, and its value must be an ExpenseModel or the cast
		// throws; any other ID returns false and changes nothing.
		if (2 == variableId) {
			setModel((ExpenseActivity.ExpenseModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable ExpenseActivity.ExpenseModel Model) {
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and zeroing the flags in one locked step means a setModel arriving during
			// this pass leaves a fresh bit for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ExpenseActivity.ExpenseModel model = mModel;
		java.lang.String modelSpendTypeName = null;
		java.lang.String tvMoneyJavaLangString = null;
		long modelSpendAllCost = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			MySpend spend;

			if (model != null) {
				// read model.spend
				spend = model.getSpend();
			} else {
				// A null model or spend leaves typeName null and cost 0. tvMoney is still set,
				// from PriceUtils.formatPrice(0), rather than left as before.
				spend = null;
			}

			if (spend != null) {
				// read model.spend.typeName
				modelSpendTypeName = spend.getTypeName();
				// read model.spend.allCost
				modelSpendAllCost = spend.allCost();
			}

			// read PriceUtils.formatPrice(model.spend.allCost)
			tvMoneyJavaLangString = PriceUtils.formatPrice(modelSpendAllCost);
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			// Both texts are written whenever either bit is set; e.g. a spend with allCost 1500
			// sets tvMoney to PriceUtils.formatPrice(1500) and mboundView1 to its type name.
			TextViewBindingAdapter.setText(this.mboundView1, modelSpendTypeName);
			TextViewBindingAdapter.setText(this.tvMoney, tvMoneyJavaLangString);
		}
	}

}
