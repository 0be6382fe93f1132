package com.belmenix.view.rtx

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Full-screen background container of the MX screens.
 */
class mRTXViewBG @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
