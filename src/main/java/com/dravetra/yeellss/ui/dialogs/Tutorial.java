/*
 * First tutorial step: a TutorialTheme dialog with a Flipmeter whose value is set as soon as the
 * dialog is built. A click only calls the listener's positive callback; with no listener set,
 * nothing happens.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.R;
import com.vinayrraj.flipdigit.lib.Flipmeter;

public class Tutorial extends BaseTutorial {

    private OnDialogResultListener resultListener;
    @BindView(R.id.flipmeter)
    Flipmeter flipmeter;

    @Override
    protected int getContentView() {
        return R.layout.tutorial_1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // flipmeter is bound inside super.onCreateDialog, so this line must follow that call. The
        // value and both flags are passed to the library as they are.
        flipmeter.setValue(1000000, true, true);
        return dialog;
    }

    public void setResultListener(OnDialogResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @OnClick
    void tutorialClick() {
        if (resultListener != null) {
            resultListener.positive();
        }
    }

    public interface OnDialogResultListener {
        void positive();
    }

}
