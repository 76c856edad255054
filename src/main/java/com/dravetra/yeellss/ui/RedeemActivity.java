/*
 * Collects an email for the card at the stored level. onCreate injects services, loads the banner,
 * prefills any stored email and picks the card image. redeemClick stores a valid address and opens
 * EmailOkActivity; otherwise it shows an info toast. When EmailOkActivity returns, this screen
 * finishes, and GiftActivity then finishes as well. The back key does nothing.
 */
package com.dravetra.yeellss.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.ui.levelbar.LevelBar;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;
import com.dravetra.yeellss.utils.Utils;

import javax.inject.Inject;

public class RedeemActivity extends BaseActivity {

    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;
    @Inject
    AdvertisingManager advertisingManager;

    @BindView(R.id.levelBar)
    LevelBar levelBar;
    @BindView(R.id.imageCard)
    ImageView cardImageView;
    /**
     * The email input uses the giftText id in this layout, so it is looked up by that id as an
     * EditText.
     */
    @BindView(R.id.giftText)
    EditText emailText;

    @Override
    protected int getContentView() {
        return R.layout.activity_redeem;
    }

    @OnClick
    void redeemClick() {
        String email = emailText.getText().toString();
        // Only a valid address reaches setEmail. An invalid one is neither stored nor cleared, so
        // any earlier stored email stays.
        if (Utils.isValidEmail(email)) {
            settingManager.setEmail(email);
            Intent intent = new Intent(this, EmailOkActivity.class);
            startActivityForResult(intent, 1);
        } else {
            toastManager.printToast(this, "Please enter the valid email", ToastManager.ToastType.INFO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This finishes regardless of result code, so any return from EmailOkActivity closes this
        // screen too.
        finish();
    }

    @Override
    public void onBackPressed() {


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            levelBar.setLevel(settingManager.getLevel());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);
        advertisingManager.init(this, AdvertisingManager.TypeInit.AppNextBanner);
        advertisingManager.initBanner(findViewById(R.id.banner));
        String email = settingManager.getEmail();
        // An empty stored email leaves the field as the layout set it.
        if (!email.isEmpty()) {
            emailText.setText(email);
        }
        // Levels 1 to 4 each pick a card drawable. Any other level keeps the layout's image.
        switch (settingManager.getLevel()) {
            case 1:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_1));
                break;
            case 2:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_2));
                break;
            case 3:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_3));
                break;
            case 4:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_4));
                break;
        }
    }
}
