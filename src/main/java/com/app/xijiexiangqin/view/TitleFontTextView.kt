/*
 * An RTextView that switches its typeface to the bundled title font and turns on elegant text
 * height when built, whether it is made in code or inflated from XML.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.app.xijiexiangqin.R
import com.ruffian.library.widget.RTextView

open class TitleFontTextView : RTextView {
    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        typeface = ResourcesCompat.getFont(context, R.font.title_font)
        setElegantTextHeight(true)
    }
}
