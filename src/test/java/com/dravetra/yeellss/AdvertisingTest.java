/*
 * Robolectric tests drive the main screen and the screens that follow it through AppDriver. They
 * check how offer walls, reward videos and banners change the click meter, the twist count, toasts
 * and dialogs. The meter counts down, so a payment of n clicks shows up as the meter dropping by
 * n. Video networks are switched on and off through the SettingManager flags via videos. Plays are
 * counted by matching each network's log lines in ShadowLog. Tests read counts and meter values
 * first and compare differences, because show counts and AppNext's counter are static.
 */
package com.dravetra.yeellss;

import static com.dravetra.yeellss.AppDriver.dialog;
import static com.dravetra.yeellss.AppDriver.idle;
import static com.dravetra.yeellss.AppDriver.meter;
import static com.dravetra.yeellss.AppDriver.next;
import static com.dravetra.yeellss.AppDriver.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.appnext.banners.BannerView;
import com.dravetra.yeellss.advertising.AdvertisingManager;
import com.dravetra.yeellss.advertising.AdvertisingManager.TypeRotation;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising.ShowType;
import com.dravetra.yeellss.advertising.video.AppNextVideo;
import com.dravetra.yeellss.ui.EmailOkActivity;
import com.dravetra.yeellss.ui.GiftActivity;
import com.dravetra.yeellss.ui.RedeemActivity;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.dravetra.yeellss.ui.main.MainPresenter;
import com.dravetra.yeellss.utils.SettingManager;
import com.fyber.Fyber;
import com.nativex.monetization.MonetizationManager;
import com.offertoro.sdk.OfferToro;
import com.tapjoy.Tapjoy;

