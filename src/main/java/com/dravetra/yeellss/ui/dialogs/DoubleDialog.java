/*
 * Fullscreen dialog that shows a click count, with a positive action and a close action. Both
 * buttons only call the listener set through setOnDialogResultListener, and closing the dialog is
 * left to that listener. With no listener set, a click does nothing.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.R;

public class DoubleDialog extends Base {

    private OnDialogResultListener mOnDialogResultListener;
    @BindView(R.id.clickAmount)
    TextView clicksAmount;


    @Override
    protected int getContentView() {
        return R.layout.dialog_double;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Runs after super has bound clicksAmount. Arguments must be set before the dialog is
        // shown; a missing "clicks" key shows 0.
        clicksAmount.setText(String.valueOf(getArguments().getInt("clicks", 0)));

        // Clears the fragment's flag, which the fragment applies to the dialog again, so the back
        // press does not close this dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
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
