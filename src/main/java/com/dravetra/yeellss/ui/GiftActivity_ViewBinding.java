/*
 * Binds GiftActivity's card image, gift text and level bar to its layout. It also routes the
 * positive and negative buttons to their handlers through debouncing listeners. unbind() clears
 * all references once and throws if called again.
 */
package com.dravetra.yeellss.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.levelbar.LevelBar;

public class GiftActivity_ViewBinding<T extends GiftActivity> implements Unbinder {
    protected T target;

    private View positiveButtonView;

    private View negativeButtonView;

    public GiftActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'cardImageView'", ImageView.class);
        target.giftText = Utils.findRequiredViewAsType(source, R.id.giftText, "field 'giftText'", TextView.class);
        target.levelBar = Utils.findRequiredViewAsType(source, R.id.levelBar, "field 'levelBar'", LevelBar.class);

        View view;
        // The two buttons have no fields in the activity, so only the view fields here keep them
        // for unbind.
        view = Utils.findRequiredView(source, R.id.positiveButton, "method 'positive'");
        positiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.positive();
            }
        });
        view = Utils.findRequiredView(source, R.id.negativeButton, "method 'negative'");
        negativeButtonView = view;
        // The debouncing listener ignores a quick second tap, so RedeemActivity is not started
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.negative();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.cardImageView = null;
        target.giftText = null;
        target.levelBar = null;

        positiveButtonView = null;


        negativeButtonView = null;


        // target is cleared last, after the lines above that still dereference it.
        target = null;
    }
}
