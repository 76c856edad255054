package com.dravetra.yeellss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.dravetra.yeellss.advertising.video.AppNextVideo;
import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.dravetra.yeellss.utils.SettingManager;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app from its launcher as Android does, for the tests.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts StartActivity (tapping start on a first start, else waiting its 3 s) and opens the
     * MainActivity it hands off to.
     */
    public static MainActivity launchMain() {
        return launchMain(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    public static MainActivity launchMain(Intent startIntent) {
        enableClicks();
        // Robolectric keeps static fields between tests; AppNext's close counter starts over as in
        // a new process.
        ReflectionHelpers.setStaticField(AppNextVideo.class, "mCounter", 0);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, startIntent).setup().get();
        View button = start.findViewById(R.id.start_button);
        if (button.getVisibility() == View.VISIBLE) {
            button.performClick();
        } else {
            idle(3000);
        }
        return next(start, MainActivity.class);
    }

    /**
     * Opens the activity that from started last, checking its class.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Hands child's result back to parent, as Android does when child finishes.
     */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(0);
    }

    /**
     * ButterKnife's click debounce is a static flag re-enabled by a looper task; a test that ended
     * before that task ran would leave every later click ignored.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    public static SettingManager settings() {
        return Application.getAppComponent().getSettingsManager();
    }

    public static int meter(Activity main) {
        return ((Flipmeter) main.findViewById(R.id.flipmeter)).getValue();
    }

    public static DialogFragment dialog(Activity activity, String tag) {
        idle(0);
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }
}
