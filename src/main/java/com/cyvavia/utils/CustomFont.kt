/*
 * Loads one Typeface when an instance is constructed and reuses it for every TextView passed to
 * setFont, fulfilling the IFont contract.
 */
package com.cyvavia.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.cyvavia.R

class CustomFont(val context: Context):IFont {

    private var typeFace:Typeface

    init {
        // API 26 and later read the bundled font resource, and older versions load the font file
        // from assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeFace=  ResourcesCompat.getFont(context, R.font.gothic)!!
        }
        else{
            typeFace= Typeface.createFromAsset(context.assets, "fonts/ufonts.com_century-gothic.ttf")
        }

    }

    override fun setFont(textView: TextView) {
        textView.typeface = typeFace
    }
}
