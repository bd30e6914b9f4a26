package com.app.djartisan.ui.expense.activity

import com.soltatro.framework.network.bean.house.MySpend

/**
 * The expense screen is outside this slice; it holds here only the row models that the expense
 * rows' data bindings (item_expense, item_expense2, item_expense3) read.
 */
class ExpenseActivity {

    /** A summary or type row: one spend. */
    class ExpenseModel(val spend: MySpend?)

    /** A spend row. */
    class SpendModel(val spend: MySpend?)
}
