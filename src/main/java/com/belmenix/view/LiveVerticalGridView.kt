package com.belmenix.view

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView

/**
 * Vertical D-pad grid of the MX screens. It brings its own layout manager, so callers only set
 * the adapter and, for a grid, setNumColumns.
 */
class LiveVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VerticalGridView(context, attrs, defStyle)
