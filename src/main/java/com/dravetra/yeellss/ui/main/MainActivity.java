/*
 * Hosts the clicker screen. Lifecycle, window focus, activity results, back presses and the bound
 * view handlers are all passed to the injected MainPresenter. The presenter answers through the
 * callback methods, which set the meter, cube image, cracks, level bar, boost timer, spin counter
 * and dialogs. The presenter is injected and given its callbacks in onCreate before its own
 * onCreate runs. The roulette and gift screens are opened for results, which onActivityResult
 * hands back to the presenter.
 */
package com.dravetra.yeellss.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.BaseActivity;
import com.dravetra.yeellss.ui.GiftActivity;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.ui.SettingsActivity;
import com.dravetra.yeellss.ui.dialogs.DoubleDialog;
import com.dravetra.yeellss.ui.dialogs.ExitDialog;
import com.dravetra.yeellss.ui.dialogs.InternetDialog;
import com.dravetra.yeellss.ui.dialogs.RateUsDialog;
import com.dravetra.yeellss.ui.dialogs.Tutorial;
import com.dravetra.yeellss.ui.dialogs.Tutorial2;
import com.dravetra.yeellss.ui.dialogs.Tutorial3;
import com.dravetra.yeellss.ui.dialogs.Tutorial4;
import com.dravetra.yeellss.ui.levelbar.LevelBar;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import javax.inject.Inject;

/**
 * Main screen: the cube and its meter. Every event goes to MainPresenter, which drives the views
 * back through MainPresenterCallbacks; calls that come from timer threads are moved to the UI
 * thread here.
 */
public class MainActivity extends BaseActivity implements MainPresenterCallbacks {

    /**
     * Package-visible request code for the roulette screen; results carrying it reach the
     * presenter through onActivityResult.
     */
    static final int ROULETTE_REQUEST = 777;
    /**
     * Request code for the gift screen opened after the explosion.
     */
    private static final int GIFT_REQUEST = 1;

    @Inject
    MainPresenter mainPresenter;

    RelativeLayout mainLayout;
    ConstraintLayout explodeLayout;
    FrameLayout splashLayout;
    Flipmeter flipmeter;
    RelativeLayout cubePanel;
    ConstraintLayout cubeContainer;
    ConstraintLayout cube;
    ImageView cubeImageView;
    ImageView substrate;
    ImageView cubeExplodeImage;
    ImageView crack;
    ImageView crack_1_0;
    ImageView crack_1_1;
    ImageView crack_1_2;
    ImageView crack_1_3;
    ImageView crack_2;
    ImageView crack_3;
    ImageView crack_4;
    ImageView crack_5;
    ImageView crack_6;
    ImageView crack_7;
    ImageView crack_8;
    ImageView crack_9;
    LevelBar levelBar;
    RelativeLayout spinCounterLayout;
    TextView spinCountView;
    TextView digit1;
    TextView digit2;
    TextView digit3;
    TextView digit4;
    TextView digit5;
    TextView digit6;
    TextView digit7;
    TextView digit8;
    TextView digit9;
    TextView digit10;
    TextView digit11;
    TextView digit12;
    TextView digit13;
    TextView digit14;
    TextView digit15;
    TextView boostTimerText;
    TextView boostTimeCountTextView;
    CardView banner;
    ImageView rateButton;
    ImageView bonusClickButton;

    /**
     * Built once and reused, so isRateUsDialogAdded and dismissRateUsDialog act on the same
     * instance that was shown.
     */
    private RateUsDialog rateUsDialog = new RateUsDialog();
    /**
     * Holds the dialog from the last showDoubleDialog; dismissDoubleDialog and getDoubleDialogArg
     * read it, so they need a prior showDoubleDialog.
     */
    private DoubleDialog doubleDialog;
    /**
     * Set by startExplodeAnim and cleared only by repairCube, so the cube explodes once per
     * repair.
     */
    private boolean isExploding = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the presenter field is null until then.
        Application.getAppComponent().inject(this);
        // The callbacks are set before the presenter's onCreate so it can drive the views during
        // that call.
        mainPresenter.setCallbacks(this);
        mainPresenter.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter receives the activity on create and resume, but not on pause, start or
        // stop.
        mainPresenter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainPresenter.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainPresenter.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mainPresenter.onWindowFocusChange(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen here; it goes to the presenter's showExitDialog instead.
        mainPresenter.showExitDialog();
    }

    // Bound handlers
    boolean cubeOnTouch(MotionEvent event) {
        return mainPresenter.onTouch(event);
    }

    void rateOnClick() {
        mainPresenter.onRateClick();
    }

    void offersOnClick(View view) {
        mainPresenter.onOffersClicks(view);
    }

    void shareOnClick() {
        mainPresenter.onShareClick();
    }

    void settingsOnClick() {
        mainPresenter.onSettingsClick();
    }

    void timerBoostOnClick() {
        mainPresenter.onTimerClick();
    }

    void rouletteOnClick() {
        mainPresenter.onRouletteClick();
    }

