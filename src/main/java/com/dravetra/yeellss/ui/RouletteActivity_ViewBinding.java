/*
 * Connects RouletteActivity's views and drawables to its fields and wires two separate views to
 * startSpin. The constructor finds each required view by id, casting it where the field needs a
 * concrete type, and attaches debouncing click listeners. It loads the reset and twist drawables
 * with the source context's theme. unbind undoes this once, nulling the fields and removing both
 * listeners.
 */
package com.dravetra.yeellss.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class RouletteActivity_ViewBinding<T extends RouletteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its click listener, since this view has no field on the target.
   */
  private View spinView;

  private View twistButtonView;

  public RouletteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.spinImage = Utils.findRequiredViewAsType(source, R.id.buttonspin, "field 'spinImage'", ImageView.class);
    // A single lookup serves both the twistButton field and the startSpin click handler.
    view = Utils.findRequiredView(source, R.id.buttonTwist, "field 'twistButton' and method 'startSpin'");
    target.twistButton = Utils.castView(view, R.id.buttonTwist, "field 'twistButton'", ImageView.class);
    twistButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSpin();
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.countTwistText, "field 'countText'", TextView.class);
    // This second tap target also calls startSpin, which does nothing while the wheel turns, so
    // no double spin can happen.
    view = Utils.findRequiredView(source, R.id.spin, "method 'startSpin'");
    spinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSpin();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The drawable is resolved against the context's theme, so theme attributes inside it apply.
    target.drawableReset = Utils.getDrawable(res, theme, R.drawable.button_reset_timer);
    target.drawableTwist = Utils.getDrawable(res, theme, R.drawable.button_twist);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.spinImage = null;
    target.twistButton = null;
    target.countText = null;

    twistButtonView.setOnClickListener(null);
    twistButtonView = null;
    spinView.setOnClickListener(null);
    spinView = null;

    this.target = null;
  }
}
