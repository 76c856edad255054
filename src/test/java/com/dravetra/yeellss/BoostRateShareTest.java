/*
 * Exercises boost, rate and share on the main screen under Robolectric, reaching MainActivity
 * through the launcher and then checking toasts, the stored balance and deadline in settings, the
 * flip meter and the intents the activity starts. Boost tests press the cube with a bare
 * ACTION_DOWN and poll the stored balance in real time while the looper is drained by hand,
 * because holding and the countdown run against wall time. Rate tests keep MainActivity's
 * controller so they can pause, sleep a real ten seconds and resume. Each boost test ends with the
 * stored deadline set only five minutes ahead.
 */
package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Boost, rate and share. Countdown, hold timers and the rate rule use wall
 * time (not shadowed in the app's classes), so these tests wait in real time.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostRateShareTest {

    /**
     * Exact toast texts for a boost tap during an active boost and during the cooldown; compared
     * whole against the latest toast.
     */
    private static final String BOOSTED = "Your Booster has been Activated! Tap and Hold the Screen to receive more clicks!";
    private static final String COOLING = "The Boost is not ready yet! Please wait 5 minutes";

    /** Butter Knife's static debounce flag stays off if an earlier test ended just after a click. */
    @Before
    public void enableBoundClicks() {
        AppDriver.enableClicks();
    }

    @Test
    public void boostAfterTheInterstitialCountsDownAndHoldingTheCubeEarnsClicksUntilRelease() throws Exception {
        MainActivity main = AppDriver.launchMain();
        // The "Boost Started!" toast must come before any hold is measured, so the cube is held
        // only inside a running boost.
        main.findViewById(R.id.timerBoostButton).performClick();
        assertEquals("Boost Started!", toast());

        View cube = main.findViewById(R.id.cubeContainer);
        // Only ACTION_DOWN is sent here, so the cube stays held while holdSteps polls the balance
        // every 10 ms for up to 4 s.
        touch(cube, MotionEvent.ACTION_DOWN);
        List<Integer> steps = holdSteps(2, 4_000);
        assertEquals(2, steps.size());
        for (int step : steps) {
            // Each drop while boosted must lie between 4 and 11 clicks; the test fixes this range,
            // not an exact amount per step.
            assertTrue("hold step " + step, step >= 4 && step <= 11);
        }
        AppDriver.idle(0);
        // On a fresh start the meter holds 1,000,000, so steps of 7 and 9, for example, give an
        // expected meter of 999,984; idle(0) above lets the meter catch up with the stored
        // balance.
        int held = 1_000_000 - steps.get(0) - steps.get(1);
        assertEquals(held, AppDriver.meter(main));
        TextView count = main.findViewById(R.id.boost_time_count_text);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.boost_time_text).getVisibility());
        String format = main.getString(R.string.boost_time_time_text);
        // The count must read the formatted text with 00:5 and one more digit, so 00:50 to 00:59,
        // which holds only within the boost's first ten seconds.
        assertTrue(count.getText().toString(), count.getText().toString().matches(Pattern.quote(String.format(format, "00:5")) + "\\d"));
        // More than two of the fifteen digit views must have moved upward during the hold.
        assertTrue(flownDigits(main) > 2);
        // The SoundPool is reached by reflection through the private fields mainPresenter and
        // soundManager, so renaming either breaks this line.
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(main, "mainPresenter"), "soundManager"), "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.hold_sound_1));

        // Releasing takes one more click for the tap itself, giving held - 1.
        touch(cube, MotionEvent.ACTION_UP);
        assertEquals(held - 1, AppDriver.settings().getBalance());
        // A real 1.2 s wait after release, with the balance unchanged, shows no hold step arrives
        // once the cube is let go.
        Thread.sleep(1_200);
        assertEquals(held - 1, AppDriver.settings().getBalance());
        // Let the countdown thread finish (as if its minute had passed).
        AppDriver.settings().setTime(System.currentTimeMillis() + 300_000);
    }

    @Test
    public void boostDeadlineIsStartPlusSixMinutesWithToastsWhileBoostedAndCoolingDown() throws Exception {
        MainActivity main = AppDriver.launchMain();
        View container = main.findViewById(R.id.timerBoostContainer);
        // before and after bracket the click in wall time, so the stored deadline must be 360,000
        // ms after some instant between them.
        long before = System.currentTimeMillis();
        container.performClick();
        long after = System.currentTimeMillis();
        assertEquals("Boost Started!", toast());
        long deadline = AppDriver.settings().getTime();
        assertTrue(deadline >= before + 360_000 && deadline <= after + 360_000);

        // idle(0) runs the boost's start work first; a second click then only toasts BOOSTED and
        // leaves the deadline as it was.
        AppDriver.idle(0);
        container.performClick();
        assertEquals(BOOSTED, toast());
        assertEquals(deadline, AppDriver.settings().getTime());

        // The boost itself ends 60 s (looper clock) after it started; the cooldown follows.
        AppDriver.idle(60_000);
        // In the cooldown the button toasts COOLING and the deadline again stays unchanged.
        main.findViewById(R.id.timerBoostButton).performClick();
        assertEquals(COOLING, toast());
        assertEquals(deadline, AppDriver.settings().getTime());

        // Outside the boost a hold earns nothing but its tap; the countdown display ends once only
        // the 5-minute cooldown is left before the deadline.
        View cube = main.findViewById(R.id.cubeContainer);
        touch(cube, MotionEvent.ACTION_DOWN);
        // held marks 1.2 s after the touch; pushing the deadline to only five minutes ahead is
        // what should make the countdown views hide.
        long held = System.currentTimeMillis() + 1_200;
        AppDriver.settings().setTime(System.currentTimeMillis() + 300_000);
        long end = System.currentTimeMillis() + 3_000;
        TextView count = main.findViewById(R.id.boost_time_count_text);
        // Sleeps 100 ms per round and drains the looper so the countdown's posted UI updates are
        // applied, giving up after 3 s.
        do {
            Thread.sleep(100);
            AppDriver.idle(0);
        } while (count.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end);
        assertEquals(View.INVISIBLE, count.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.boost_time_text).getVisibility());
        // Sleeps until 1.2 s have passed since the touch, so any hold step would have landed by
        // now; the balance must still be full.
        Thread.sleep(Math.max(0, held - System.currentTimeMillis()));
        assertEquals(1_000_000, AppDriver.settings().getBalance());
        touch(cube, MotionEvent.ACTION_UP);
        // Release takes only the single click of the tap.
        assertEquals(999_999, AppDriver.settings().getBalance());

        // Once the deadline has passed the button is ready again.
        AppDriver.settings().setTime(System.currentTimeMillis());
        // idle(0) lets the app see the passed deadline before the click.
        AppDriver.idle(0);
        container.performClick();
        assertEquals("Boost Started!", toast());
        // The new deadline is six minutes ahead, with 1 s of slack for the time the click took.
        assertTrue(AppDriver.settings().getTime() >= System.currentTimeMillis() + 359_000);
        AppDriver.settings().setTime(System.currentTimeMillis() + 300_000);
        AppDriver.idle(0);
    }

    @Test
    public void rateFromTheDialogOpensTheStoreAndAReturnAfterTenSecondsCreditsTenThousand() throws Exception {
        ActivityController<MainActivity> controller = launchMainController();
        MainActivity main = controller.get();
        // A click amount of 15,000 makes one tap move the meter from 1,000,000 to 985,000, the
        // level at which the rateUs dialog appears.
        AppDriver.settings().setClickAmount(15_000);
        tap(main);
        assertEquals(985_000, AppDriver.meter(main));
        DialogFragment rateUs = AppDriver.dialog(main, "rateUs");
        assertNotNull(rateUs);
        // The positive button toasts, starts the store view and dismisses the dialog, all checked
        // below.
        rateUs.getDialog().findViewById(R.id.positive_button).performClick();
        assertEquals("Please rate us with 5 Stars:)", toast());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertNull(AppDriver.dialog(main, "rateUs"));

        // The time away is measured in wall time, so a real sleep just over 10 s between pause and
        // resume is needed for the return to count.
        controller.pause();
        Thread.sleep(10_100);
        controller.resume();
        AppDriver.idle(0);
        assertEquals(View.GONE, rateFrame(main).getVisibility());
        assertTrue(AppDriver.settings().isAppRated());
        // The credit shows as the meter falling by 10,000, from 985,000 to 975,000.
        assertEquals(975_000, AppDriver.meter(main));
    }

    @Test
    public void dialogCloseOnlyClosesAndTheRateButtonCountsOnlyAfterTenSecondsWithoutCredit() throws Exception {
        ActivityController<MainActivity> controller = launchMainController();
        MainActivity main = controller.get();
        AppDriver.settings().setClickAmount(15_000);
        tap(main);
        // Closing the dialog starts nothing and leaves the rate frame on screen.
        AppDriver.dialog(main, "rateUs").getDialog().findViewById(R.id.dialogCloseButton).performClick();
        assertNull(AppDriver.dialog(main, "rateUs"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, rateFrame(main).getVisibility());

        // Back before 10 s: not rated, and the attempt is over.
        main.findViewById(R.id.rate_button).performClick();
        // The main screen's rate button starts the same market link directly, without the dialog.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Pausing and resuming at once is under 10 s, so the frame stays and isRated stays false.
        controller.pause().resume();
        AppDriver.idle(0);
        assertEquals(View.VISIBLE, rateFrame(main).getVisibility());
        assertFalse(AppDriver.settings().isAppRated());

        // No store app: the browser page opens instead; back after 10 s counts, with no credit.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Browser";
        // A resolver is registered only for the web page intent, making it the one intent that can
        // start.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        main.findViewById(R.id.rate_button).performClick();
        assertEquals("Please rate us with 5 Stars:)", toast());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getDataString());
        controller.pause();
        Thread.sleep(10_100);
        controller.resume();
        AppDriver.idle(0);
        assertEquals(View.GONE, rateFrame(main).getVisibility());
        // The meter still reads 985,000 from the earlier tap.
        assertEquals(985_000, AppDriver.meter(main));
    }

    @Test
    public void shareButtonSendsTheAppLinkThroughAChooser() {
        MainActivity main = AppDriver.launchMain();
        main.findViewById(R.id.share_button).performClick();
        // Drains the looper before the started activity is read.
        AppDriver.idle(0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent as EXTRA_INTENT; its text must end with the details
        // link for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
    }

    /** First start from the launcher, keeping MainActivity's controller. */
    private static ActivityController<MainActivity> launchMainController() {
        // Unlike AppDriver.launchMain this neither resets AppNextVideo's counter nor waits out a
        // later start: it clicks the start button, so it needs a first start, and returns the
        // set-up controller for pause and resume.
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.start_button).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    private static String toast() {
        // String.valueOf gives the text "null" when the value is null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static View rateFrame(MainActivity main) {
        // The rate frame is taken as the rate button's parent, so moving the button in the layout
        // changes what these checks look at.
        return (View) main.findViewById(R.id.rate_button).getParent();
    }

    private static void touch(View view, int action) {
        // Times and coordinates are all 0; only the action is varied.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, so it must not be kept.
        event.recycle();
    }

    private static void tap(MainActivity main) {
        View cube = main.findViewById(R.id.cubeContainer);
        touch(cube, MotionEvent.ACTION_DOWN);
        touch(cube, MotionEvent.ACTION_UP);
        // idle(0) applies posted work so the meter and dialogs reflect the tap.
        AppDriver.idle(0);
    }

    /** Each drop of the stored balance while the cube is held. */
    private static List<Integer> holdSteps(int wanted, long timeoutMs) throws InterruptedException {
        // Records each change of the stored balance as last minus now; changes landing in one 10
        // ms poll merge into one step.
        List<Integer> steps = new ArrayList<>();
        int last = AppDriver.settings().getBalance();
        long end = System.currentTimeMillis() + timeoutMs;
        // Stops after wanted steps or at the timeout, so it can return fewer steps; callers check
        // the size.
        while (steps.size() < wanted && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            int now = AppDriver.settings().getBalance();
            if (now != last) {
                steps.add(last - now);
                last = now;
            }
        }
        return steps;
    }

    /** Digits that flew up from the cube. */
    private static int flownDigits(MainActivity main) {
        int flown = 0;
        for (int i = 1; i <= 15; i++) {
            // The ids digit_1 to digit_15 are found by name, so the layout must hold all fifteen.
            int id = main.getResources().getIdentifier("digit_" + i, "id", main.getPackageName());
            // A negative translationY counts the digit as flown up.
            if (main.findViewById(id).getTranslationY() < 0) flown++;
        }
        return flown;
    }
}
