/*
 * Binds ExitDialog's positive_button to positiveOnClick and negative_button to negativeOnClick
 * through debounced listeners. Both views must exist in the layout, or construction throws. unbind
 * removes both listeners and drops the view and target references; a repeat call throws.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class ExitDialog_ViewBinding<T extends ExitDialog> implements Unbinder {
  protected T target;

  private View positiveButtonView;

  private View negativeButtonView;

  public ExitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'positiveOnClick'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'negativeOnClick'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so this check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    this.target = null;
  }
}
