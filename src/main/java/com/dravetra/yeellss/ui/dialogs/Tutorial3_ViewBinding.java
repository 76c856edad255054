/*
 * Routes clicks on the tutorial3 view to Tutorial3.tutorialClick through a debounced listener, and
 * construction throws if that view is absent. unbind removes the listener and drops the
 * references, and a second call throws.
 */
package com.dravetra.yeellss.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class Tutorial3_ViewBinding<T extends Tutorial3> implements Unbinder {
  protected T target;

  private View tutorial3View;

  public Tutorial3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tutorial3, "method 'tutorialClick'");
    tutorial3View = view;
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

    tutorial3View.setOnClickListener(null);
    tutorial3View = null;

    this.target = null;
  }
}