    // MainPresenterCallbacks
    @Override
    public void setFlipmeterValue(int balance, boolean animate, boolean showCoinEffect) {
        // animate and showCoinEffect pass straight to the Flipmeter. Only the setter is posted;
        // getFlipmeterValue reads on the caller's thread.
        runOnUiThread(() -> flipmeter.setValue(balance, animate, showCoinEffect));
    }

    @Override
    public void setCubeImage(Drawable cubeImage) {
        // Unlike setFlipmeterValue, this touches the view directly, so it must be called on the UI
        // thread.
        cubeImageView.setImageDrawable(cubeImage);
    }

    @Override
    public void startLevelUpAnim(int level) {
        levelBar.startLevelUpAnim(level);
    }

    /**
     * Shows the four tutorial pages in turn; a tap on a page moves to the next.
     */
    @Override
    public void showTutorial() {
        Tutorial tutorial = new Tutorial();
        Tutorial2 tutorial2 = new Tutorial2();
        Tutorial3 tutorial3 = new Tutorial3();
        Tutorial4 tutorial4 = new Tutorial4();
        // Each page's listener dismisses that page and shows the next, so the four appear strictly
        // one after another; the last page only dismisses.
        tutorial.setResultListener(() -> {
            tutorial.dismiss();
            tutorial2.show(getFragmentManager(), "tutorial2");
        });
        tutorial2.setResultListener(() -> {
            tutorial2.dismiss();
            tutorial3.show(getFragmentManager(), "tutorial3");
        });
        tutorial3.setResultListener(() -> {
            tutorial3.dismiss();
            tutorial4.show(getFragmentManager(), "tutorial4");
        });
        tutorial4.setResultListener(tutorial4::dismiss);
        // Only the first page is shown here; the chain of listeners above shows the rest.
        tutorial.show(getFragmentManager(), "tutorial");
    }

    private ImageView[] getCracks() {
        // The order matters: showCrack(n) shows index n - 1, so crack is stage 1, crack_1_0 stage
        // 2 and crack_9 stage 13.
        return new ImageView[]{crack, crack_1_0, crack_1_1, crack_1_2, crack_1_3, crack_2, crack_3,
                crack_4, crack_5, crack_6, crack_7, crack_8, crack_9};
    }

    /**
     * Shows the count-th crack; 0 shows none.
     */
    @Override
    public void showCrack(int count) {
        ImageView[] cracks = getCracks();
        // Counts outside 1 to 13 are ignored. Example: showCrack(3) makes crack_1_1 visible;
        // earlier cracks stay as they were, since nothing here hides them.
        if (count > 0 && count <= cracks.length) {
            cracks[count - 1].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoInternetDialog() {
        new InternetDialog().show(getFragmentManager(), "internet");
    }

    @Override
    public void showRateUsDialog() {
        // The listener is set again on each show because the dialog object is reused.
        rateUsDialog.setOnDialogResultListener(new RateUsDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                mainPresenter.rateUsDialogPositiveResult();
            }

            @Override
            public void negative() {
                mainPresenter.rateUsDialogNegativeResult();
            }
        });
        rateUsDialog.show(getFragmentManager(), "rateUs");
    }

    @Override
    public void dismissRateUsDialog() {
        rateUsDialog.dismiss();
    }

    @Override
    public int getFlipmeterValue() {
        return flipmeter.getValue();
    }

    @Override
    public void showDoubleDialog(Bundle bundle) {
        // A new dialog for each call, carrying the bundle the presenter passes; the presenter can
        // read it back through getDoubleDialogArg.
        doubleDialog = new DoubleDialog();
        doubleDialog.setArguments(bundle);
        doubleDialog.setOnDialogResultListener(new DoubleDialog.OnDialogResultListener() {
            @Override
            public void positive() {
                mainPresenter.doubleDialogPositiveResult();
            }

            @Override
            public void negative() {
                mainPresenter.doubleDialogNegativeResult();
            }
        });
        doubleDialog.show(getFragmentManager(), "double");
    }

    @Override
    public void dismissDoubleDialog() {
        doubleDialog.dismiss();
    }

    @Override
    public void exit() {
        // Finishes this activity and every activity below it in the same task.
        finishAffinity();
    }

    /**
     * Breaks the cube once: hides it, shows the explosion with the break sound, then opens the
     * gift screen.
     */
    @Override
    public void startExplodeAnim() {
        runOnUiThread(() -> {
            // Stops a second explosion from starting while the first runs, or at any time before
            // repairCube.
            if (isExploding) return;
            isExploding = true;
            mainPresenter.playBreakSound();
            cube.setVisibility(View.INVISIBLE);
            explodeLayout.setVisibility(View.VISIBLE);
            cubeExplodeImage.setVisibility(View.VISIBLE);
            // Starts at half size and grows to 1.5 times while fading out over one second.
            cubeExplodeImage.setScaleX(0.5f);
            cubeExplodeImage.setScaleY(0.5f);
            cubeExplodeImage.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(1000);
            // The Handler is created inside the UI-thread runnable, so it posts to the main
            // thread. The gift screen opens once the one-second animation has run, and its result
            // returns under GIFT_REQUEST.
            new Handler().postDelayed(() -> startActivityForResult(new Intent(this, GiftActivity.class), GIFT_REQUEST), 1000);
        });
    }

