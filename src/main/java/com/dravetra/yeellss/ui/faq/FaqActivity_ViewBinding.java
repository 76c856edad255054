/*
 * Looks up a FaqActivity's expandable list and title views by id in the source view and stores
 * them in its fields. unbind nulls both fields and the target, so a second unbind finds the target
 * null and throws.
 */
package com.dravetra.yeellss.ui.faq;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class FaqActivity_ViewBinding<T extends FaqActivity> implements Unbinder {
  protected T target;

  public FaqActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'listView'", ExpandableListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.title = null;

    this.target = null;
  }
}
