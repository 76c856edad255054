/*
 * Runs a prize-wheel screen where each tap spends one stored spin, turns the wheel to a random
 * 60-degree sector and reports that sector's clicks when the animation ends. The spin count and
 * the time of the next free spin live in SettingManager. When spins run out, a four-hour deadline
 * is stored and a one-second Timer counts it down, granting a spin on expiry. With no spins left,
 * a dialog offers a video, and onEarnedSpin, the listener registered with AdvertisingManager,
 * grants a spin. The timer is cancelled in onPause and rebuilt in onResume.
 */
package com.dravetra.yeellss.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.advertising.RouletteRewardListener;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;
import com.dravetra.yeellss.notification.NotificationManager;
import com.dravetra.yeellss.ui.dialogs.EarnSpinDialog;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;

import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

public class RouletteActivity extends BaseActivity implements RouletteRewardListener {

    @Inject
    SettingManager settingManager;

    @Inject
    AdvertisingManager advertisingManager;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindDrawable(R.drawable.button_reset_timer)
    Drawable drawableReset;

    @BindDrawable(R.drawable.button_twist)
    Drawable drawableTwist;

    @BindView(R.id.buttonspin)
    ImageView spinImage;

    @BindView(R.id.buttonTwist)
    ImageView twistButton;

    @BindView(R.id.countTwistText)
    TextView countText;

    /**
     * Start angle of the next spin. It holds the last target angle (60 to 360), which is where the
     * wheel rests, since each spin adds only whole extra turns.
     */
    private int lastToDegrees = 0;
    /**
     * Empty Intent returned to the caller with RESULT_OK after each finished spin.
     */
    private Intent data;
    private EarnSpinDialog earnSpinDialog;
    /**
     * Milliseconds left until the stored roulette time, rewritten by the timer thread on each tick
     * and read again on the next one.
     */
    private long timerTimeNow;
    /**
     * True from animation start to end; it blocks startSpin, the back press and the toolbar home
     * button.
     */
    private boolean isAnimPlaying = false;
    private Timer timer;

    @Inject
    ToastManager toastManager;

    // Reward for the wheel sector at the given angle
    private int getClicksCount(int degrees) {
        // Only multiples of 60 from 0 to 300 map to a reward, and any other angle yields 0.
        // Example: a wheel landing at 120 degrees is looked up as 360 - 120 = 240, giving 1000
        // clicks.
        return degrees == 0 ? 500 : degrees == 60 ? 800 : degrees == 120 ? 400 : degrees == 180 ? 700 : degrees == 240 ? 1000 : degrees == 300 ? 600 : 0;
    }

    /**
     * Formats a duration as hours and minutes, dropping seconds and padding values under 10 with a
     * zero. One second is subtracted first: 14,400,000 ms is 14,400 s, so 14,399 / 3600 = 3 hours
     * and 14,399 / 60 - 180 = 59 minutes, giving "03 h 59 min ".
     */
    private String getTime(long millis) {
        long seconds = millis / 1000;
        int hours = Math.round((seconds - 1) / 3600L);
        int minutes = Math.round((seconds - 1) / 60L) - hours * 60;

        return (hours < 10 ? "0" + hours + " h " : hours + " h ") + (minutes < 10 ? "0" + minutes + " min " : minutes + " min ");
    }

