/*
 * Declares a single-method contract for applying a font to a TextView.
 */
package com.cyvavia.utils

import android.widget.TextView

interface IFont {
    fun setFont(textView:TextView)
}
