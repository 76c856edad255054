/*
 * Sends clicks on the tutorial2 view to Tutorial2.tutorialClick through a debounced listener, and
 * construction throws if the view is missing. unbind detaches the listener and clears the
 * references; a second call throws.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class Tutorial2_ViewBinding<T extends Tutorial2> implements Unbinder {
  protected T target;

  private View tutorial2View;

  public Tutorial2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tutorial2, "method 'tutorialClick'");
    tutorial2View = view;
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

    tutorial2View.setOnClickListener(null);
    tutorial2View = null;

    this.target = null;
  }
}
