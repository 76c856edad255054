/*
 * Fullscreen prompt that the user cannot cancel. Its two buttons only forward to the listener's
 * positive and negative callbacks, and closing the dialog is left to the listener. Each creation
 * writes a debug log entry.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import com.dravetra.yeellss.R;

public class RateUsDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;


    @Override
    protected int getContentView() {
        return R.layout.dialog_rate_us;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d("dialogDebug", "onCreateDialog: ");
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // With the fragment flag cleared, the back press does not cancel the dialog; the
        // touch-outside setting is cleared on the dialog itself.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The body is empty, so a cancel runs no code in this class.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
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
