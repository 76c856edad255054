package com.dravetra.yeellss.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple implementation of Service, which is responsible for preferences
 * We use  android.content.SharedPreferences by default
 */
public class PreferenceManager implements SharedPreferenceManager {

    private SharedPreferences mSharedPreferences;

    /**
     * Opens the private "Settings" file. Keys come only from Preferences, so renaming an enum
     * string strands any value already stored under the old key.
     */
    public PreferenceManager(final Context context) {
        mSharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }


    @Override
    public String getString(Preferences key, String defValue) {
        // Returns defValue when no entry exists under the key's string.
        return mSharedPreferences.getString(key.toString(), defValue);
    }


}
