/*
 * Starts the app under Robolectric as a plain program and prints what the main screen shows. main
 * runs the nested Start test through JUnitCore; launch sets up StartActivity, taps its start
 * button if shown, follows the intent it starts into MainActivity and prints the meter, the level
 * and every visible label.
 */
package com.dravetra.yeellss;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as Android would (Application, then the launcher StartActivity
 * and its hand-off) and prints what the main screen shows. Run through the README's command.
 */
public class RunApp {

    public static void main(String[] args) {
        // Prints the stack trace of each failure, and the exit code is 0 only when the test
        // passed.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric leaves a non-daemon thread behind, so the JVM must be ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void launch() {
            StartActivity start = Robolectric.setupActivity(StartActivity.class);
            View startButton = start.findViewById(R.id.start_button);
            System.out.println("Start screen: start button " + (startButton.isShown() ? "shown, tapped" : "hidden"));
            // The start button is tapped only when it is shown.
            if (startButton.isShown()) startButton.performClick();
            // Three seconds of idling let the start screen's delayed hand-off run.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The activity StartActivity started, built below as MainActivity.
            Intent next = shadowOf(start).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            System.out.println("Main screen: meter " + ((Flipmeter) main.findViewById(R.id.flipmeter)).getValue()
                    + ", level " + Application.getAppComponent().getSettingsManager().getLevel());
            StringBuilder shown = new StringBuilder();
            collectLabels(main.findViewById(R.id.main_layout), shown);
            System.out.println("Shown:" + shown);
        }

        /**
         * Walks the view tree depth first, skipping any subtree that is not shown, and appends
         * each non-empty TextView text in order; since buttons are TextViews, their labels are
         * included.
         */
        private static void collectLabels(View view, StringBuilder out) {
            if (!view.isShown()) return;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectLabels(((ViewGroup) view).getChildAt(i), out);
                }
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" [").append(((TextView) view).getText()).append(']');
            }
        }
    }
}