    private void initTimer() {
        // This is zero or negative once the stored deadline has passed.
        timerTimeNow = settingManager.getRouletteTime() - new Date().getTime();

        if (timerTimeNow > 0) {
            NotificationManager.startPrimaryNotification(this, timerTimeNow);

            timer = new Timer();
            // Runs every second, starting one second out, on the Timer's own thread, so every view
            // change is posted through runOnUiThread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This tests the value left by the previous tick, so expiry is handled one
                    // tick after the remaining time first reaches zero or below.
                    if (timerTimeNow > 0) {
                        timerTimeNow = settingManager.getRouletteTime() - new Date().getTime();
                        runOnUiThread(() -> {
                            // If a spin was granted in the meantime (for example by onEarnedSpin),
                            // the countdown stops and twist mode returns. Otherwise the
                            // remaining-time text is refreshed.
                            if (settingManager.getTwistCount() == 0) {
                                setResetUI();
                            } else {
                                setTwistUI();
                                timer.cancel();
                            }
                        });
                    } else {
                        settingManager.setTwistCount(1);
                        timer.cancel();
                        runOnUiThread(() -> setTwistUI());
                    }
                }
            }, 1000, 1000);
        } else {
            // The deadline has already passed, so one spin is granted, but only when none are
            // left; an existing count is kept.
            if (settingManager.getTwistCount() == 0) {
                settingManager.setTwistCount(1);
                setTwistUI();
            }
        }
    }

    private void setResetUI(){
        twistButton.setImageDrawable(drawableReset);
        // Recomputes the remaining time from the stored deadline rather than reading timerTimeNow.
        countText.setText(String.format(getString(R.string.roulette_time_text), getTime(settingManager.getRouletteTime() - new Date().getTime())));
    }

    private void setTwistUI(){
        twistButton.setImageDrawable(drawableTwist);
        countText.setText(String.format(getString(R.string.twist_text), settingManager.getTwistCount()));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_roulette;
    }

    @Override
    public void onBackPressed() {
        if (!isAnimPlaying) super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("");
        title.setText("ROULETTE");

        // Registers this activity as the RouletteRewardListener whose onEarnedSpin grants a spin.
        advertisingManager.setRouletteRewardListener(this);
        advertisingManager.init(this, AdvertisingManager.TypeInit.AppNextBanner);
        advertisingManager.initBanner(findViewById(R.id.banner));

        data = new Intent();
        earnSpinDialog = new EarnSpinDialog();
        earnSpinDialog.setOnDialogResultListener(new EarnSpinDialog.OnDialogResultListener() {
            @Override
            public void negative() {
                earnSpinDialog.dismiss();
            }

            @Override
            public void positive() {
                earnSpinDialog.dismiss();
                // Requests a video with ShowType.SPIN. This screen gets a spin back only through
                // onEarnedSpin.
                advertisingManager.showVideo(AdvertisingManager.TypeRotation.All, BaseVideoAdvertising.ShowType.SPIN, 0);
            }
        });

        // Clears the launcher icon's badge count when this screen opens.
        ShortcutBadger.removeCount(this);

        // Picks the initial button state from the stored count; onResume then runs initTimer to
        // start any pending countdown.
        if (settingManager.getTwistCount() > 0) {
            setTwistUI();
        } else {
            setResetUI();
        }
    }

    @Override
    public void onEarnedSpin() {
        // Passes 1 to setTwistCount, the same call the countdown uses on expiry, then switches the
        // button back to twist mode.
        settingManager.setTwistCount(1);
        setTwistUI();

        toastManager.printToast(this, getString(R.string.earned_spin_toast), ToastManager.ToastType.SUCCESS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !isAnimPlaying) finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The new activity reference is handed over, and the ad manager resumed, only once the ad
        // manager has been initialized.
        if (advertisingManager.isInited()) {
            advertisingManager.setWeakReference(this);
            advertisingManager.onResume();
        }

        // Rebuilds the countdown that onPause cancelled.
        initTimer();
    }

    @OnClick
    void startSpin() {
        // Both tap targets call this; a spin already turning must end before another starts.
        if (isAnimPlaying) return;
        if (settingManager.getTwistCount() > 0) {
            // Picks one of 60, 120, ..., 360 with equal chance.
            int toDegrees = (new Random().nextInt(6) + 1) * 60;

            // The extra 1080 degrees are three full turns, so the wheel spins visibly before
            // landing on toDegrees. Starting from lastToDegrees continues from where the previous
            // spin stopped, and the pivot sits 65.2% across and 84.2% down the image.
            RotateAnimation rotate = new RotateAnimation(lastToDegrees, toDegrees + 1080, Animation.RELATIVE_TO_SELF,
                    0.652F, Animation.RELATIVE_TO_SELF, 0.842F);
            rotate.setDuration(3000L);
            rotate.setFillEnabled(true);
            // Keeps the final angle after the 3-second animation instead of snapping back to the
            // start.
            rotate.setFillAfter(true);
            rotate.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    isAnimPlaying = false;
                    twistButton.setEnabled(true);

                    // By this point lastToDegrees already holds this spin's target, so the reward
                    // matches the new landing angle. Example: toDegrees 360 gives 360 - 360 = 0,
                    // which is 500 clicks.
                    toastManager.printFormattedToast(RouletteActivity.this, "Congratulations! You’ve earned ",
                            getClicksCount(360 - lastToDegrees) + " Clicks", "", ToastManager.ToastType.SUCCESS);

                    // The reward is passed to setBalance negated.
                    settingManager.setBalance(-getClicksCount(360 - lastToDegrees));

                    setResult(RESULT_OK, data);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                    isAnimPlaying = true;
                    twistButton.setEnabled(false);
                }
            });

            spinImage.startAnimation(rotate);
            // This must come after the animation is built, since the animation captured the old
            // value as its start angle. It must also come before onAnimationEnd, which reads the
            // new value.
            lastToDegrees = toDegrees;

            // Spends the spin as the animation starts, not when it ends; the count is read back on
            // the next line to choose the UI.
            settingManager.setTwistCount(-1);

            if (settingManager.getTwistCount() > 0) {
                setTwistUI();
            } else {
                // Last spin used: the next free spin falls due four hours (14,400,000 ms) from
                // now, and initTimer starts counting down to it.
                settingManager.setRouletteTime(new Date().getTime() + 4L * 60L * 60L * 1000L);
                initTimer();
                setResetUI();
            }
        } else {
            // Disables the button and re-enables it 1000 ms later through a Handler, then shows
            // the dialog that offers a video for a spin.
            twistButton.setEnabled(false);
            runOnUiThread(() -> new Handler().postDelayed(() -> twistButton.setEnabled(true), 1000));
            earnSpinDialog.show(getFragmentManager(), "spin");
        }
    }
}
