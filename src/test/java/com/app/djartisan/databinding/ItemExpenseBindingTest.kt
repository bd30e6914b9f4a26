/*
 * Inflates two data-bound expense layouts with the default binding component, binds an
 * ExpenseActivity model wrapping a MySpend, and checks the money texts each layout shows.
 */
package com.app.djartisan.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.app.djartisan.R
import com.app.djartisan.ui.expense.activity.ExpenseActivity
import com.soltatro.framework.network.bean.house.MySpend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemExpenseBindingTest {

    private fun <T : androidx.databinding.ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false,
            DataBindingUtil.getDefaultComponent())

    @Test
    fun expenseRowsShowTheSpendsFormattedCosts() {
        val summary = inflate<ItemExpenseBinding>(R.layout.item_expense)
        summary.setModel(ExpenseActivity.ExpenseModel(MySpend("水电", 12345, 6780, null)))
        // Data binding applies the model later on its own, so this call is what makes the texts
        // readable straight after setModel.
        summary.executePendingBindings()
        // 12345 and 6780 show as 123.45 and 67.80, their sum 19125 shows as the total 191.25, and
        // the null fourth value shows as 0.00.
        assertEquals("191.25", summary.tvMoney.text.toString())
        assertEquals("123.45", summary.tvBuild.text.toString())
        assertEquals("67.80", summary.tvMaterials.text.toString())
        assertEquals("0.00", summary.tvService.text.toString())

        val row = inflate<ItemExpense3Binding>(R.layout.item_expense3)
        row.setModel(ExpenseActivity.SpendModel(MySpend("水电", 12345, null, 100)))
        row.executePendingBindings()
        assertEquals("水电", row.tvMessage.text.toString())
        // tvBuild reads 124.45, which is 12345 plus the fourth value 100. tvMaterials shows
        // 123.45, and the null third value shows as -- instead of 0.00.
        assertEquals("124.45", row.tvBuild.text.toString())
        assertEquals("123.45", row.tvMaterials.text.toString())
        assertEquals("--", row.tvService.text.toString())
    }
}
