/*
 * Stand-in for the Flipmeter view of the flip-digit library, which no registry serves. It shows
 * the number last given to setValue as plain text and returns it; there is no flip animation.
 */
package com.vinayrraj.flipdigit.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Flipmeter extends TextView {

    private int value;

    public Flipmeter(Context context) {
        super(context);
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Flipmeter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(int value, boolean animate, boolean showCoinEffect) {
        this.value = value;
        setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }
}
