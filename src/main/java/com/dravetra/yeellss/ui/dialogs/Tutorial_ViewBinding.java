/*
 * Binds a Tutorial to its views. The constructor stores the required flipmeter view in the target
 * and sends clicks on tutorial1 to tutorialClick. unbind nulls that field, removes the listener
 * and clears the target, and it throws if called a second time.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;
import com.vinayrraj.flipdigit.lib.Flipmeter;

public class Tutorial_ViewBinding<T extends Tutorial> implements Unbinder {
  protected T target;

  private View tutorial1View;

  public Tutorial_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flipmeter = Utils.findRequiredViewAsType(source, R.id.flipmeter, "field 'flipmeter'", Flipmeter.class);
    view = Utils.findRequiredView(source, R.id.tutorial1, "method 'tutorialClick'");
    tutorial1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its shared reset has
    // been posted, so a quick double tap calls tutorialClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tutorialClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flipmeter = null;

    tutorial1View.setOnClickListener(null);
    tutorial1View = null;

    this.target = null;
  }
}
