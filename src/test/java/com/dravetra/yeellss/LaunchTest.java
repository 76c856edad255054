/*
 * Follows StartActivity through three starts in one test: a first start whose visible start button
 * hands off to MainActivity with a meter of 1,000,000, a later start whose hidden button leads to
 * a timed hand-off, and a start left with back. The order matters, since the later starts see the
 * state the first one left.
 */
package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartWaitsForTheButtonThenLaterStartsHandOffAfterThreeSeconds() {
        // Clears Butter Knife's static debounce flag so the start button's click is not ignored.
        AppDriver.enableClicks();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        View button = start.findViewById(R.id.start_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(1_000_000, ((Flipmeter) main.findViewById(R.id.flipmeter)).getValue());

        StartActivity later = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.INVISIBLE, later.findViewById(R.id.start_button).getVisibility());
        // At 2 s no activity has started; the extra second makes 3 s, when the hand-off starts and
        // the splash finishes.
        AppDriver.idle(2000);
        assertNull(shadowOf(later).getNextStartedActivity());
        AppDriver.idle(1000);
        Intent handOff = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), handOff.getComponent().getClassName());
        assertTrue(later.isFinishing());

        ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
        left.get().onBackPressed();
        // After back and a full teardown, idling past 3 s must start nothing, so leaving the
        // splash drops its pending hand-off.
        left.pause().stop().destroy();
        AppDriver.idle(3000);
        assertNull("back on the splash opens nothing", shadowOf(left.get()).getNextStartedActivity());
    }
}
