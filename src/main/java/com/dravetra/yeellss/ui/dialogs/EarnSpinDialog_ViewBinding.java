/*
 * Wires EarnSpinDialog's three buttons. positive_button goes to positiveOnClick, and both
 * dialogCloseButton and negative_button go to close, so those two give the same result. Each
 * listener is debounced. unbind detaches all three listeners, drops the view references and the
 * target, and refuses a second call.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class EarnSpinDialog_ViewBinding<T extends EarnSpinDialog> implements Unbinder {
  protected T target;

  private View positiveButtonView;

  private View dialogCloseButtonView;

  private View negativeButtonView;

  public EarnSpinDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No field is bound for this dialog; the views are kept only so that unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'positiveOnClick'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogCloseButton, "method 'close'");
    dialogCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The description names 'close' because this second button reuses that method.
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'close'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    dialogCloseButtonView.setOnClickListener(null);
    dialogCloseButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    this.target = null;
  }
}
