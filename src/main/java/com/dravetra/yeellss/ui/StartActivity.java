/*
 * Opens the main screen after a splash step. onCreate injects the two manager fields, initialises
 * advertising and builds one Intent for MainActivity. On a first start it shows the start button
 * and waits for a click; otherwise it posts a delayed launch. The lifecycle overrides forward to
 * the advertising manager only after it reports that it is initialised.
 */
package com.dravetra.yeellss.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.dravetra.yeellss.utils.SettingManager;

import javax.inject.Inject;

public class StartActivity extends BaseActivity {

    @BindView(R.id.start_button)
    ImageView startButton;

    /**
     * Built once in onCreate and used by both the delayed launch and the button click, so both
     * open the same target with the same flags.
     */
    private Intent intent;
    private final Handler handler = new Handler();

    @Inject
    AdvertisingManager advertisingManager;
    @Inject
    SettingManager settingManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the next line, because both manager fields stay null until injection.
        Application.getAppComponent().inject(this);
        advertisingManager.init(this);
        intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (settingManager.checkIsFirstStart()) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            // 3000 ms is 3 seconds. onDestroy drops the runnable if the activity is left first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the delayed path passes this extra on. A missing extra is forwarded as
                    // false.
                    intent.putExtra("RouletteIntent", getIntent().getBooleanExtra("RouletteIntent", false));
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (advertisingManager.isInited()) {
            advertisingManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (advertisingManager.isInited()) {
            advertisingManager.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (advertisingManager.isInited()) {
            advertisingManager.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (advertisingManager.isInited()) {
            advertisingManager.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler, so the delayed
        // launch cannot start MainActivity after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Bound to the start button, which is shown only on a first start. finish() only schedules the
     * close, so the startActivity call that follows still runs.
     */
    @OnClick
    void onStartClick() {
        finish();
        startActivity(intent);
    }
}
