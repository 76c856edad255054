/*
 * Handles the daily alarm broadcast by posting a notification that opens StartActivity and by
 * setting the launcher icon badge. The alarm that fires this receiver is scheduled by
 * NotificationManager.startMainNotification.
 */
package com.dravetra.yeellss.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.StartActivity;
import com.dravetra.yeellss.utils.Utils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NotificationDebug", "onReceive: ");
        Intent mainIntent = new Intent(context, StartActivity.class);
        // If StartActivity is already in the task, the activities above it are finished, so
        // tapping brings the user back to it instead of stacking a new copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 keeps this PendingIntent distinct from the one in
        // PrimaryNotificationReceiver, which uses 1. Intent matching ignores extras, so sharing a
        // code would let one reuse the other's extras.
        PendingIntent notifyIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);

        // Auto-cancel removes the notification from the shade once it is tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(notifyIntent)
                        .setAutoCancel(true)
                        .setContentTitle("PSN Gift Card")
                        .setContentText(Utils.getEmojiByUnicode(129297) + " Your free PSN Code is still Waiting! " + Utils.getEmojiByUnicode(128176))
                ;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posting again under the same id replaces the earlier notification rather than adding a
        // second one, and 1995 differs from the id the primary receiver uses, so the two
        // notifications coexist.
        notificationManager.notify(1995, builder.build());
        // This sets the badge count to 1 rather than adding to it, so repeated alarms still show
        // 1.
        ShortcutBadger.applyCount(context, 1);
    }
}
