/*
 * Checks under Robolectric that CustomFont.setFont replaces a new TextView's default typeface with
 * the bundled gothic font resource.
 */
package com.cyvavia.utils;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.test.core.app.ApplicationProvider;

import com.cyvavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomFontTest {

    @Test
    public void appliesBundledFont() {
        Context context = ApplicationProvider.getApplicationContext();
        TextView text = new TextView(context);
        new CustomFont(context).setFont(text);
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        // This compares identity, not equality. It passes only when setFont ends up with the same
        // cached Typeface object that ResourcesCompat hands out for R.font.gothic.
        assertSame(ResourcesCompat.getFont(context, R.font.gothic), text.getTypeface());
    }
}
