/*
 * Covers the settings, redeem, FAQ and debug-options screens under Robolectric. Each test launches
 * MainActivity, moves from screen to screen through clicks, follows each started intent into the
 * next activity with AppDriver.next or focused, and checks stored state through
 * AppDriver.settings(). tap sends a touch on the cube to spend Clicks, and reflection reaches the
 * presenter's sound and advertising managers so their state can be checked directly.
 */
package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.advertising.AdvertisingManager.TypeRotation;
import com.dravetra.yeellss.advertising.AdvertisingManager.TypeVideo;
import com.dravetra.yeellss.ui.DebugOptionsActivity;
import com.dravetra.yeellss.ui.EmailOkActivity;
import com.dravetra.yeellss.ui.GiftActivity;
import com.dravetra.yeellss.ui.RedeemActivity;
import com.dravetra.yeellss.ui.SettingsActivity;
import com.dravetra.yeellss.ui.faq.FaqActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.Utils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndRedeemTest {

    /**
     * Sends a down event and then an up event 50 ms apart at (10, 10) on the cube, then runs the
     * work they posted.
     */
    private static void tap(Activity main) {
        View cube = main.findViewById(R.id.cubeContainer);
        long t = SystemClock.uptimeMillis();
        cube.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cube.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppDriver.idle(0);
    }

    /** Package-private fields the app's own injection filled. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class of owner itself, not at its
        // superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static Object presenterField(MainActivity main, String name) throws Exception {
        // Reads a field of main's presenter in two reflective steps.
        return field(field(main, "mainPresenter"), name);
    }

    private static int drawableRes(Activity activity, int viewId) {
        // The resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles after the click so any work it posted has run before the checks.
     */
    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        AppDriver.idle(0);
    }

    /**
     * Only sets the text; nothing is submitted until a button is clicked.
     */
    private static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    private static String toast() {
        // valueOf yields "null" when no toast was shown, so the assertion fails with a message
        // rather than an exception.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Like AppDriver.next, then gives the new window focus as Android does once it shows. */
    private static <T extends Activity> T focused(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // windowFocusChanged(true) gives the new window focus, as a shown window would have.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    private static SettingsActivity openSettings(MainActivity main) {
        click(main, R.id.settings_button);
        return AppDriver.next(main, SettingsActivity.class);
    }

    @Test
    public void redeemFromTheBrokenCubeSavesTheEmailAndRepairsTheCubeWithoutLevelUp() {
        SettingManager settings = AppDriver.settings();
        // Raises the level before launch; it must still be 2 after the redeem.
        settings.levelUp();
        settings.setEmail("old@mail.example");
        MainActivity main = AppDriver.launchMain();
        // With a tap worth 1,000,000 Clicks, one tap drains the balance and breaks the cube, which
        // opens the gift screen within the 1000 ms idle.
        settings.setClickAmount(1_000_000);
        tap(main);
        AppDriver.idle(1000);
        GiftActivity gift = AppDriver.next(main, GiftActivity.class);
        // Back is blocked on the gift screen, and below on the redeem and confirmation screens
        // too.
        gift.onBackPressed();
        assertFalse(gift.isFinishing());
        click(gift, R.id.negativeButton);
        RedeemActivity redeem = AppDriver.next(gift, RedeemActivity.class);
        // The redeem card uses the same card drawable as the confirmation screen below.
        assertEquals(R.drawable.cube_card_2, drawableRes(redeem, R.id.imageCard));
        EditText email = redeem.findViewById(R.id.giftText);
        assertEquals("old@mail.example", email.getText().toString());
        redeem.onBackPressed();
        assertFalse(redeem.isFinishing());

        // "winner@mail" has no dot in its domain, so it is refused and the stored email stays as
        // it was.
        email.setText("winner@mail");
        click(redeem, R.id.redeemButton);
        assertEquals("Please enter the valid email", toast());
        assertNull(shadowOf(redeem).getNextStartedActivity());
        assertEquals("old@mail.example", settings.getEmail());
        assertFalse(redeem.isFinishing());

        email.setText("winner@mail.example");
        click(redeem, R.id.redeemButton);
        assertEquals("winner@mail.example", settings.getEmail());
        // The confirmation screen is given window focus before its toast and card are checked.
        EmailOkActivity ok = focused(redeem, EmailOkActivity.class);
        assertEquals(redeem.getString(R.string.reedem_text), toast());
        assertEquals(R.drawable.cube_card_2, drawableRes(ok, R.id.imageCard));
        ok.onBackPressed();
        assertFalse(ok.isFinishing());
        click(ok, R.id.okButton);
        assertEquals(redeem.getString(R.string.congratulation_text), toast());
        assertTrue(ok.isFinishing());

        // Passing each result back up the chain finishes each screen in turn.
        AppDriver.returnResult(redeem, ok);
        assertTrue(redeem.isFinishing());
        AppDriver.returnResult(gift, redeem);
        assertTrue(gift.isFinishing());
        AppDriver.returnResult(main, gift);
        AppDriver.idle(1000);
        // After the return, the meter is full again, the crack is hidden and the cube shows, with
        // no level up.
        assertEquals(1_000_000, AppDriver.meter(main));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.crack).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cubeLayout).getVisibility());
        assertEquals(2, settings.getLevel());
        assertEquals(redeem.getString(R.string.congratulation_text), toast());
    }

    @Test
    public void settingsTogglesSoundSavesEmailShowsDebugAndUpCloses() throws Exception {
        MainActivity main = AppDriver.launchMain();
        SettingManager settings = AppDriver.settings();
        // The SoundPool inside the presenter's sound manager, so its shadow can report which
        // sounds played.
        SoundPool pool = (SoundPool) field(presenterField(main, "soundManager"), "soundPool");
        SettingsActivity screen = openSettings(main);
        assertEquals(R.drawable.button_sound_on, drawableRes(screen, R.id.sound_button));

        click(screen, R.id.sound_button);
        assertFalse(settings.isSoundOn());
        assertEquals(R.drawable.button_sound_off, drawableRes(screen, R.id.sound_button));
        // A tap with sound off must play no hit sound.
        tap(main);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.hit_sound));
        click(screen, R.id.sound_button);
        assertTrue(settings.isSoundOn());
        assertEquals(R.drawable.button_sound_on, drawableRes(screen, R.id.sound_button));
        tap(main);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.hit_sound));

        type(screen, R.id.email_text, "me@mail.example");
        click(screen, R.id.save_button);
        assertEquals("Great! You've confirmed an email to receive a Reward.", toast());
        assertEquals("me@mail.example", settings.getEmail());
        // "me@" is refused, and the stored email keeps the last valid address.
        type(screen, R.id.email_text, "me@");
        click(screen, R.id.save_button);
        assertEquals("Please enter the valid email.", toast());
        assertEquals("me@mail.example", settings.getEmail());

        View debug = screen.findViewById(R.id.debug_options_button);
        assertEquals(View.INVISIBLE, debug.getVisibility());
        // Saving the toggle address shows the debug options button instead of storing the address.
        type(screen, R.id.email_text, "toggle@mail.example");
        click(screen, R.id.save_button);
        assertEquals(View.VISIBLE, debug.getVisibility());
        assertEquals("the toggle address is not saved as the email", "me@mail.example", settings.getEmail());
        // A newly opened settings screen shows the stored email and keeps the debug button
        // visible.
        SettingsActivity again = openSettings(main);
        assertEquals("me@mail.example", ((EditText) again.findViewById(R.id.email_text)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.debug_options_button).getVisibility());

        // The up (home) item finishes the settings screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void faqListsEveryEntryReadableWhenItsGroupOpens() {
        SettingsActivity screen = openSettings(AppDriver.launchMain());
        click(screen, R.id.faq_button);
        FaqActivity faq = AppDriver.next(screen, FaqActivity.class);
        String[] bodies = faq.getResources().getStringArray(R.array.faq_body);
        ExpandableListView list = faq.findViewById(R.id.exListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertTrue(bodies.length > 0);
        // One group for each FAQ body string.
        assertEquals(bodies.length, adapter.getGroupCount());
        for (int i = 0; i < bodies.length; i++) {
            assertTrue(list.expandGroup(i));
            // Child 0 of each group is a TextView holding that group's body.
            TextView child = (TextView) adapter.getChildView(i, 0, true, null, list);
            assertEquals(bodies[i], child.getText().toString());
        }
        faq.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(faq.isFinishing());
    }

    @Test
    public void debugOptionsSwitchesFeedVideoAvailabilityAndClickAmountSetsTheTap() throws Exception {
        MainActivity main = AppDriver.launchMain();
        AdvertisingManager ads = (AdvertisingManager) presenterField(main, "advertisingManager");
        SettingsActivity screen = openSettings(main);
        // Saving the toggle address first reveals the debug options button.
        type(screen, R.id.email_text, "toggle@mail.example");
        click(screen, R.id.save_button);
        click(screen, R.id.debug_options_button);
        DebugOptionsActivity debug = AppDriver.next(screen, DebugOptionsActivity.class);

        int[] switches = {R.id.switchAppNext, R.id.switchVungel, R.id.switchAppLovin, R.id.switchAdColony};
        TypeVideo[] videos = {TypeVideo.AppNext, TypeVideo.Vungle, TypeVideo.AppLovin, TypeVideo.AdColony};
        // Each network's switch starts on, and clicking it makes that network's video unavailable.
        for (int i = 0; i < 4; i++) {
            assertTrue(((Switch) debug.findViewById(switches[i])).isChecked());
            assertTrue(ads.isVideoAvailable(videos[i]));
            click(debug, switches[i]);
            assertFalse(ads.isVideoAvailable(videos[i]));
        }
        // With all four networks off, the All rotation has no video either.
        assertFalse(ads.isVideoAvailable(TypeRotation.All));

        assertEquals("1", ((EditText) debug.findViewById(R.id.editText)).getText().toString());
        // Applying an empty field keeps the stored amount of 1.
        type(debug, R.id.editText, "");
        click(debug, R.id.buttonApply);
        assertEquals("an empty amount keeps the stored one", 1, AppDriver.settings().getClickAmount());
        type(debug, R.id.editText, "250");
        click(debug, R.id.buttonApply);
        // One tap with the amount set to 250 takes the meter from 1,000,000 to 999,750.
        tap(main);
        assertEquals(999_750, AppDriver.meter(main));
    }

    @Test
    public void eachRotationIsAvailableWhileAnyOfItsNetworksIsSwitchedOn() throws Exception {
        SettingManager settings = AppDriver.settings();
        AdvertisingManager ads = (AdvertisingManager) presenterField(AppDriver.launchMain(), "advertisingManager");
        settings.setVungleEnable(false);
        settings.setAppLovinEnable(false);
        // Each two-network rotation stays available while one of its two networks is still on.
        assertTrue(ads.isVideoAvailable(TypeRotation.Vungel_AdColony) && ads.isVideoAvailable(TypeRotation.AppLovin_AppNext));
        settings.setAdColonyEnable(false);
        assertFalse(ads.isVideoAvailable(TypeRotation.Vungel_AdColony));
        // All stays available while AppNext is still on.
        assertTrue(ads.isVideoAvailable(TypeRotation.All));
        settings.setAppNextEnable(false);
        // Turning AppNext off as well leaves neither its rotation nor All available.
        assertFalse(ads.isVideoAvailable(TypeRotation.AppLovin_AppNext) || ads.isVideoAvailable(TypeRotation.All));
    }

    @Test
    public void emailValidityAndTheDebugToggleAddress() {
        for (String valid : new String[]{"a@b.co", "first.last+tag@sub.mail.example"}) {
            assertTrue(valid, Utils.isValidEmail(valid));
        }
        // "a@mail" fails for the missing dot in its domain, as do null, the empty string and a
        // space in the local part.
        for (String invalid : new String[]{null, "", "plain", "a@", "@mail.example", "a b@mail.example", "a@mail"}) {
            assertFalse(String.valueOf(invalid), Utils.isValidEmail(invalid));
        }

        SettingsActivity screen = openSettings(AppDriver.launchMain());
        View debug = screen.findViewById(R.id.debug_options_button);
        // The capitalised address does not match the toggle address, so debug stays off.
        type(screen, R.id.email_text, "Toggle@mail.example");
        click(screen, R.id.save_button);
        assertFalse(AppDriver.settings().isDebug());
        assertEquals(View.INVISIBLE, debug.getVisibility());
        // Each save of the exact address flips debug mode: on, off, then on again, with the
        // button's visibility following it.
        for (boolean expected : new boolean[]{true, false, true}) {
            type(screen, R.id.email_text, "toggle@mail.example");
            click(screen, R.id.save_button);
            assertEquals(expected, AppDriver.settings().isDebug());
            assertEquals(expected ? View.VISIBLE : View.INVISIBLE, debug.getVisibility());
        }
    }
}
