/*
 * Fullscreen notice with one button that dismisses it; it keeps Base's cancel settings and reports
 * to no listener.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.dravetra.yeellss.R;

public class InternetDialog extends Base {

    @Override
    protected int getContentView() {
        return R.layout.dialog_no_internet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick
    void positiveOnClick() {
        dismiss();
    }

}
