package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.dravetra.yeellss.R;

/**
 * Offers an extra spin. Only its buttons can end it, because back and outside touches are turned
 * off.
 */
public class EarnSpinDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;


    @Override
    protected int getContentView() {
        return R.layout.dialog_earn_spin;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Undoes the cancelable defaults that Base sets on this same dialog. The fragment's own
        // flag is cleared, since the fragment applies it to the dialog again when it starts.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        mOnDialogResultListener = onDialogResultListener;
    }

    @OnClick
    void positiveOnClick() {
        // Clicks without a listener are ignored. Dismissing is left to the listener.
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.positive();
        }
    }

    @OnClick
    void close() {
        if (mOnDialogResultListener != null) {
            mOnDialogResultListener.negative();
        }
    }

    public interface OnDialogResultListener {
        void positive();

        void negative();
    }

}
