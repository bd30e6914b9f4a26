/*
 * Measures the children in index order, moves to a new row when the next child would pass the
 * available width, and records each child's offset in positions. onLayout places the children from
 * those recorded offsets, so it depends on onMeasure having run for the same children, with one
 * entry per child. The same spacing separates children in a row and the rows themselves.
 */
package com.soltatro.library.widget.sku.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup

/** Lays its children out in rows from the start, a new row where a child no longer fits, 6dp apart. */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val spacing = (6 * resources.displayMetrics.density).toInt()
    private val positions = ArrayList<Point>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unspecified width sets no limit, so every child stays on the first row.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        positions.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                // A gone child gets a placeholder point, so positions stays indexed by child index
                // for onLayout.
                positions.add(Point())
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 lets a child wider than the row start a row alone instead of wrapping again.
            // For example, with maxWidth 100, x at 70 and a 40 px child, 110 passes 100, so the
            // child starts the next row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            positions.add(Point(x, y))
            width = maxOf(width, x + child.measuredWidth)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = paddingLeft + positions[i].x
            val top = paddingTop + positions[i].y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
