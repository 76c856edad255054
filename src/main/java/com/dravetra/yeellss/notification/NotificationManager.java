/*
 * Schedules the two alarms that drive the notification receivers; the class only offers static
 * methods, and being abstract it is never instantiated. One alarm repeats daily and the other
 * fires once after a given delay.
 */
package com.dravetra.yeellss.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

abstract public class NotificationManager {

    public static void startMainNotification(Context context) {
        Intent intent = new Intent(context, MainNotificationReceiver.class);

        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before making a fresh
        // one, so repeated calls do not reuse the previous sender.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first broadcast comes one day after the call and then every day, on wall-clock time,
        // waking the device if needed.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
                sender);
    }

    public static void startPrimaryNotification(Context context, long time) {
        Intent intent = new Intent(context, PrimaryNotificationReceiver.class);

        // Request code 1 keeps this alarm separate from the daily one, which uses 0.
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so a second call reschedules the
        // same alarm instead of adding another.
        PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // time is a delay in milliseconds from now, for example 3600000 fires about one hour
        // later.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, sender);
    }
}
