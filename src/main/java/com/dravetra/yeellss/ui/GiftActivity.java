/*
 * Gift screen that shows the card image and value range for the stored level, with a banner ad.
 * positive() closes with RESULT_OK. negative() opens RedeemActivity and closes this screen once
 * that activity returns. The back key is swallowed, so the two buttons are the only exits. The
 * card and the text are refreshed in onStart each time the screen becomes visible.
 */
package com.dravetra.yeellss.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.ui.levelbar.LevelBar;
import com.dravetra.yeellss.utils.SettingManager;

import javax.inject.Inject;

public class GiftActivity extends BaseActivity {

    @Inject
    SettingManager settingManager;
    @Inject
    AdvertisingManager advertisingManager;

    @BindView(R.id.levelBar)
    LevelBar levelBar;
    @BindView(R.id.imageCard)
    ImageView cardImageView;
    @BindView(R.id.giftText)
    TextView giftText;


    @Override
    protected int getContentView() {
        return R.layout.activity_gift;
    }


    @OnClick
    void negative() {
        Intent intent = new Intent(this, RedeemActivity.class);
        // Request code 1 is not checked on return: any result from RedeemActivity leads to
        // finish().
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish() runs without setResult, so on this path the caller gets the default
        // RESULT_CANCELED, unlike positive().
        finish();
    }

    /**
     * The empty body swallows the back key.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            levelBar.setLevel(settingManager.getLevel());
        }
    }

    @OnClick
    void positive() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);
        advertisingManager.init(this, AdvertisingManager.TypeInit.AppNextBanner);
        advertisingManager.initBanner(findViewById(R.id.banner));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These defaults remain for any level outside 1 to 4. Level 1 sets the same pair again.
        String from = "50$";
        String to = "150$";
        switch (settingManager.getLevel()) {
            case 1:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_1));
                from = "50$";
                to = "150$";
                break;
            case 2:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_2));
                from = "150$";
                to = "300$";
                break;
            case 3:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_3));
                from = "300$";
                to = "500$";
                break;
            case 4:
                cardImageView.setImageDrawable(getResources().getDrawable(R.drawable.cube_card_4));
                from = "500$";
                // Level 4 uses one value for both ends of the range, "500$" to "500$".
                to = "500$";
                break;
        }
        // gift_text is formatted with from and then to. For example, level 3 passes "300$" and
        // "500$".
        giftText.setText(String.format(getString(R.string.gift_text), from, to));
    }
}
