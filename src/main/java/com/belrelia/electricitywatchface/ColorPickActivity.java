/*
 * A colour picker activity built entirely in code. A caller builds the launch intent with
 * IntentBuilder, passing the colour in use, and reads the choice back with getPickedColor.
 * onCreate lays out a scrolling column of buttons: one for the current colour first, then one per
 * entry of COLORS. A tap on any button sets RESULT_OK with that button's colour and finishes. Back
 * keeps Activity's default result, RESULT_CANCELED.
 */
package com.belrelia.electricitywatchface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A colour picker: shows the current colour and a few others; a tap on one finishes with
 * RESULT_OK and that colour, back finishes with RESULT_CANCELED.
 */
public class ColorPickActivity extends Activity {

    /**
     * Both extras keys stay private, so callers go through IntentBuilder and getPickedColor rather
     * than touching the extras directly.
     */
    private static final String EXTRA_OLD_COLOR = "old_color";
    private static final String EXTRA_PICKED_COLOR = "picked_color";

    /**
     * The buttons follow this order after the "Current" button, so COLORS[i] sits at child index i
     * + 1 (Color.RED, at index 4, is child 5).
     */
    private static final int[] COLORS = {Color.WHITE, Color.LTGRAY, Color.DKGRAY, Color.BLACK,
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    public static class IntentBuilder {
        /**
         * With no oldColor call, the "Current" button shows white.
         */
        private int oldColor = Color.WHITE;

        public IntentBuilder oldColor(int oldColor) {
            this.oldColor = oldColor;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, ColorPickActivity.class).putExtra(EXTRA_OLD_COLOR, oldColor);
        }
    }

    /**
     * Falls back to white when the extra is absent; data must be non-null, since the method is
     * called on it.
     */
    public static int getPickedColor(Intent data) {
        return data.getIntExtra(EXTRA_PICKED_COLOR, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout colors = new LinearLayout(this);
        colors.setOrientation(LinearLayout.VERTICAL);
        // The "Current" button is always child 0 of the column, ahead of the fixed palette.
        addColorButton(colors, getIntent().getIntExtra(EXTRA_OLD_COLOR, Color.WHITE), "Current");
        for (int color : COLORS) {
            // Masking with 0xFFFFFF drops the alpha byte before formatting, so Color.RED
            // (0xFFFF0000) is labelled "#FF0000".
            addColorButton(colors, color, String.format("#%06X", color & 0xFFFFFF));
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(colors);
        setContentView(scrollView);
    }

    private void addColorButton(LinearLayout colors, final int color, String label) {
        Button button = new Button(this);
        button.setText(label);
        button.setBackgroundColor(color);
        // Picks a readable label: white has luminance 1 and gets black text, while black has
        // luminance 0 and gets white text.
        button.setTextColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result carries the colour captured for this particular button, so each
                // listener returns its own colour.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PICKED_COLOR, color));
                finish();
            }
        });
        colors.addView(button);
    }
}
