/*
 * Exercises the roulette screen and its reminder alarms under Robolectric through the AppDriver
 * helpers, checking twist counts, payouts, cooldowns, alarms and notifications. Each test launches
 * MainActivity and opens RouletteActivity through openRoulette, which keeps the controller in the
 * roulette field so leaveRoulette can end it after the test. Where the wheel stops is not fixed in
 * advance, so restingAngle reads the end angle from the finished animation and PAYOUT_AT_REST
 * gives the Clicks that spin must take off the balance. Alarms and notifications are read from
 * Robolectric's shadow AlarmManager and NotificationManager, and fired by sending their
 * PendingIntents.
 */
package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.dravetra.yeellss.notification.MainNotificationReceiver;
import com.dravetra.yeellss.notification.PrimaryNotificationReceiver;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouletteAndRemindersTest {

    /**
     * 4 × 3,600,000 ms: the delay between a spin and the ready alarm that the first test checks.
     */
    private static final long FOUR_HOURS = 14_400_000L;
    /** Clicks paid for the angle the wheel rests at (0, 60, ..., 300), by angle / 60. */
    private static final int[] PAYOUT_AT_REST = {500, 600, 1000, 700, 400, 800};

    /**
     * Set by openRoulette; a test that ends the roulette itself sets this back to null so
     * leaveRoulette does not destroy it a second time.
     */
    private ActivityController<RouletteActivity> roulette;

    @After
    public void leaveRoulette() { // pausing cancels the roulette's wall-clock countdown timer
        // Null when the test never opened the roulette or already tore it down.
        if (roulette != null) roulette.pause().stop().destroy();
    }

    @Test
    public void spinCreditsItsSectorStartsTheCooldownAndMainRefreshesAfterTheInterstitial() {
        MainActivity main = AppDriver.launchMain();
        // Main starts with one twist on its roulette counter.
        assertEquals("1", text(main, R.id.rouletteCount));
        RouletteActivity wheelScreen = openRoulette(main);
        assertEquals("Twists: 1", text(wheelScreen, R.id.countTwistText));

        ShadowChoreographer.setPaused(true); // frames advance only with the clock
        View twist = wheelScreen.findViewById(R.id.buttonTwist);
        // clicked and spun bracket the moment the app reads the clock to set the ready alarm, for
        // the range check below.
        long clicked = System.currentTimeMillis();
        twist.performClick();
        long spun = System.currentTimeMillis();
        // With the choreographer paused, 20 ms of idling starts the animation but cannot finish
        // the 3000 ms spin.
        AppDriver.idle(20);
        Animation wheel = wheelScreen.findViewById(R.id.buttonspin).getAnimation();
        assertTrue(wheel.hasStarted());
        assertEquals(3000, wheel.getDuration());
        assertFalse(twist.isEnabled());
        pressBack(wheelScreen);
        assertFalse("back is blocked while the wheel turns", wheelScreen.isFinishing());
        // Spending the only twist switches the label to the countdown; four hours less the few ms
        // already gone shows as 03 h 59 min.
        assertEquals(wheelScreen.getString(R.string.roulette_time_text, "03 h 59 min "), text(wheelScreen, R.id.countTwistText));
        assertEquals("paid only when the wheel stops", 1_000_000, AppDriver.settings().getBalance());

        ScheduledAlarm ready = alarm(PrimaryNotificationReceiver.class);
        assertBetween(clicked + FOUR_HOURS, ready.triggerAtTime, spun + FOUR_HOURS);

        // Steps 16 ms at a time, up to 400 steps (6.4 s, above the 3000 ms duration), until the
        // animation ends.
        for (int i = 0; i < 400 && !wheel.hasEnded(); i++) AppDriver.idle(16);
        assertTrue(wheel.hasEnded());
        // For example, a rest at 120° gives index 2 and a payout of 1000 Clicks.
        int paid = PAYOUT_AT_REST[restingAngle(wheel, true) / 60];
        assertEquals("Congratulations! You’ve earned " + paid + " Clicks", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(1_000_000 - paid, AppDriver.settings().getBalance());
        assertTrue(twist.isEnabled());

        pressBack(wheelScreen);
        assertTrue(wheelScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wheelScreen).getResultCode());
        // Main keeps showing the old value until the roulette's result reaches it.
        assertEquals(1_000_000, AppDriver.meter(main));
        AppDriver.returnResult(main, wheelScreen);
        assertEquals("the interstitial's close refreshes the meter", 1_000_000 - paid, AppDriver.meter(main));

        MainActivity later = AppDriver.launchMain();
        // A fresh main hides the roulette counter because no twist is left.
        assertEquals(View.INVISIBLE, later.findViewById(R.id.roulleteCounterContainer).getVisibility());
    }

    @Test
    public void readyAlarmPostsTheReminderGrantsATwistAndItsTapOpensTheRoulette() {
        MainActivity main = AppDriver.launchMain();
        openRoulette(main).findViewById(R.id.buttonTwist).performClick();
        AppDriver.idle(0); // the wheel runs to its end
        // Ends the roulette here so that the reminder's tap can open it again later.
        roulette.pause().stop().destroy();
        roulette = null;

        ScheduledAlarm ready = alarm(PrimaryNotificationReceiver.class);
        // Firing the ready alarm posts notification 1996 and raises the twist count from 0 to 1.
        send(ready.operation);
        Notification reminder = notification(1996);
        assertEquals(1, AppDriver.settings().getTwistCount());
        // A second firing while one twist is still left must leave the count at 1.
        send(ready.operation);
        assertEquals("a twist is granted only when none is left", 1, AppDriver.settings().getTwistCount());
        MainActivity reopened = AppDriver.launchMain(tap(reminder));
        assertEquals("1", text(reopened, R.id.rouletteCount));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.roulleteCounterContainer).getVisibility());
        // The reopened main starts the roulette at once, with the request code that
        // rouletteStarted checks.
        rouletteStarted(reopened);
    }

    @Test
    public void dailyAlarmFromMainPostsTheReminderThatOpensTheApp() {
        // launched and shown bracket the clock read behind the daily alarm's first trigger time.
        long launched = System.currentTimeMillis();
        AppDriver.launchMain();
        long shown = System.currentTimeMillis();
        ScheduledAlarm daily = alarm(MainNotificationReceiver.class);
        // The daily alarm repeats once per day and wakes the device.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertEquals(AlarmManager.RTC_WAKEUP, daily.type);
        assertBetween(launched + AlarmManager.INTERVAL_DAY, daily.triggerAtTime, shown + AlarmManager.INTERVAL_DAY);
        send(daily.operation);

        // Tapping notification 1995 brings main back but must start nothing after it.
        MainActivity reopened = AppDriver.launchMain(tap(notification(1995)));
        assertNull("no roulette without RouletteIntent", shadowOf(reopened).getNextStartedActivity());
    }

    @Test
    public void eachSectorPaysItsClicksAndEachSpinTakesATwistFromWhereTheWheelRested() {
        MainActivity main = AppDriver.launchMain();
        // 99 twists let every spin draw a twist, so no cooldown starts during the loop.
        AppDriver.settings().setTwistCount(99);
        RouletteActivity wheelScreen = openRoulette(main);
        // With 250 ms between frames, a 3000 ms spin takes about 12 frames.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(250));
        Set<Integer> seen = new HashSet<>();
        int rest = 0;
        // Spins until all six rest angles have been seen; twists is the count the label must show
        // after each click.
        for (int twists = 99; seen.size() < 6; twists--) {
            int balance = AppDriver.settings().getBalance();
            wheelScreen.findViewById(R.id.buttonTwist).performClick();
            assertEquals("Twists: " + twists, text(wheelScreen, R.id.countTwistText));
            AppDriver.idle(0);
            Animation wheel = wheelScreen.findViewById(R.id.buttonspin).getAnimation();
            assertTrue(wheel.hasEnded());
            // Each spin starts at the previous rest angle, and the first starts at 0.
            assertEquals("starts where it rested", rest, restingAngle(wheel, false));
            rest = restingAngle(wheel, true);
            // The payout is read as the drop in balance over one spin.
            assertEquals(PAYOUT_AT_REST[rest / 60], balance - AppDriver.settings().getBalance());
            seen.add(rest);
        }
        assertEquals(0, AppDriver.settings().getRouletteTime()); // no cooldown while twists remain
    }

    @Test
    public void withoutTwistsCountdownShowsEarnSpinDialogClosesOrPlaysAVideoForATwistAndEndedCooldownGrantsOne() {
        MainActivity main = AppDriver.launchMain();
        AppDriver.settings().setTwistCount(-1);
        // 90 minutes ahead; a few ms pass before the label reads the clock, so it shows 01 h 29
        // min.
        long end = System.currentTimeMillis() + 90 * 60_000L;
        AppDriver.settings().setRouletteTime(end);
        RouletteActivity wheelScreen = openRoulette(main);
        assertEquals(wheelScreen.getString(R.string.roulette_time_text, "01 h 29 min "), text(wheelScreen, R.id.countTwistText));
        // low and high are both end: the ready alarm must fire at the stored end time, with the
        // one-second slack of assertBetween.
        assertBetween(end, alarm(PrimaryNotificationReceiver.class).triggerAtTime, end);

        View twist = wheelScreen.findViewById(R.id.buttonTwist);
        // With no twist, the click opens the "spin" dialog instead of starting the wheel.
        twist.performClick();
        Dialog spin = AppDriver.dialog(wheelScreen, "spin").getDialog();
        // Back must leave the dialog showing.
        pressBack(spin);
        assertTrue("only the dialog's buttons end it", spin.isShowing());
        assertNull("no spin without a twist", wheelScreen.findViewById(R.id.buttonspin).getAnimation());
        // The twist button stays disabled for a while after the click and is enabled again within
        // 1000 ms.
        assertFalse(twist.isEnabled());
        AppDriver.idle(1000);
        assertTrue(twist.isEnabled());
        spin.findViewById(R.id.dialogCloseButton).performClick();
        assertNull(AppDriver.dialog(wheelScreen, "spin"));
        // After the dialog closes, the stored count reads 0, not the -1 set above.
        assertEquals(0, AppDriver.settings().getTwistCount());

        twist.performClick();
        // The positive button grants one twist before the next check, with the earned-spin toast
        // and an updated label.
        AppDriver.dialog(wheelScreen, "spin").getDialog().findViewById(R.id.positive_button).performClick();
        assertNull(AppDriver.dialog(wheelScreen, "spin"));
        assertEquals(1, AppDriver.settings().getTwistCount());
        assertEquals(wheelScreen.getString(R.string.earned_spin_toast), ShadowToast.getTextOfLatestToast().toString());
        assertEquals("Twists: 1", text(wheelScreen, R.id.countTwistText));

        // Spends the granted twist, leaving 0 for the cooldown check below.
        twist.performClick();
        AppDriver.idle(0);
        assertEquals(0, AppDriver.settings().getTwistCount());
        roulette.pause(); // the cooldown (wall clock) ends while the roulette is away
        // One second in the past, so the cooldown has ended by the time the roulette resumes.
        AppDriver.settings().setRouletteTime(System.currentTimeMillis() - 1000);
        roulette.resume();
        // On resume, the ended cooldown must grant exactly one twist.
        assertEquals("one twist granted on return", "Twists: 1", text(wheelScreen, R.id.countTwistText));
    }

    @Test
    public void aTapOnTheTurningWheelStartsNoSecondSpinAndKeepsTheTwist() {
        MainActivity main = AppDriver.launchMain();
        AppDriver.settings().setTwistCount(1);
        RouletteActivity wheelScreen = openRoulette(main);
        ShadowChoreographer.setPaused(true);
        // The wheel view itself also starts a spin when tapped.
        View spin = wheelScreen.findViewById(R.id.spin);
        spin.performClick();
        AppDriver.idle(20);
        Animation wheel = wheelScreen.findViewById(R.id.buttonspin).getAnimation();
        assertTrue(wheel.hasStarted());
        // A tap while the wheel turns must keep the same animation object and leave the twist
        // label as it was.
        spin.performClick();
        AppDriver.idle(20);
        assertSame(wheel, wheelScreen.findViewById(R.id.buttonspin).getAnimation());
        assertEquals("Twists: 1", text(wheelScreen, R.id.countTwistText));
        for (int i = 0; i < 400 && !wheel.hasEnded(); i++) AppDriver.idle(16);
        // Only one payout is taken, for the single spin.
        assertEquals(1_000_000 - PAYOUT_AT_REST[restingAngle(wheel, true) / 60], AppDriver.settings().getBalance());
    }

    /**
     * Clicks main's roulette button, then builds the requested RouletteActivity through a full
     * setup and stores its controller for leaveRoulette.
     */
    private RouletteActivity openRoulette(MainActivity main) {
        main.findViewById(R.id.rouletteButton).performClick();
        roulette = Robolectric.buildActivity(RouletteActivity.class, rouletteStarted(main)).setup();
        return roulette.get();
    }

    /**
     * Pops main's next activity started for a result, so a second call sees the next one; it must
     * carry request code 777 and target RouletteActivity.
     */
    private static Intent rouletteStarted(MainActivity main) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(777, started.requestCode);
        assertEquals(RouletteActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    /** The wheel's angle (0..359) at the animation's end (or start), from its transformation. */
    private static int restingAngle(Animation wheel, boolean atEnd) {
        Transformation t = new Transformation();
        // Samples the transformation at the start time plus the duration for the end, or at the
        // start time itself.
        wheel.getTransformation(wheel.getStartTime() + (atEnd ? wheel.getDuration() : 0), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // A rotation matrix holds cos θ at MSCALE_X and sin θ at MSKEW_Y, so atan2 gives θ in
        // −180..180; adding 360 and taking % 360 maps it to 0..359, for example −60 to 300.
        int angle = (int) ((Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]))) + 360) % 360);
        // Every rest angle must fall on one of the six 60° sectors.
        assertEquals(0, angle % 60);
        return angle;
    }

    /** The wall clock moves on between the app's own reads, by up to a second on a busy machine. */
    private static void assertBetween(long low, long value, long high) {
        // value may go up to 1000 ms past high, but never below low.
        assertTrue(low + " <= " + value + " <= " + high, value >= low && value <= high + 1000);
    }

    /**
     * Takes a Window.Callback so both an Activity and a Dialog can be passed; back is sent as a
     * down event and then an up event, as a key press is.
     */
    private static void pressBack(Window.Callback screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The scheduled alarm whose own PendingIntent goes to the receiver. */
    private static ScheduledAlarm alarm(Class<?> receiver) {
        Context app = RuntimeEnvironment.getApplication();
        // Returns the first alarm whose saved intent targets the receiver class.
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) return alarm;
        }
        // Fails the test when no scheduled alarm goes to that receiver.
        throw new AssertionError("no alarm for " + receiver);
    }

    private static Notification notification(int id) {
        Context app = RuntimeEnvironment.getApplication();
        // Fails the test when nothing was posted under that id.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertNotNull(posted);
        return posted;
    }

    /** Taps the notification: the launcher activity it starts. */
    private static Intent tap(Notification notification) {
        // Sending the content intent records the activity it starts on the application's shadow,
        // which must be StartActivity.
        send(notification.contentIntent);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void send(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
        // Runs the work that the send posted, so the receiver's effects can be seen right away.
        AppDriver.idle(0);
    }

    private static String text(Activity activity, int id) {
        // The view with this id must be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
