/*
 * Walks AppInstructionsActivity through its seven slides by clicking the iUnderstand button,
 * checking each step's text and image. The click after the seventh slide must close the screen.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInstructionsActivityTest {

    @Test
    public void eachTapShowsTheNextSlideAndTheLastCloses() {
        AppInstructionsActivity activity = Robolectric.buildActivity(AppInstructionsActivity.class).setup().get();
        // Slides 2 to 7 in order; slide 1 is shown at start and only its text is checked.
        int[] images = {R.drawable.instructions_slide2, R.drawable.instructions_slide3, R.drawable.instructions_slide4,
                R.drawable.instructions_slide5, R.drawable.instructions_slide6, R.drawable.instructions_slide7};
        int[] texts = {R.string.app_instruction_text2, R.string.app_instruction_text3, R.string.app_instruction_text4,
                R.string.app_instruction_text5, R.string.app_instruction_text6, R.string.app_instruction_text7};
        TextView middle = activity.findViewById(R.id.middleText);
        assertEquals(Html.fromHtml(activity.getString(R.string.app_instruction_text1)).toString(), middle.getText().toString());
        View button = activity.findViewById(R.id.iUnderstand);
        // Six clicks reach slides 2 to 7, with index i meaning slide i+2. Slides 2 to 5 (i below
        // 4) reuse middleText and slides 6 and 7 use text6and7; its parent being shown proves the
        // layout switched.
        for (int i = 0; i < 6; i++) {
            button.performClick();
            TextView shown = activity.findViewById(i < 4 ? R.id.middleText : R.id.text6and7);
            // Strings are compared after Html.fromHtml, so the markup in the resources does not
            // count.
            assertEquals(Html.fromHtml(activity.getString(texts[i])).toString(), shown.getText().toString());
            assertTrue(((View) shown.getParent()).isShown());
            ImageView image = activity.findViewById(R.id.slideImage);
            // The resource id the drawable was created from shows which slide image is loaded.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertFalse(activity.isFinishing());
        }
        button.performClick();
        assertTrue(activity.isFinishing());
    }
}
