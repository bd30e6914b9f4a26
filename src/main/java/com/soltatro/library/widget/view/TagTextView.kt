package com.soltatro.library.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text view of an address in the call lists. */
class TagTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
