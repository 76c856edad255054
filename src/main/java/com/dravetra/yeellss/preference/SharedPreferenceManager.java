/*
 * Abstracts reading a string preference by its Preferences key, with defValue as the fallback.
 */
package com.dravetra.yeellss.preference;

public interface SharedPreferenceManager {


    String getString(Preferences key, String defValue);


}
