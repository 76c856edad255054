/*
 * Connects DoubleDialog to its layout. clickAmount is cast into clicksAmount, positive_button
 * calls positiveOnClick and dialogCloseButton calls close. unbind clears the field, both listeners
 * and the target, and throws if it is called a second time.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class DoubleDialog_ViewBinding<T extends DoubleDialog> implements Unbinder {
  protected T target;

  private View positiveButtonView;

  private View dialogCloseButtonView;

  public DoubleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if clickAmount is missing or is not a TextView.
    target.clicksAmount = Utils.findRequiredViewAsType(source, R.id.clickAmount, "field 'clicksAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'positiveOnClick'");
    positiveButtonView = view;
    // Debounced, so a second tap that comes before the main thread re-enables clicks is dropped.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a null here means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clicksAmount = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    dialogCloseButtonView.setOnClickListener(null);
    dialogCloseButtonView = null;

    this.target = null;
  }
}
