package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartWaitsForTheButtonThenLaterStartsHandOffAfterThreeSeconds() {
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
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(later).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent handOff = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), handOff.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
