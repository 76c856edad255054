/*
 * Binds start_button to StartActivity. It looks the view up, stores it in startButton and routes
 * clicks to onStartClick; unbind undoes all of this.
 */
package com.dravetra.yeellss.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  private View startButtonView;

  public StartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no start_button. The string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onStartClick'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", ImageView.class);
    startButtonView = view;
    // The debouncing listener drops repeat taps that land before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startButton = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;

    this.target = null;
  }
}
