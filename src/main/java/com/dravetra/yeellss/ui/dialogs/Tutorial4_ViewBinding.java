/*
 * Sends clicks on the tutorial4 view to Tutorial4.tutorialClick through a debounced listener, and
 * construction throws if the layout lacks that view. unbind detaches the listener and clears the
 * references; a repeat call throws.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class Tutorial4_ViewBinding<T extends Tutorial4> implements Unbinder {
  protected T target;

  private View tutorial4View;

  public Tutorial4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tutorial4, "method 'tutorialClick'");
    tutorial4View = view;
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

    tutorial4View.setOnClickListener(null);
    tutorial4View = null;

    this.target = null;
  }
}
