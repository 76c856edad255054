/*
 * Drives the main cube screen and the gift screen under Robolectric through AppDriver, setting
 * each tap's size by the click amount in settings and reading the meter, the crack views, dialogs
 * found by tag, toasts and started intents. Taps are touch events on the cube container, and
 * idling the main looper applies animations and posted work before each check. breakCube and
 * returnResult chain main to gift and back, for repair, while the negative button leads to redeem.
 * Several tests launch a second time to see what a new start keeps: balance, cracks, the rate
 * prompt, the tutorial and a repaired cube.
 */
package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.yeellss.ui.GiftActivity;
import com.dravetra.yeellss.ui.RedeemActivity;
import com.dravetra.yeellss.ui.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Crack views in the order they must appear; cracks() requires the visible ones to be a prefix
     * of this array.
     */
    private static final int[] CRACKS = {R.id.crack, R.id.crack_1_0, R.id.crack_1_1, R.id.crack_1_2,
            R.id.crack_1_3, R.id.crack_2, R.id.crack_3, R.id.crack_4, R.id.crack_5, R.id.crack_6,
            R.id.crack_7, R.id.crack_8, R.id.crack_9};

    private static void touch(Activity main, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the current uptime, at point (10, 10) of the cube
        // container.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        main.findViewById(R.id.cubeContainer).dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(Activity main, int clicks) {
        // The click amount is set before the touch and not reset, so it also applies to later taps
        // until changed.
        AppDriver.settings().setClickAmount(clicks);
        touch(main, MotionEvent.ACTION_DOWN);
        touch(main, MotionEvent.ACTION_UP);
    }

    /** How many cracks show; fails unless they are the first ones in order. */
    private static int cracks(Activity main) {
        int shown = 0;
        for (int i = 0; i < CRACKS.length; i++) {
            // The i-th view may be visible only if all before it are; with the first four visible
            // and crack_1_3 hidden, a visible crack_2 fails at i = 5 with shown = 4.
            if (main.findViewById(CRACKS[i]).getVisibility() == View.VISIBLE) assertEquals("crack order", i, shown++);
        }
        return shown;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class's own fields, not inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        AppDriver.idle(0);
    }

    private static int imageRes(Activity activity, int id) {
        // Robolectric's shadow tells which resource the drawable was made from, which identifies
        // the shown image.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Breaks the cube with one tap and opens the gift screen. */
    private static GiftActivity breakCube(MainActivity main) {
        // A tap for the whole meter takes it to zero at once; the gift screen starts only after
        // the 1 s idle.
        tap(main, AppDriver.meter(main));
        AppDriver.idle(1000);
        return AppDriver.next(main, GiftActivity.class);
    }

    @Test
    public void tutorialPagesShowInTurnOnTheFirstStartOnly() {
        MainActivity main = AppDriver.launchMain();
        String[] tags = {"tutorial", "tutorial2", "tutorial3", "tutorial4"};
        int[] pages = {R.id.tutorial1, R.id.tutorial2, R.id.tutorial3, R.id.tutorial4};
        // Each of the four pages must show in turn, and a click on the page view itself dismisses
        // it.
        for (int i = 0; i < 4; i++) {
            DialogFragment page = AppDriver.dialog(main, tags[i]);
            assertTrue(tags[i], page.getDialog().isShowing());
            click(page, pages[i]);
            assertNull(tags[i], AppDriver.dialog(main, tags[i]));
        }
        // A second launch shows no tutorial.
        assertNull(AppDriver.dialog(AppDriver.launchMain(), "tutorial"));
    }

    @Test
    public void tapTakesClicksCracksPromptsAndFinallyExplodes() throws Exception {
        MainActivity main = AppDriver.launchMain();
        assertEquals(1_000_000, AppDriver.meter(main));
        SoundPool pool = (SoundPool) field(field(field(main, "mainPresenter"), "soundManager"), "soundPool");
        View cube = main.findViewById(R.id.cubeLayout);
        View digit = main.findViewById(R.id.digit_1);
        AppDriver.settings().setClickAmount(1);
        // On ACTION_DOWN alone the digit shows, the hit sound plays, the digit rises 200 px and
        // the cube shrinks to 0.9, yet the meter is unchanged.
        touch(main, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, digit.getVisibility());
        AppDriver.idle(100);
        assertEquals(1_000_000, AppDriver.meter(main));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.hit_sound));
        assertEquals(-200f, digit.getTranslationY(), 0.001f);
        assertEquals(0.9f, cube.getScaleX(), 0.001f);
        // The click is taken on ACTION_UP, and the cube scales back to 1.
        touch(main, MotionEvent.ACTION_UP);
        AppDriver.idle(100);
        assertEquals(999_999, AppDriver.meter(main));
        assertEquals(1f, cube.getScaleX(), 0.001f);
        assertEquals(0, cracks(main));

        // 999,999 - 999 = 999,000 gives the first crack.
        tap(main, 999);
        assertEquals(999_000, AppDriver.meter(main));
        assertEquals(1, cracks(main));
        // 999,000 - 14,000 = 985,000, the level of the rate prompt.
        tap(main, 14_000);
        assertTrue(AppDriver.dialog(main, "rateUs").getDialog().isShowing());

        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.break_sound));
        // Emptying the meter plays the break sound and shows the explosion, but starts the gift
        // screen only after the next second of idling.
        tap(main, AppDriver.meter(main));
        assertEquals(0, AppDriver.meter(main));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.break_sound));
        assertEquals(View.VISIBLE, main.findViewById(R.id.explode_image).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        AppDriver.idle(1000);
        AppDriver.next(main, GiftActivity.class);
    }

    @Test
    public void giftShowsTheLevelThenPositiveRepairsAndLevelsUpWhileNegativeRedeems() {
        MainActivity main = AppDriver.launchMain();
        // Takes 999 first so the repair can be seen to clear a crack.
        tap(main, 999);
        GiftActivity gift = breakCube(main);
        assertEquals("Your gift card: from 50$ to 150$", text(gift, R.id.giftText));
        assertEquals(R.drawable.cube_card_1, imageRes(gift, R.id.imageCard));
        // Back on the gift screen does not finish it.
        gift.onBackPressed();
        assertFalse(gift.isFinishing());

        gift.findViewById(R.id.positiveButton).performClick();
        // A positive result gives a full meter without cracks, the level toast, level 2 and the
        // second cube image.
        AppDriver.returnResult(main, gift);
        assertEquals(1_000_000, AppDriver.meter(main));
        assertEquals(0, cracks(main));
        assertEquals("Level 1 complete! Next level unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppDriver.settings().getLevel());
        assertEquals(R.drawable.cube_2, imageRes(main, R.id.cubeImage));
        View oval = main.findViewById(R.id.ovalButton);
        // The oval's level-up animation starts only after 1 s of idling.
        assertNull(oval.getAnimation());
        AppDriver.idle(1000);
        assertNotNull(oval.getAnimation());

        gift = breakCube(main);
        // The negative button opens the redeem screen.
        gift.findViewById(R.id.negativeButton).performClick();
        AppDriver.next(gift, RedeemActivity.class);
    }

    @Test
    public void offlineEveryMainActionShowsTheNoInternetDialog() {
        MainActivity main = AppDriver.launchMain();
        // A null active network makes every action below see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int[] buttons = {R.id.cubeContainer, R.id.rate_button, R.id.share_button, R.id.settings_button,
                R.id.timerBoostButton, R.id.timerBoostContainer, R.id.rouletteButton, R.id.rouletteContainer,
                R.id.bonusClickButton, R.id.earnClicksButton, R.id.extraClickButton, R.id.moreClickButton,
                R.id.freeClicksButton};
        for (int id : buttons) {
            String name = main.getResources().getResourceEntryName(id);
            if (id == R.id.cubeContainer) {
                // The cube is tapped with an amount of 1, so any spending would show on the meter.
                tap(main, 1);
            } else {
                main.findViewById(id).performClick();
            }
            DialogFragment dialog = AppDriver.dialog(main, "internet");
            assertNotNull(name, dialog);
            // The cube shows one per touch event (down and up); each button closes its own.
            for (int i = 0; dialog != null && i < 2; i++) {
                assertTrue(name, dialog.getDialog().isShowing());
                click(dialog, R.id.positive_button);
                dialog = AppDriver.dialog(main, "internet");
            }
            assertNull(name, dialog);
        }
        // No action spent clicks or started an activity.
        assertEquals(1_000_000, AppDriver.meter(main));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitDialogWhosePositiveClosesTheApp() {
        MainActivity main = AppDriver.launchMain();
        main.onBackPressed();
        // The negative button only closes the dialog; the positive one finishes the activity.
        click(AppDriver.dialog(main, "exit"), R.id.negative_button);
        assertNull(AppDriver.dialog(main, "exit"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        click(AppDriver.dialog(main, "exit"), R.id.positive_button);
        assertTrue(main.isFinishing());
    }

    @Test
    public void cracksComeAt999000ThenEach80000BelowTheLastAndAreRedrawnOnRestart() {
        MainActivity main = AppDriver.launchMain();
        // Traced: 999,001 has 0 cracks, 999,000 has 1, 919,001 still 1, 919,000 has 2, 719,000 has
        // 3, 639,001 still 3, 639,000 has 4.
        int[][] steps = { // click amount, cracks after the tap
                {999, 0}, {1, 1}, {79_999, 1}, {1, 2},
                // A drop of many steps gives one crack; the next step counts from there.
                {200_000, 3}, {79_999, 3}, {1, 4}};
        for (int[] step : steps) {
            tap(main, step[0]);
            assertEquals(AppDriver.meter(main) + " left", step[1], cracks(main));
        }
        // A new start keeps the balance of 1,000,000 - 361,000 = 639,000 and redraws all four
        // cracks.
        MainActivity later = AppDriver.launchMain();
        assertEquals(639_000, AppDriver.meter(later));
        assertEquals(4, cracks(later));
    }

    @Test
    public void rateUsPromptShowsOnceAtOrBelow985000AndNeverAgain() {
        MainActivity main = AppDriver.launchMain();
        // 985,001 shows no prompt; one more click reaches 985,000 and shows it.
        tap(main, 14_999);
        assertNull(AppDriver.dialog(main, "rateUs"));
        tap(main, 1);
        DialogFragment rate = AppDriver.dialog(main, "rateUs");
        assertTrue(rate.getDialog().isShowing());
        click(rate, R.id.dialogCloseButton);
        assertNull(AppDriver.dialog(main, "rateUs"));
        // After closing, 984,999 shows no prompt again.
        tap(main, 1);
        assertNull(AppDriver.dialog(main, "rateUs"));

        MainActivity later = AppDriver.launchMain();
        tap(later, 1);
        // A new start at 984,998 still shows none, so the prompt is remembered across starts.
        assertEquals(984_998, AppDriver.meter(later));
        assertNull(AppDriver.dialog(later, "rateUs"));
    }

    @Test
    public void levelRisesToFourThenTheLastLevelRepeatsWithoutLevelUp() {
        MainActivity main = AppDriver.launchMain();
        View oval = main.findViewById(R.id.ovalButton);
        String[] ranges = {"50$ to 150$", "150$ to 300$", "300$ to 500$", "500$ to 500$"};
        int[] cards = {R.drawable.cube_card_1, R.drawable.cube_card_2, R.drawable.cube_card_3, R.drawable.cube_card_4};
        int[] cubes = {R.drawable.cube_2, R.drawable.cube_3, R.drawable.cube_4, R.drawable.cube_4};
        for (int round = 0; round < 4; round++) {
            // Levels 1 to 4; after level 4 the stored level stays 4, the cube stays cube_4 and the
            // toast text still names level 4.
            int level = Math.min(round + 1, 4);
            GiftActivity gift = breakCube(main);
            assertEquals("Your gift card: from " + ranges[round], text(gift, R.id.giftText));
            assertEquals(cards[round], imageRes(gift, R.id.imageCard));
            gift.findViewById(R.id.positiveButton).performClick();
            AppDriver.returnResult(main, gift);
            // Clearing first means the check after the idle sees only an animation started by this
            // round.
            oval.clearAnimation();
            AppDriver.idle(1000);
            assertEquals("Level " + level + " complete! Next level unlocked", ShadowToast.getTextOfLatestToast());
            assertEquals(Math.min(level + 1, 4), AppDriver.settings().getLevel());
            assertEquals(cubes[round], imageRes(main, R.id.cubeImage));
            // Only rounds 0 to 2 start the level-up animation.
            assertEquals("level-up animation, round " + round, round < 3, oval.getAnimation() != null);
        }
    }

    @Test
    public void repairRestartsTheMeterAndTheCracksFromTheTop() {
        MainActivity main = AppDriver.launchMain();
        // 1,000,000 - 81,000 = 919,000 gives one crack; 80,000 more reaches 839,000 and the
        // second.
        tap(main, 81_000);
        tap(main, 80_000);
        assertEquals(2, cracks(main));
        GiftActivity gift = breakCube(main);
        gift.findViewById(R.id.positiveButton).performClick();
        AppDriver.returnResult(main, gift);
        assertEquals(1_000_000, AppDriver.settings().getBalance());
        assertEquals(0, cracks(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cubeLayout).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.explode_image).getVisibility());
        // After repair the thresholds start from the top again: 999,001 has none and 999,000 has
        // one.
        tap(main, 999);
        assertEquals(0, cracks(main));
        tap(main, 1);
        assertEquals(1, cracks(main));
        // The repaired cube breaks again.
        breakCube(main);

        // The app restarts before the gift screen returns: a full cube without the old cracks.
        MainActivity later = AppDriver.launchMain();
        // The new start shows a full meter without cracks, and its first crack again comes at
        // 999,000.
        assertEquals(1_000_000, AppDriver.meter(later));
        assertEquals(0, cracks(later));
        tap(later, 1000);
        assertEquals(1, cracks(later));
    }
}
