/*
 * Builds a dialog with no title bar, fullscreen and with a transparent background, and sets it
 * cancelable. It then inflates the subclass layout and binds the fragment's views to it.
 * Subclasses call super first and adjust the dialog afterwards.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class Base extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            // Window features must be requested before setContentView, which is why this block
            // runs first.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(getContentView());
        // Bound subclass fields are null until this call has run.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    protected abstract int getContentView();
}
