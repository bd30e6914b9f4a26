/*
 * The setter on mark redraws the view. onDraw sizes the stars by the view's height and colours the
 * first `round(mark)` of them. starPath rebuilds one shared Path for each star before it is
 * painted.
 */
package com.app.djartisan.ui.otherartisan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.soltatro.framework.ext.getResColor
import com.app.djartisan.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/** A row of five stars, as many of them filled as [mark] rounds to; the stars fit the view's height. */
class Star(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var mark: Float = 0f
        set(value) {
            field = value
            // Without invalidate, a new mark would only show on the next redraw caused by
            // something else.
            invalidate()
        }

    /**
     * Paint and path are reused for all five stars on each draw; starPath resets the path first.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, with height 40 each star is 40 wide, and the centres sit 48 apart at x =
        // 20, 68, …, 212, leaving an 8px gap. The last star ends at 232, so the row needs a width
        // of 5.8 times the height.
        val size = height.toFloat()
        // roundToInt rounds half up, so 3.5 fills 4 stars and 2.4 fills 2; a negative mark fills
        // none and anything from 4.5 up fills all five.
        val filled = mark.roundToInt()
        for (i in 0 until 5) {
            paint.color = context.getResColor(if (i < filled) R.color.c_yellow_ff7031 else R.color.c_gray_ebebeb)
            starPath(i * size * 1.2f + size / 2, size / 2, size / 2)
            canvas.drawPath(path, paint)
        }
    }

    /** A five-pointed star of outer radius [r] around ([cx], [cy]). */
    private fun starPath(cx: Float, cy: Float, r: Float) {
        path.reset()
        for (point in 0 until 10) {
            // Even points are the outer tips and odd points the inner corners, at 0.4 of the outer
            // radius.
            val radius = if (point % 2 == 0) r else r * 0.4f
            // Points are 36° apart and start at −90°, which is straight above the centre on a
            // canvas where y grows downward, so the star points up.
            val angle = Math.PI * (point * 36 - 90) / 180
            val x = cx + radius * cos(angle).toFloat()
            val y = cy + radius * sin(angle).toFloat()
            if (point == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }
}