import de.myoffers.sdk.MyOffers;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

    /** Per network, in rotation order: the wrapper's log tag and its line logged once per play (AdColony: the refill). */
    private static final String[][] PLAY_LOGS = {{"VungleVideo", "onAdStart"}, {"AdColonyVideo", "onRequestFilled"},
            {"AppLovinVideo", "adDisplayed"}, {"AppNextVideo", "onVideoEndedCallback: "}};

    @Test
    public void offerwallButtonsOpenTheirWallsAndReportedCreditsReachTheMeter() {
        MainActivity main = AppDriver.launchMain();
        // Show counts are read before any click so each wall's count can be checked as a
        // difference.
        int nativeX = MonetizationManager.getShowCount();
        int myOffers = MyOffers.getShowCount();
        int toro = OfferToro.getInstance().getShowCount();
        int fyber = Fyber.getShowCount();
        // Together the four buttons must raise each of the four walls' show counts by exactly one.
        click(main, R.id.bonusClickButton);
        click(main, R.id.earnClicksButton);
        click(main, R.id.extraClickButton);
        click(main, R.id.moreClickButton);
        assertEquals(nativeX + 1, MonetizationManager.getShowCount());
        assertEquals(myOffers + 1, MyOffers.getShowCount());
        assertEquals(toro + 1, OfferToro.getInstance().getShowCount());
        assertEquals(fyber + 1, Fyber.getShowCount());

        // With no video to double them, each network's credit lands on the meter at once.
        videos(false, false, false, false);
        int before = meter(main);
        MonetizationManager.reportCredit(1);
        MyOffers.reportCredit(20);
        OfferToro.getInstance().reportCredit(300);
        Fyber.reportCredit(4000);
        Tapjoy.reportCredit(50000);
        idle(0);
        // Credits of 1, 20, 300, 4000 and 50000 add up to 54321, one digit per network, so a lost
        // or doubled credit shows up in its own digit.
        assertEquals(before - 54321, meter(main));
        assertNull(dialog(main, "double"));

        // NativeX lost its placement: the button says so and opens nothing.
        MonetizationManager.createSession(main, "lost");
        nativeX = MonetizationManager.getShowCount();
        click(main, R.id.bonusClickButton);
        assertEquals(main.getString(R.string.content_error_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(nativeX, MonetizationManager.getShowCount());
    }

    @Test
    public void doubleDialogOffersTheCreditItsVideoPaysTwiceAndCloseKeepsTheCredit() {
        MainActivity main = AppDriver.launchMain();
        int before = meter(main);
        OfferToro.getInstance().reportCredit(300);
        // A credit opens the double dialog instead of paying at once; the dialog shows the amount
        // and the meter has not moved yet.
        Dialog dialog = dialog(main, "double").getDialog();
        assertEquals("300", ((TextView) dialog.findViewById(R.id.clickAmount)).getText().toString());
        assertEquals(before, meter(main));

        // Positive plays a video that pays 2 × 300 = 600, and the dialog is gone afterwards.
        click(dialog.findViewById(R.id.positive_button));
        assertEquals(before - 600, meter(main));
        assertEquals("Congratulations! You’ve earned 600 Clicks", ShadowToast.getTextOfLatestToast().toString());
        assertNull(dialog(main, "double"));

        MyOffers.reportCredit(70);
        // Closing pays the plain 70 without a video, so the meter ends 600 + 70 = 670 below the
        // start.
        click(dialog(main, "double").getDialog().findViewById(R.id.dialogCloseButton));
        assertEquals(before - 670, meter(main));
        assertEquals("Congratulations! You’ve earned 70 Clicks", ShadowToast.getTextOfLatestToast().toString());
        assertNull(dialog(main, "double"));
    }

    @Test
    public void freeClicksButtonPlaysAVideoForFiveHundredClicks() {
        MainActivity main = AppDriver.launchMain();
        int before = meter(main);
        click(main, R.id.freeClicksButton);
        // The free-clicks video pays 500, seen as the meter dropping by 500.
        assertEquals(before - 500, meter(main));
        assertEquals("Congratulations! You’ve earned 500 Clicks", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void everyScreenShowsABannerInItsContainer() {
        MainActivity main = AppDriver.launchMain();
        assertBanner(main);
        click(main, R.id.rouletteButton);
        assertBanner(next(main, RouletteActivity.class));

        // A click amount of one million makes a single tap enough to finish the cube, which leads
        // to the gift screen.
        settings().setClickAmount(1_000_000);
        View cube = main.findViewById(R.id.cubeContainer);
        long t = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at (10, 10) on the cube container make one tap.
        cube.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cube.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling one second lets delayed work after the tap run before the gift screen is looked
        // up.
        idle(1000);
        GiftActivity gift = next(main, GiftActivity.class);
        assertBanner(gift);
        // Negative on the gift screen leads to redeem; a well-formed email there then leads to the
        // confirmation screen.
        click(gift, R.id.negativeButton);
        RedeemActivity redeem = next(gift, RedeemActivity.class);
        assertBanner(redeem);
        ((EditText) redeem.findViewById(R.id.giftText)).setText("player@mail.example");
        click(redeem, R.id.redeemButton);
        assertBanner(next(redeem, EmailOkActivity.class));
    }

    @Test
    public void rotationPlaysTheFirstSwitchedOnNetworkInOrderAndNoneGivesTheErrorToast() {
        MainActivity main = AppDriver.launchMain();
        // on mirrors the four switches in PLAY_LOGS order: Vungle, AdColony, AppLovin, AppNext.
        boolean[] on = {true, true, true, true};
        for (int network = 0; network < 4; network++) {
            int[] before = plays();
            int meter = meter(main);
            click(main, R.id.freeClicksButton);
            int[] after = plays();
            for (int i = 0; i < 4; i++) {
                // Only the first network still on may log a play; on the third pass Vungle and
                // AdColony are off, so only AppLovin's count rises by one.
                assertEquals("network " + i + " with " + network + " first on", i == network ? 1 : 0, after[i] - before[i]);
            }
            assertEquals(meter - 500, meter(main));
            on[network] = false;
            // Switching off the network just played makes the next one in order the first one on.
            videos(on[0], on[1], on[2], on[3]);
        }
        int meter = meter(main);
        click(main, R.id.freeClicksButton);
        // With all four off, the button shows the content error toast and the meter stays put.
        assertEquals(main.getString(R.string.content_error_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(meter, meter(main));
    }

    @Test
    public void positiveWhenNoVideoCanPlayAnyMoreCreditsHalfTheDoubledClicks() {
        MainActivity main = AppDriver.launchMain();
        int before = meter(main);
        Fyber.reportCredit(301);
        Dialog dialog = dialog(main, "double").getDialog();
        // Turning every network off after the dialog has opened leaves the positive button no
        // video to play.
        videos(false, false, false, false);
        click(dialog.findViewById(R.id.positive_button));
        assertEquals(before - 301, meter(main)); // half of the 602 the video would have paid
        assertEquals("Congratulations! You’ve earned 301 Clicks", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void vungleAdColonyAndAppLovinPayFixDoubleStandardAndSpin() throws Exception {
        MainActivity main = AppDriver.launchMain();
        click(main, R.id.rouletteButton);
        next(main, RouletteActivity.class);
        AdvertisingManager ads = advertisingManager(main);
        for (int network = 0; network < 3; network++) {
            // Only the network under test is on, and AppNext stays off throughout the loop.
            videos(network == 0, network == 1, network == 2, false);
            int meter = meter(main);
            // From the meter read at the start of each pass, FIX pays the 70 given, DOUBLE 2 × 70
            // = 140 more (210 in all), STANDARD a flat 500 more (710), and SPIN adds one twist
            // without touching the meter.
            ads.showVideo(TypeRotation.All, ShowType.FIX, 70);
            idle(0);
            assertEquals(PLAY_LOGS[network][0] + " FIX", meter - 70, meter(main));
            ads.showVideo(TypeRotation.All, ShowType.DOUBLE, 70);
            idle(0);
            assertEquals(PLAY_LOGS[network][0] + " DOUBLE", meter - 210, meter(main));
            ads.showVideo(TypeRotation.All, ShowType.STANDARD, 70);
            idle(0);
            assertEquals(PLAY_LOGS[network][0] + " STANDARD", meter - 710, meter(main));
            int twists = settings().getTwistCount();
            ads.showVideo(TypeRotation.All, ShowType.SPIN, 0);
            idle(0);
            assertEquals(PLAY_LOGS[network][0] + " SPIN", twists + 1, settings().getTwistCount());
            assertEquals(meter - 710, meter(main));
        }
    }

    @Test
    public void appNextPaysFiveClosesPerProcessThenIsNoLongerOffered() throws Exception {
        MainActivity main = AppDriver.launchMain();
        videos(false, false, false, true);
        Field counter = AppNextVideo.class.getDeclaredField("mCounter");
        counter.setAccessible(true);
        // mCounter is static and counts AppNext payouts in this process, so fewer than five may
        // remain; a counter of 2 leaves 3 paying plays.
        int unpaid = 5 - counter.getInt(null);
        for (int play = 0; play < 6; play++) {
            int meter = meter(main);
            click(main, R.id.freeClicksButton);
            // Plays after the remaining paying ones must leave the meter unchanged.
            assertEquals("play " + play, play < unpaid ? meter - 500 : meter, meter(main));
        }
        // After six tries the counter stands at five, and with no other network on the last click
        // ends in the error toast.
        assertEquals(5, counter.getInt(null));
        assertEquals(main.getString(R.string.content_error_toast), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reaches the private presenter on the activity and then its private AdvertisingManager by
     * reflection; both field names must match the declared fields or getDeclaredField throws.
     */
    private static AdvertisingManager advertisingManager(MainActivity main) throws Exception {
        Field presenter = MainActivity.class.getDeclaredField("mainPresenter");
        presenter.setAccessible(true);
        Field ads = MainPresenter.class.getDeclaredField("advertisingManager");
        ads.setAccessible(true);
        return (AdvertisingManager) ads.get(presenter.get(main));
    }

    private static int[] plays() {
        // For each network, counts entries logged under its tag whose message equals its play
        // line; callers take the difference between two calls.
        int[] counts = new int[PLAY_LOGS.length];
        for (int i = 0; i < counts.length; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PLAY_LOGS[i][0])) {
                if (PLAY_LOGS[i][1].equals(item.msg)) counts[i]++;
            }
        }
        return counts;
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here; idle(0) is then called before the caller checks results.
        assertTrue(view.performClick());
        idle(0);
    }

    private static void assertBanner(Activity screen) {
        ViewGroup container = screen.findViewById(R.id.banner);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    private static void videos(boolean vungle, boolean adColony, boolean appLovin, boolean appNext) {
        // All four flags are written on every call, so each test sets the whole rotation at once.
        SettingManager s = settings();
        s.setVungleEnable(vungle);
        s.setAdColonyEnable(adColony);
        s.setAppLovinEnable(appLovin);
        s.setAppNextEnable(appNext);
    }
}
