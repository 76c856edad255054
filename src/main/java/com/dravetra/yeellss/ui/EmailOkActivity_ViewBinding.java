/*
 * Binds EmailOkActivity's card image and level bar to its layout and routes clicks on the OK
 * button to onOkClick through a debouncing listener. unbind() clears these references once and
 * throws if called again.
 */
package com.dravetra.yeellss.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.levelbar.LevelBar;

public class EmailOkActivity_ViewBinding<T extends EmailOkActivity> implements Unbinder {
    protected T target;

    private View okButtonView;

    public EmailOkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'cardImageView'", ImageView.class);
        target.levelBar = Utils.findRequiredViewAsType(source, R.id.levelBar, "field 'levelBar'", LevelBar.class);

        View view;
        // The OK button has no field in the activity, so only okButtonView keeps it for unbind to
        // clear.
        view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkClick'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.cardImageView = null;
        target.levelBar = null;

        okButtonView = null;


        // Nulling target last marks the binding as cleared for the check at the top of unbind.
        target = null;
    }
}
