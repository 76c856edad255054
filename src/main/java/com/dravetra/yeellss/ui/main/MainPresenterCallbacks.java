/*
 * The view side of the main screen: MainPresenter reads and drives the flipmeter, cube, cracks,
 * dialogs, boost views, banner and navigation through these methods.
 */
package com.dravetra.yeellss.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;

public interface MainPresenterCallbacks {
    void setFlipmeterValue(int balance, boolean animate, boolean showCoinEffect);

    void setCubeImage(Drawable cubeImage);

    void startLevelUpAnim(int level);

    void showTutorial();

    void showCrack(int count);

    void showNoInternetDialog();

    void showRateUsDialog();

    void dismissRateUsDialog();

    /**
     * The presenter treats this value as the current balance when deciding cracks, the rate dialog
     * and the explosion.
     */
    int getFlipmeterValue();

    void showDoubleDialog(Bundle bundle);

    void dismissDoubleDialog();

    void exit();

    void startExplodeAnim();

    void hideCubeExplodeImage();

    void setLevel(int level);

    void startScaleCubeDownAnim();

    void startScaleCubeUpAnim();

    void showFlyDigit(int digitID);

    /**
     * Must return the Bundle last passed to showDoubleDialog, since the presenter reads its
     * "clicks" entry.
     */
    Bundle getDoubleDialogArg();

    void enableFreeClicksButton();

    void showExitDialog();

    void hideBoostViews();

    void setBoostTimerText(String text);

    void showBoostViews();

    void showSpin(int twistCount);

    void repairCube();

    void showPlayMarketActivity();

    void hideRateButton();

    void startSettingsActivity();

    void shareApp();

    void startRouletteActivity();

    void showPlayMarketBrowserActivity();

    void hideSpin();

    void showRouletteOnStart();

    CardView getBanner();

    boolean isRateUsDialogAdded();
}
