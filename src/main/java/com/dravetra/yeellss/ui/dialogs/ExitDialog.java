/*
 * Fullscreen exit confirmation. The positive button only reports to the listener and does not
 * dismiss. The negative button dismisses directly without telling the listener, which has a single
 * callback.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.dravetra.yeellss.R;

public class ExitDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;

    @Override
    protected int getContentView() {
        return R.layout.dialog_exit;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // These are the same values Base already set, so the back press and an outside touch both
        // close this dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        mOnDialogResultListener = onDialogResultListener;
    }

    @OnClick
    void positiveOnClick() {
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.positive();
        }
    }

    @OnClick
    void negativeOnClick() {
        dismiss();
    }

    public interface OnDialogResultListener {
        void positive();
    }

}
