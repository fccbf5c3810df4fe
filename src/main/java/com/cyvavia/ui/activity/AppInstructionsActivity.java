/*
 * Shows a seven-slide instruction walkthrough driven by a single button. onCreate inflates the
 * view binding, puts the first slide's HTML-formatted text into middleText and registers a click
 * listener. On each tap the listener reads slideNumber to choose the next slide's image and
 * string, then raises slideNumber by one. Slides one to five use layout1 with middleText, and
 * slides six and seven switch to layout2 with text6and7. The binding field is shared by onCreate,
 * the listener and onDestroy, which clears it.
 */
package com.cyvavia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.cyvavia.R;
import com.cyvavia.databinding.ActivityAppInstrucitonsBinding;

import javax.inject.Inject;

public class AppInstructionsActivity extends Hilt_AppInstructionsActivity {

    private ActivityAppInstrucitonsBinding binding;
    /**
     * Number of the slide now on screen, starting at 1. Only the click listener changes it, one
     * step per tap, and it stops at 7.
     */
    private int slideNumber = 1;
    /**
     * Set directly by AppInstructionsActivity_MembersInjector.injectContext, which is why it is
     * not private.
     */
    @Inject
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppInstrucitonsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Html.fromHtml renders the markup kept in the string resource, so the text can carry
        // formatting.
        binding.middleText.setText(Html.fromHtml(getString(R.string.app_instruction_text1)));
        // Slides one to five show layout1 and hide layout2, and slides six and seven do the
        // reverse. Each branch below sets both layouts again, so every slide's state is set
        // explicitly.
        binding.layout1.setVisibility(View.VISIBLE);
        binding.layout2.setVisibility(View.GONE);
        // Each tap advances to the next slide; the last one closes the screen
        binding.iUnderstand.setOnClickListener(v -> {
            // Example: with slideNumber at 1, a tap shows slide 2's image and text and sets
            // slideNumber to 2, so the next tap takes the branch below.
            if (slideNumber == 1 ) {
                binding.slideImage.setImageResource(R.drawable.instructions_slide2);
                binding.middleText.setText(Html.fromHtml(getString(R.string.app_instruction_text2)));
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.GONE);
                slideNumber++;

            } else if (slideNumber == 2) {
                binding.slideImage.setImageResource(R.drawable.instructions_slide3);
                binding.middleText.setText(Html.fromHtml(getString(R.string.app_instruction_text3)));
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.GONE);
                slideNumber++;

            } else if (slideNumber == 3 ) {
                binding.slideImage.setImageResource(R.drawable.instructions_slide4);
                binding.middleText.setText(Html.fromHtml(getString(R.string.app_instruction_text4)));
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.GONE);
                slideNumber++;

            } else if (slideNumber == 4 ) {
                binding.slideImage.setImageResource(R.drawable.instructions_slide5);
                binding.middleText.setText(Html.fromHtml(getString(R.string.app_instruction_text5)));
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.GONE);
                slideNumber++;

            } else if (slideNumber == 5 ) {
                // From this slide on, text goes to text6and7 inside layout2. middleText keeps the
                // slide 5 text but is hidden with layout1.
                binding.slideImage.setImageResource(R.drawable.instructions_slide6);
                binding.text6and7.setText(Html.fromHtml(getString(R.string.app_instruction_text6)));
                binding.layout1.setVisibility(View.GONE);
                binding.layout2.setVisibility(View.VISIBLE);
                slideNumber++;

            } else if (slideNumber == 6 ) {
                binding.slideImage.setImageResource(R.drawable.instructions_slide7);
                binding.text6and7.setText(Html.fromHtml(getString(R.string.app_instruction_text7)));
                binding.layout1.setVisibility(View.GONE);
                binding.layout2.setVisibility(View.VISIBLE);
                slideNumber++;

            } else if (slideNumber == 7 ) {
                // slideNumber is left at 7, so this branch is the only one a further tap could
                // reach.
                finish();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the reference to the inflated views once the activity is destroyed. The listener
        // reads binding, so it assumes no tap arrives after this point.
        binding = null;
        super.onDestroy();
    }
}
