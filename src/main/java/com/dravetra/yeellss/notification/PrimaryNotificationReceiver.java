/*
 * Handles the one-shot alarm set by NotificationManager.startPrimaryNotification. It posts a
 * notification that opens StartActivity with the RouletteIntent extra set to true, makes sure the
 * settings hold at least one twist, and sets the launcher badge. The twist count is read and
 * written through the settings manager taken from the application's static component, so that
 * component must exist when the broadcast arrives.
 */
package com.dravetra.yeellss.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.utils.Utils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PrimaryNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent mainIntent = new Intent(context, StartActivity.class);
        // StartActivity can read this flag to tell a launch from this notification apart from
        // other launches.
        mainIntent.putExtra("RouletteIntent", true);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 differs from the daily notification's 0, so this PendingIntent, and with
        // it the RouletteIntent extra, stays separate. Flags 0 means an existing matching
        // PendingIntent is returned as it is.
        PendingIntent notifyIntent = PendingIntent.getActivity(context, 1, mainIntent, 0);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(notifyIntent)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setContentTitle("Get close to your Aliexpress Card")
                        .setContentText(Utils.getEmojiByUnicode(127922) + " Roulette is Ready. Get your Bonus Clicks Now! " + Utils.getEmojiByUnicode(128242))
                ;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Id 1996 differs from the daily notification's 1995, so neither notification replaces the
        // other, while a repeat of this one replaces its own earlier copy.
        notificationManager.notify(1996, builder.build());
        // Grant one roulette spin if none are left
        if (Application.getAppComponent().getSettingsManager().getTwistCount() == 0) {
            // Counts above zero are left as they are: a count of 3 stays 3, so this raises the
            // count to one spin rather than adding one.
            Application.getAppComponent().getSettingsManager().setTwistCount(1);
        }

        // The badge is set to 1 rather than incremented, matching the daily receiver.
        ShortcutBadger.applyCount(context, 1);
    }
}
