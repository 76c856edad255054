/*
 * Builds a TutorialTheme dialog, inflates the subclass layout and binds its views. Unlike Base, it
 * leaves the window flags and cancel settings at their defaults.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravetra.yeellss.R;

public abstract class BaseTutorial extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TutorialTheme);
        dialog.setContentView(getContentView());
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    protected abstract int getContentView();

}
