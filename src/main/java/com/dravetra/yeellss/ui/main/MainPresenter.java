/*
 * Drives the main cube screen. It turns touches, dialog answers, ad results and timer ticks into
 * balance changes through the injected SettingManager, then pushes the result to the view through
 * MainPresenterCallbacks. A tap lowers the balance, refreshes the flipmeter, and may add a crack,
 * show the rate dialog or start the explode animation. An activity result repairs the cube and may
 * advance the level. setCallbacks must run before onCreate, which injects the managers, registers
 * this object as reward, interstitial and timer listener, and then draws the screen.
 */
package com.dravetra.yeellss.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.advertising.RewardListener;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;
import com.dravetra.yeellss.advertising.video.AppNextVideo;
import com.dravetra.yeellss.notification.NotificationManager;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.SoundManager;
import com.dravetra.yeellss.utils.ToastManager;
import com.dravetra.yeellss.utils.Utils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class MainPresenter implements RewardListener, AppNextVideo.InterstitialListener, TimerCallbacks {

    /**
     * Filled by MainPresenter_MembersInjector when onCreate calls inject; every injected field is
     * null until then.
     */
    @Inject
    SoundManager soundManager;
    @Inject
    SettingManager settingManager;
    @Inject
    ToastManager toastManager;
    @Inject
    AdvertisingManager advertisingManager;
    @Inject
    TimerManager timerManager;

    /**
     * Set through setCallbacks; every view update goes through it, so it must be non-null before
     * onCreate runs.
     */
    private MainPresenterCallbacks callbacks;
    /**
     * Weak so the presenter does not keep a destroyed activity alive; onCreate, onResume and
     * setActivity replace it, and initBanner hands its current referent to the ad manager.
     */
    private WeakReference<Activity> activity;
    private final Context context;
    /**
     * True only while a rate started from the rate-us dialog is pending; onResume pays 10,000
     * clicks when it is set and the rate counts as done.
     */
    private boolean isRateFromDialog = false;
    /**
     * Marks that the pending interstitial came from the timer button, so onInterstitialClose knows
     * to start the boost.
     */
    private boolean isBoostPressed = false;
    /**
     * Lets onWindowFocusChange apply the level once per onCreate.
     */
    private boolean isFirstLaunch = true;
    /**
     * Cycles 1 to 15 in showFlyDigit to choose which flying digit the view animates next.
     */
    private int flyDigitCounter = 1;


    public MainPresenter(Context context) {
        this.context = context;
    }


    /**
     * Hides the rate button for users already marked as rated, then draws the saved level, the
     * cube and its cracks before loading sounds.
     */
    private void init() {
        if (settingManager.isAppRated()) {
            callbacks.hideRateButton();
        }
        callbacks.hideCubeExplodeImage();
        callbacks.setLevel(settingManager.getLevel());
        initCube();
        soundManager.initSound();
    }

    /**
     * Needs the activity reference set first, because the banner network is initialised with that
     * activity before the banner view is attached.
     */
    private void initBanner() {
        advertisingManager.init(activity.get(), AdvertisingManager.TypeInit.AppNextBanner);
        advertisingManager.initBanner(callbacks.getBanner());
    }

    //Cube methods
    private void initCube() {
        // An empty or negative balance restarts the cube at 1,000,000 with no cracks, so a fresh
        // install or a finished cube starts full.
        if (settingManager.getBalance() <= 0) {
            settingManager.setAbsoluteBalance(1_000_000);
            settingManager.setFlipCount(1_000_000);
            settingManager.setCrackCount(0);
        }
        // Draws the stored balance without animation; a balance at zero also starts the explode
        // animation here.
        updateFlipmeter(false, false);
        setCubeImage();
        // Shows cracks 0 through crackCount inclusive, so even an uncracked cube gets
        // showCrack(0); a cube with 3 cracks gets calls for 0, 1, 2 and 3.
        for (int i = 0; i <= settingManager.getCrackCount(); i++) {
            callbacks.showCrack(i);
        }
    }

    /**
     * Does nothing once the flipmeter is at zero. Otherwise it subtracts one tap's click amount
     * and checks each threshold against the value read back from the view.
     */
    private void onCubeClick() {
        if (callbacks.getFlipmeterValue() > 0) {
            setBalance(-settingManager.getClickAmount());
            // Offers the rate dialog once the balance is 15,000 below the full 1,000,000, and the
            // rate-dialog-shown flag keeps it to a single offer.
            if (callbacks.getFlipmeterValue() <= 985_000) { // show rate us dialog
                if (!settingManager.isAppRated() && !settingManager.isRateDialogShown() && !callbacks.isRateUsDialogAdded()) {
                    settingManager.setRateDialogShown(true);
                    callbacks.showRateUsDialog();
                }
            }
            // A crack appears after each 80,000 drop from the balance at the last crack, except
            // the first, which appears at 999,000. Example: from 1,000,000 the first crack lands
            // at 999,000, which becomes the stored flip count, so the next lands at 919,000.
            if (callbacks.getFlipmeterValue() <= settingManager.getFlipCount() - 80_000
                    || (settingManager.getCrackCount() == 0 && callbacks.getFlipmeterValue() <= 999_000)) {
                settingManager.setFlipCount(callbacks.getFlipmeterValue());
                settingManager.incCrackCounter();
                callbacks.showCrack(settingManager.getCrackCount());
            }
            if (callbacks.getFlipmeterValue() <= 0) {
                callbacks.startExplodeAnim();
            }
        }
    }

    /**
     * Resets the stored balance, crack baseline and crack count to the same full-cube values
     * initCube uses, then tells the view to show the repaired cube.
     */
    private void repairCube() {
        settingManager.setAbsoluteBalance(1_000_000);
        settingManager.setFlipCount(1_000_000);
        settingManager.setCrackCount(0);
        callbacks.repairCube();
    }

    /**
     * Only levels 2 to 4 change the drawable; any other level leaves the image the view already
     * shows.
     */
    private void setCubeImage() {
        switch (settingManager.getLevel()) {
            case 2:
                callbacks.setCubeImage(context.getResources().getDrawable(R.drawable.cube_2));
                break;
            case 3:
                callbacks.setCubeImage(context.getResources().getDrawable(R.drawable.cube_3));
                break;
            case 4:
                callbacks.setCubeImage(context.getResources().getDrawable(R.drawable.cube_4));
                break;
            default:
                break;
        }
    }

    /**
     * The click count travels in the dialog's Bundle under "clicks"; both double-dialog result
     * methods read it back through getDoubleDialogArg.
     */
    private void showDoubleDialog(int clicks) {
        Log.d("doubleDebug", "showDoubleDialog: clicks" + clicks);
        Bundle bundle = new Bundle();
        bundle.putInt("clicks", clicks);
        callbacks.showDoubleDialog(bundle);
    }

    /**
     * A balance at or below zero also triggers the explode animation, so rewards and hold ticks
     * can finish the cube as well as taps.
     */
    private void updateFlipmeter(boolean animate, boolean showCoinEffect) {
        callbacks.setFlipmeterValue(settingManager.getBalance(), animate, showCoinEffect);
        if (settingManager.getBalance() <= 0)
            callbacks.startExplodeAnim();
    }

    //Dialogs click methods
    public void doubleDialogNegativeResult() {
        // Declining the double offer still credits the original clicks with a toast.
        callbacks.dismissDoubleDialog();
        onEarnedCoinsNoDialog(callbacks.getDoubleDialogArg().getInt("clicks"));
    }

    public void doubleDialogPositiveResult() {
        // Accepting shows a rewarded video worth twice the stored clicks, for example 500 becomes
        // 1,000.
        callbacks.dismissDoubleDialog();
        advertisingManager.showRewardedVideo(AdvertisingManager.TypeRotation.All, BaseVideoAdvertising.ShowType.FIX,
                callbacks.getDoubleDialogArg().getInt("clicks") * 2);
    }

    public void exit() {
        callbacks.exit();
    }

    public void rateUsDialogNegativeResult() {
        isRateFromDialog = false;
        callbacks.dismissRateUsDialog();
    }

    public void rateUsDialogPositiveResult() {
        // isRateFromDialog is set before onRateClick stores the rate timestamp, so the later
        // onResume check knows to pay the dialog bonus.
        callbacks.dismissRateUsDialog();
        isRateFromDialog = true;
        onRateClick();
    }

    //TimerCallbacks
    @Override
    public void holdTimerRun(int amount) {
        // Runs on TimerManager's timer thread once per second while the screen is held during a
        // boost, subtracting that tick's random click count with the coin effect.
        setBalance(-amount);
    }

    @Override
    public void minuteBoostRun(String formattedTime) {
        // Called every second of the boost minute with the formatted countdown text; the boost
        // views are shown again on each tick.
        callbacks.showBoostViews();
        callbacks.setBoostTimerText(formattedTime);
    }

    @Override
    public void endMinuteBoost() {
        callbacks.hideBoostViews();
    }

    @Override
    public void digitTimerRun() {
        showFlyDigit();
    }

    //RewardListener
    @Override
    public void onEarnedCoinsDialog(int clicks) {
        // Offers the double-or-take dialog only when a rewarded video is available; otherwise the
        // clicks are credited straight away.
        if (advertisingManager.isVideoAvailable(AdvertisingManager.TypeRotation.All))
            showDoubleDialog(clicks);
        else onEarnedCoinsNoDialog(clicks);
    }

    @Override
    public void onEarnedCoinsNoDialog(int clicks) {
        // Passes the negated count, the same sign a tap uses, then toasts the amount and animates
        // the flipmeter without the coin effect.
        settingManager.setBalance(-clicks);
        toastManager.printFormattedToast(context, "Congratulations! You’ve earned ", clicks + " Clicks", "", ToastManager.ToastType.SUCCESS);
        updateFlipmeter(true, false);
    }

    //Interstitial listener
    @Override
    public void onInterstitialClose() {
        // Runs for every interstitial close, but only one opened from the timer button starts the
        // boost and its one-minute countdown; the flag is cleared either way so a later roulette
        // interstitial starts nothing.
        if (isBoostPressed) {
            timerManager.startBoost();
            timerManager.startBoostMinuteTimer();
        }
        isBoostPressed = false;
        updateFlipmeter(true, false);
    }


    /****************************************** Button click methods ***********************************************************/
    public void onOffersClicks(View view) {
        // Every offer button needs a connection, and offline the no-internet dialog shows instead.
        // The free-clicks button plays a standard video worth 500 clicks; ids not listed do
        // nothing.
        if (Utils.isOnline(context))
            switch (view.getId()) {
                case R.id.bonusClickButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.NativeX);
                    break;
                case R.id.earnClicksButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.MyOffers);
                    break;
                case R.id.extraClickButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.Offertoro);
                    break;
                case R.id.moreClickButton:
                    advertisingManager.showOfferwall(AdvertisingManager.TypeOfferwall.Fyber);
                    break;
                case R.id.freeClicksButton:
                    callbacks.enableFreeClicksButton();
                    advertisingManager.showVideo(AdvertisingManager.TypeRotation.All, BaseVideoAdvertising.ShowType.STANDARD, 500);
                    break;
            }
        else callbacks.showNoInternetDialog();
    }

    public void onRateClick() {
        // Stores the time of the rate click so that onResume can treat a return more than 10
        // seconds later as a finished rating. If opening the store activity throws anything, the
        // browser version opens instead.
        if (Utils.isOnline(context)) {
            timerManager.setTimeRateUs(System.currentTimeMillis());
            toastManager.printFormattedToast(context, "Please rate us with ", "5 Stars", ":)", ToastManager.ToastType.INFO);
            try {
                callbacks.showPlayMarketActivity();
            } catch (Throwable t) {
                callbacks.showPlayMarketBrowserActivity();
            }
        } else callbacks.showNoInternetDialog();
    }

    public void onRouletteClick() {
        if (Utils.isOnline(context))
            callbacks.startRouletteActivity();
        else callbacks.showNoInternetDialog();
    }

    public void onSettingsClick() {
        if (Utils.isOnline(context))
            callbacks.startSettingsActivity();
        else callbacks.showNoInternetDialog();
    }

    public void onShareClick() {
        if (Utils.isOnline(context))
            callbacks.shareApp();
        else callbacks.showNoInternetDialog();
    }

    public void onTimerClick() {
        if (Utils.isOnline(context)) {
            // An active timer button shows an interstitial and flags it so that its close starts
            // the boost; otherwise the toast depends on whether a boost is already running.
            if (settingManager.isTimerButtonActive()) {
                isBoostPressed = true;
                advertisingManager.showInterstitial(AdvertisingManager.TypeInterstitial.AppNext);
            } else if (timerManager.isBoosted()) {
                toastManager.printToast(context, "Your Booster has been Activated! Tap and Hold the Screen to receive more clicks!", ToastManager.ToastType.INFO);
            } else {
                toastManager.printToast(context, "The Boost is not ready yet! Please wait 5 minutes", ToastManager.ToastType.INFO);
            }
        } else callbacks.showNoInternetDialog();
    }

    public boolean onTouch(MotionEvent event) {
        // Returns true for every event so the view keeps delivering the rest of the gesture,
        // including ACTION_UP. A press starts hold timers only during a boost, and the tap itself
        // is counted on release. ACTION_CANCEL and being offline both cancel hold timers
        // unconditionally.
        if (Utils.isOnline(context)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    soundManager.playHitSound();
                    callbacks.startScaleCubeDownAnim();
                    showFlyDigit();
                    if (timerManager.isBoosted())
                        timerManager.startHoldTimers();
                    break;
                case MotionEvent.ACTION_UP:
                    callbacks.startScaleCubeUpAnim();
                    onCubeClick();
                    if (timerManager.isBoosted())
                        timerManager.cancelHoldTimers();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    timerManager.cancelHoldTimers();
                    break;
            }
        } else {
            timerManager.cancelHoldTimers();
            callbacks.showNoInternetDialog();
        }
        return true;
    }

    /*************************************** Main methods **************************************************/

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The roulette's result only shows an interstitial. Any other result, including a cancel,
        // repairs the cube.
        if (requestCode == MainActivity.ROULETTE_REQUEST) {
            advertisingManager.showInterstitial(AdvertisingManager.TypeInterstitial.AppNext);
        } else {
            repairCube();
            updateFlipmeter(false, false);
            // Only RESULT_OK advances the level. The toast reads the level before levelUp runs,
            // and levelUp is skipped at level 4 or while the last level is being repeated.
            if (resultCode == Activity.RESULT_OK) {
                toastManager.printToast(context, String.format(context.getString(R.string.next_level_text), settingManager.getLevel()), ToastManager.ToastType.SUCCESS);
                if (settingManager.getLevel() < 4 && !settingManager.isLastLevelRepeat())
                    settingManager.levelUp();
                setCubeImage();
                if (settingManager.getLevel() <= 4 && !settingManager.isLastLevelRepeat()) {
                    // The level-up animation starts one second later, with the level read at that
                    // moment.
                    new Handler().postDelayed(() -> callbacks.startLevelUpAnim(settingManager.getLevel()), 1000);
                }
                // Reaching level 4 or beyond marks the cube complete.
                if (settingManager.getLevel() >= 4) {
                    settingManager.setCubeComplete(true);
                }
            }
        }
    }

    public void onCreate(Activity activity) {
        isFirstLaunch = true;
        // Injection comes first because every later step uses the managers, and the activity
        // reference is set before the ad manager and banner are initialised with it.
        Application.getAppComponent().inject(this);
        this.activity = new WeakReference<>(activity);
        advertisingManager.init(this.activity.get());
        advertisingManager.setRewardListener(this);
        advertisingManager.setInterstitialListener(this);
        timerManager.setTimerCallbacks(this);
        initBanner();
        if (settingManager.isFirstStart()) {
            callbacks.showTutorial();
        }
        NotificationManager.startMainNotification(context);
        init();
        callbacks.showRouletteOnStart();
    }

    public void onPause() {
        if (advertisingManager.isInited())
            advertisingManager.onPause();
        // Stops the cooldown ticker; onResume's initTimer starts a new one.
        timerManager.stopBoostTimer();
    }

    public void onResume(Activity activity) {
        this.activity = new WeakReference<>(activity);
        // When ads are already set up, the ad manager gets the fresh activity and the banner is
        // bound again.
        if (advertisingManager.isInited()) {
            advertisingManager.setWeakReference(this.activity.get());
            advertisingManager.onResume();
            initBanner();
        }
        // A nonzero rate timestamp older than 10 seconds counts as a finished rating. Example: a
        // rate tap at t followed by a resume at t + 12,000 ms marks the app rated, and a rate
        // started from the dialog also pays 10,000 clicks.
        if ((System.currentTimeMillis() - timerManager.getTimeRateUs()) > 10000 && timerManager.getTimeRateUs() != 0) {
            settingManager.setAppRated(true);
            callbacks.hideRateButton();
            if (isRateFromDialog)
                onEarnedCoinsNoDialog(10000);
        }

        // The timestamp is cleared on every resume, so a return within 10 seconds drops the
        // pending rate and the user has to tap rate again.
        timerManager.setTimeRateUs(0);
        // Restarts the cooldown ticker that onPause stopped.
        timerManager.initTimer();
        initSpinCounter();
    }

    public void onStart() {
        if (advertisingManager.isInited())
            advertisingManager.onStart();
    }

    public void onStop() {
        if (advertisingManager.isInited())
            advertisingManager.onStop();
    }

    private void initSpinCounter() {
        // A zero twist count hides the spin indicator; any other count is shown on it.
        if (settingManager.getTwistCount() == 0) {
            callbacks.hideSpin();
        } else {
            callbacks.showSpin(settingManager.getTwistCount());
        }
    }

    public void onWindowFocusChange(boolean b) {
        Log.d("CircleButtonDebug", "onWindowFocusChange: FirstLaunch = " + isFirstLaunch);
        // Applies the level once, on the first focus gain after each onCreate.
        if (b && isFirstLaunch) {
            callbacks.setLevel(settingManager.getLevel());
            isFirstLaunch = false;
        }
    }


    public void setBalance(int clicks) {
        // Passes the delta to SettingManager and animates the flipmeter with the coin effect;
        // callers pass negative values to spend clicks.
        settingManager.setBalance(clicks);
        updateFlipmeter(true, true);
    }

    public void showFlyDigit() {
        callbacks.showFlyDigit(flyDigitCounter);
        // Advances the digit id 1, 2, up to 15, then wraps back to 1.
        flyDigitCounter++;
        if (flyDigitCounter > 15) flyDigitCounter = 1;
    }

    public void showExitDialog() {
        callbacks.showExitDialog();
    }

    public void playBreakSound() {
        soundManager.playBreakSound();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setCallbacks(MainPresenterCallbacks callbacks) {

        this.callbacks = callbacks;
    }
}