    @Override
    public void hideCubeExplodeImage() {
        // Leaves the cube itself hidden; repairCube shows it again.
        cubeExplodeImage.setVisibility(View.INVISIBLE);
        explodeLayout.setVisibility(View.GONE);
    }

    @Override
    public void setLevel(int level) {
        levelBar.setLevel(level);
    }

    @Override
    public void startScaleCubeDownAnim() {
        // Presses the cube to 90% over 100 ms; startScaleCubeUpAnim restores full size.
        cube.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
    }

    @Override
    public void startScaleCubeUpAnim() {
        cube.animate().scaleX(1f).scaleY(1f).setDuration(100);
    }

    /**
     * Flies the digit view digitID (1 to 15) up from the cube and hides it again.
     */
    @Override
    public void showFlyDigit(int digitID) {
        runOnUiThread(() -> {
            // The index is digitID - 1, so ids outside 1 to 15 throw
            // ArrayIndexOutOfBoundsException.
            TextView[] digits = {digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9,
                    digit10, digit11, digit12, digit13, digit14, digit15};
            TextView digit = digits[digitID - 1];
            // Cancelling and resetting first lets a digit restart cleanly if it is still flying
            // from an earlier call.
            digit.animate().cancel();
            digit.setTranslationY(0);
            digit.setAlpha(1f);
            digit.setVisibility(View.VISIBLE);
            // Rises 200 pixels while fading over 700 ms, then hides.
            digit.animate().translationY(-200).alpha(0f).setDuration(700)
                    .withEndAction(() -> digit.setVisibility(View.INVISIBLE));
        });
    }

    @Override
    public Bundle getDoubleDialogArg() {
        // Returns the bundle given to the last showDoubleDialog.
        return doubleDialog.getArguments();
    }

    @Override
    public void enableFreeClicksButton() {
        // Looks the button up by id on each call rather than holding a field.
        findViewById(R.id.freeClicksButton).setEnabled(true);
    }

    @Override
    public void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog();
        // Confirming calls the presenter's exit; the screen does not close by itself.
        exitDialog.setOnDialogResultListener(mainPresenter::exit);
        exitDialog.show(getFragmentManager(), "exit");
    }

    @Override
    public void hideBoostViews() {
        runOnUiThread(() -> {
            boostTimerText.setVisibility(View.INVISIBLE);
            boostTimeCountTextView.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void setBoostTimerText(String text) {
        runOnUiThread(() -> boostTimeCountTextView.setText(text));
    }

    @Override
    public void showBoostViews() {
        runOnUiThread(() -> {
            boostTimerText.setVisibility(View.VISIBLE);
            boostTimeCountTextView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showSpin(int twistCount) {
        // Runs on the calling thread, unlike the boost view methods.
        spinCounterLayout.setVisibility(View.VISIBLE);
        spinCountView.setText(String.valueOf(twistCount));
    }

    @Override
    public void hideSpin() {
        spinCounterLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the cube back whole: no cracks, no explosion.
     */
    @Override
    public void repairCube() {
        // Hides all thirteen crack views, undoing every showCrack.
        for (ImageView crackView : getCracks()) {
            crackView.setVisibility(View.INVISIBLE);
        }
        hideCubeExplodeImage();
        cube.setVisibility(View.VISIBLE);
        // Cleared last, which lets the next startExplodeAnim run.
        isExploding = false;
    }

    private String getStoreId() {
        // Path shared by the store links and the share text. Example: for a package named a.b it
        // gives details?id=a.b.
        return "details?id=" + getPackageName();
    }

    @Override
    public void showPlayMarketActivity() {
        // Opens the store app's page through the market scheme; showPlayMarketBrowserActivity
        // opens the web form of the same page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + getStoreId())));
    }

    @Override
    public void showPlayMarketBrowserActivity() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + getStoreId())));
    }

    @Override
    public void hideRateButton() {
        // The button's frame holds its label too, so both go.
        ((View) rateButton.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void startSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void shareApp() {
        // Shares the web store link as plain text, with the app name as both subject and chooser
        // title.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/" + getStoreId());
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }

    @Override
    public void startRouletteActivity() {
        // The result comes back with ROULETTE_REQUEST and is passed to the presenter.
        startActivityForResult(new Intent(this, RouletteActivity.class), ROULETTE_REQUEST);
    }

    /**
     * Opens the roulette at once when the start intent came from the roulette-ready notification.
     */
    @Override
    public void showRouletteOnStart() {
        // The extra defaults to false, so a normal launch does not open the roulette.
        if (getIntent().getBooleanExtra("RouletteIntent", false)) {
            startRouletteActivity();
        }
    }

    @Override
    public CardView getBanner() {
        return banner;
    }

    @Override
    public boolean isRateUsDialogAdded() {
        // True while the reused dialog is attached to the fragment manager.
        return rateUsDialog.isAdded();
    }
}
