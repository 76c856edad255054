/*
 * Runs the java.util.Timer schedules behind the boost: a once-a-second cooldown countdown toward a
 * stored end time, a one-minute boost countdown, and hold timers that pay clicks, play sounds and
 * fly digits while the screen is held. Ticks arrive on Timer threads and go out through
 * TimerCallbacks, which must be set before any timer starts. startBoost stores an end time six
 * minutes ahead, and the minute countdown ends 300,000 ms before it. The rate-us timestamp for
 * MainPresenter is kept here as well.
 */
package com.dravetra.yeellss.ui.main;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.SoundManager;
import com.dravetra.yeellss.utils.ToastManager;

import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class TimerManager {

    @Inject
    SoundManager soundManager;
    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;
    private Context context;

    private Timer boostTimer;
    private Timer boostMinuteTimer;
    private Timer holdTimer;
    private Timer digitTimer;
    private Timer holdSoundTimer;

    /**
     * Milliseconds left until the stored end time, recomputed by the cooldown ticker; zero or less
     * means the cooldown is over.
     */
    private long timerNow;
    private long boostTimerNow;
    /**
     * 0 means no pending rate click; otherwise it is the millisecond time of the last rate click.
     */
    private long timeRateUs = 0;
    private int timeSecond = 60;
    private boolean isBoosted = false;
    /**
     * Cycles 1 to 3 to pick the next hold sound.
     */
    int holdSoundCounter = 1;

    TimerCallbacks timerCallbacks;

    public TimerManager(Context context) {
        this.context = context;
        Application.getAppComponent().inject(this);
    }

    public void cancelHoldTimers() {
        // The null checks cover a release before any press has created hold timers; cancelling a
        // Timer a second time has no further effect.
        if (digitTimer != null)
            digitTimer.cancel();
        if (holdSoundTimer != null)
            holdSoundTimer.cancel();
        if (holdTimer != null)
            holdTimer.cancel();
    }

    public long getTimeRateUs() {
        return timeRateUs;
    }

    public void initTimer() {
        Log.d("timerDebug", "initTimer: ");
        // The task recomputes the remaining time every second after a one-second delay and cancels
        // its own Timer once the value is no longer positive.
        timerNow = settingManager.getTime() - new Date().getTime();
        boostTimer = new Timer();
        boostTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timerNow > 0) {
                    Log.d("timerDebug", "run: timerNow > 0 (holdTimer not ready)");
                    timerNow = settingManager.getTime() - new Date().getTime();
                } else {
                    Log.d("timerDebug", "run: timerNow < 0 (holdTimer ready)");
                    boostTimer.cancel();
                }
            }
        }, 1000, 1_000);
    }


    public boolean isBoosted() {
        return isBoosted;
    }

    public void setTimeRateUs(long timeRateUs) {
        this.timeRateUs = timeRateUs;
    }

    public void setTimerCallbacks(TimerCallbacks timerCallbacks) {
        this.timerCallbacks = timerCallbacks;
    }

    public void startBoost() {
        toastManager.printToast(context, "Boost Started!", ToastManager.ToastType.INFO);
        // Example: at time T the end time becomes T + 360,000, so the cooldown ticker counts six
        // minutes while isBoosted stays true for only the first 60 seconds. new Handler() binds to
        // the calling thread's Looper, so this needs a thread that has one; the delayed task also
        // stops any hold timers still running.
        settingManager.setTime(new Date().getTime() + 360_000);
        initTimer();
        isBoosted = true;
        new Handler().postDelayed(() -> {
            isBoosted = false;
            cancelHoldTimers();
        }, 1000 * 60);
    }

    public void startBoostMinuteTimer() {
        // Starts at the full remaining time so the first tick goes ahead; each tick then measures
        // against the end time minus 300,000, which reaches zero about 60 seconds after
        // startBoost. timeSecond counts down from 60 with a zero pad, so the first tick shows
        // "00:59" and 9 shows "00:09".
        boostTimerNow = settingManager.getTime() - new Date().getTime();
        timeSecond = 60;
        boostMinuteTimer = new Timer();
        boostMinuteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (boostTimerNow > 0) {
                    boostTimerNow = settingManager.getTime() - 300_000 - (new Date().getTime());
                    timeSecond = timeSecond - 1;
                    String zero = "";
                    if (timeSecond < 10)
                        zero = "0";
                    timerCallbacks.minuteBoostRun(String.format(context.getString(R.string.boost_time_time_text), "00:" + zero + timeSecond));
                } else {
                    timerCallbacks.endMinuteBoost();
                    boostMinuteTimer.cancel();
                }
            }
        }, 1000, 1_000);

    }

    public void startHoldTimers() {
        // Called on each press during a boost; new Timers are needed because a cancelled
        // java.util.Timer cannot be scheduled again. Digits fly every 150 ms after 500 ms, a hold
        // sound plays every 1.5 s after 1 s, and clicks are paid every second after 1 s.
        digitTimer = new Timer();
        digitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerCallbacks.digitTimerRun();
            }
        }, 500, 150);
        holdSoundTimer = new Timer();
        holdSoundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                soundManager.playHoldSound(holdSoundCounter);
                holdSoundCounter++;
                if (holdSoundCounter > 3) holdSoundCounter = 1;
            }
        }, 1000, 1_500);

        holdTimer = new Timer();
        holdTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int clicks = new Random().nextInt(8) + 4; // from 4 to 11
                timerCallbacks.holdTimerRun(clicks);
            }
        }, 1_000, 1_000);
    }

    public void stopBoostTimer() {
        if (boostTimer != null)
            boostTimer.cancel();
    }
}
