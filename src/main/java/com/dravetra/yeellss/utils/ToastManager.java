/*
 * Turns plain text or three-part text into a SpannableString and shows it as a short Toast. Both
 * public methods end in show, which adds a green colour span over the whole text for SUCCESS. That
 * colour span is applied last, so it also covers any bold span already set.
 */
package com.dravetra.yeellss.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

/**
 * Short toasts; SUCCESS text is green, INFO keeps the default colour.
 */
public class ToastManager {

    public enum ToastType {
        INFO,
        SUCCESS
    }

    public void printToast(Context context, String text, ToastType type) {
        show(context, new SpannableString(text), type);
    }

    /**
     * Shows start, bold and end joined, with the middle part in bold.
     */
    public void printFormattedToast(Context context, String start, String bold, String end, ToastType type) {
        SpannableString text = new SpannableString(start + bold + end);
        // The bold span runs from the end of start to the end of bold; with start "You earned "
        // (11 chars) and bold "600" it covers indexes 11 to 14.
        text.setSpan(new StyleSpan(Typeface.BOLD), start.length(), start.length() + bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(context, text, type);
    }

    private void show(Context context, SpannableString text, ToastType type) {
        if (type == ToastType.SUCCESS) {
            // Inclusive-inclusive flags would also colour any text later inserted at either edge
            // of the span.
            text.setSpan(new ForegroundColorSpan(Color.rgb(46, 125, 50)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
