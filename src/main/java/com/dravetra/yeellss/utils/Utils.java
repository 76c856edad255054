/*
 * Static helpers for network state, email syntax and turning a Unicode code point into a String;
 * the private constructor prevents instances.
 */
package com.dravetra.yeellss.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

public final class Utils {

    private Utils() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network counts as offline, as does one present but not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isValidEmail(String email) {
        // A null email returns false instead of reaching the matcher.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getEmojiByUnicode(int unicode) {
        // Character.toChars gives two chars for code points above 0xFFFF, so most emoji come back
        // as a surrogate pair.
        return new String(Character.toChars(unicode));
    }
}
