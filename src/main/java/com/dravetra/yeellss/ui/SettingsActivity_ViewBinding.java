/*
 * Binds SettingsActivity's views and routes four buttons to its click handlers. The constructor
 * finds each required view by id. The sound and debug buttons become both fields and click
 * sources, while the save and FAQ buttons only get listeners. Every listener is a debouncing one,
 * and each clicked view is kept in a private field so unbind can detach it. unbind clears the four
 * target fields and all four listeners, and throws if it is called twice.
 */
package com.dravetra.yeellss.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View soundButtonView;

  private View debugButtonView;

  private View saveButtonView;

  private View faqButtonView;

  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    // The description names both the field and the method, so an error about a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.sound_button, "field 'soundButton' and method 'onSoundClick'");
    // castView checks that the found view is an ImageView, failing with the given description if
    // it is not.
    target.soundButton = Utils.castView(view, R.id.sound_button, "field 'soundButton'", ImageView.class);
    soundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_options_button, "field 'debugButton' and method 'onDebugClick'");
    target.debugButton = Utils.castView(view, R.id.debug_options_button, "field 'debugButton'", Button.class);
    debugButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugClick();
      }
    });
    // The save button has no field on the target, so this private reference is its only handle.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_button, "method 'onFaqClick'");
    faqButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailText = null;
    target.title = null;
    target.soundButton = null;
    target.debugButton = null;

    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    debugButtonView.setOnClickListener(null);
    debugButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    faqButtonView.setOnClickListener(null);
    faqButtonView = null;

    // The target is nulled last, so a repeat call to unbind hits the guard at the top.
    this.target = null;
  }
}
