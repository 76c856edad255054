/*
 * Confirmation screen opened by RedeemActivity after a valid email is stored. It shows a card
 * image and a level bar for the stored level and loads a banner ad. When the OK button is pressed
 * it shows a toast and closes with RESULT_OK. The back key is swallowed, so onOkClick is the only
 * way out.
 */
package com.dravetra.yeellss.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.ui.levelbar.LevelBar;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;

import javax.inject.Inject;

public class EmailOkActivity extends BaseActivity {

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


    @Override
    protected int getContentView() {
        return R.layout.activity_email_ok;
    }


    @OnClick
    void onOkClick() {
        toastManager.printToast(this, getString(R.string.congratulation_text), ToastManager.ToastType.SUCCESS);
        // On return, RedeemActivity.onActivityResult finishes that screen whatever this result
        // code is.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * The empty body swallows the back key, so the screen closes only through onOkClick.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs each time the window gains focus, not just once, so the redeem toast repeats
        // whenever focus returns, for example after a dialog closes.
        if (hasFocus) {
            levelBar.setLevel(settingManager.getLevel());
            toastManager.printToast(this, getString(R.string.reedem_text), ToastManager.ToastType.SUCCESS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);
        // The ad manager is initialised with this activity first, and then initBanner receives the
        // layout's banner view.
        advertisingManager.init(this, AdvertisingManager.TypeInit.AppNextBanner);
        advertisingManager.initBanner(findViewById(R.id.banner));
        // Levels 1 to 4 each pick a card drawable. Any other level leaves whatever image the
        // layout set.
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
