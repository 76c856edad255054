/*
 * Fills a LevelBar's oval marker field and its four level button fields by looking each one up by
 * id in the source view. Every lookup is required, so a missing view or one that is not a Button
 * fails when binding. unbind nulls all five fields and the target, and it throws if called twice.
 */
package com.dravetra.yeellss.ui.levelbar;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class LevelBar_ViewBinding<T extends LevelBar> implements Unbinder {
  protected T target;

  public LevelBar_ViewBinding(T target, View source) {
    this.target = target;

    target.ovalButton = Utils.findRequiredViewAsType(source, R.id.ovalButton, "field 'ovalButton'", Button.class);
    target.button50 = Utils.findRequiredViewAsType(source, R.id.btn50, "field 'button50'", Button.class);
    target.button150 = Utils.findRequiredViewAsType(source, R.id.btn150, "field 'button150'", Button.class);
    target.button300 = Utils.findRequiredViewAsType(source, R.id.btn300, "field 'button300'", Button.class);
    target.button500 = Utils.findRequiredViewAsType(source, R.id.btn500, "field 'button500'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ovalButton = null;
    target.button50 = null;
    target.button150 = null;
    target.button300 = null;
    target.button500 = null;

    this.target = null;
  }
}
