/*
 * Tutorial step built from tutorial_4 on the BaseTutorial setup. Its click handler calls the
 * listener's positive callback if a listener is set, and the dialog does not close itself.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.dravetra.yeellss.R;

public class Tutorial4 extends BaseTutorial {

    private OnDialogResultListener resultListener;

    @Override
    protected int getContentView() {
        return R.layout.tutorial_4;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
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
