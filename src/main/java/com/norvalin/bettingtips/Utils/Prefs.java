/*
 * Wraps the private SharedPreferences file named prefs; writes use apply, so a read right after
 * sees the new value in memory while the disk write finishes in the background.
 */
package com.norvalin.bettingtips.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. premium2 is 1 while a subscription is acknowledged or restored.
 */
public class Prefs {
    private final SharedPreferences sharedPreferences;

    public Prefs(Context context) {
        sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void setPremium2(int premium) {
        sharedPreferences.edit().putInt("premium2", premium).apply();
    }

    /**
     * Both premium reads return 0 when the key was never written.
     */
    public int getPremium() {
        return sharedPreferences.getInt("premium", 0);
    }

    public int getPremium2() {
        return sharedPreferences.getInt("premium2", 0);
    }
}
