/*
 * Wires a RedeemActivity's views into its fields once the layout exists, and clears them again on
 * unbind. The constructor looks up the card image, the text field and the LevelBar by id. It
 * routes taps on the redeem button to redeemClick through a debouncing listener.
 */
package com.dravetra.yeellss.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.levelbar.LevelBar;

public class RedeemActivity_ViewBinding<T extends RedeemActivity> implements Unbinder {
  protected T target;

  private View redeemButtonView;

  public RedeemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'cardImageView'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.giftText, "field 'emailText'", EditText.class);
    target.levelBar = Utils.findRequiredViewAsType(source, R.id.levelBar, "field 'levelBar'", LevelBar.class);
    // The button has no field on the target, so this private reference is the only handle unbind
    // has for removing its listener.
    view = Utils.findRequiredView(source, R.id.redeemButton, "method 'redeemClick'");
    redeemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImageView = null;
    target.emailText = null;
    target.levelBar = null;

    redeemButtonView.setOnClickListener(null);
    redeemButtonView = null;

    this.target = null;
  }
}
