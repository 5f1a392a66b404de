/*
 * Shows a preference screen built from the settings XML resource and offers static getters that
 * read its saved values from the app's default shared preferences. Each getter takes any Context,
 * so game code can query sound, music and vibration choices without opening this screen; a key
 * that was never saved yields the matching default constant.
 */
package com.ds.birdhunt;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Settings extends PreferenceActivity {
    /**
     * Each getter finds a saved choice only under these exact key strings.
     */
    private static final String IS_MUSIC_ENABLED = "IsMusicEnabled";
    private static final boolean IS_MUSIC_ENABLED_D = true;
    private static final String IS_SOUNDS_ENABLED = "IsSoundsEnabled";
    private static final boolean IS_SOUNDS_ENABLED_D = true;
    private static final String IS_VIBRATION_ENABLED = "IsVibrationEnabled";
    private static final boolean IS_VIBRATION_ENABLED_D = true;
    private static final String MUSIC_VOLUME = "MusicVolume";
    /**
     * Volumes are stored as strings, so their defaults are strings too.
     */
    private static final String MUSIC_VOLUME_D = "8";
    private static final String SOUNDS_VOLUME = "SoundsVolume";
    private static final String SOUNDS_VOLUME_D = "10";

    @Override // android.preference.PreferenceActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the preference items after super.onCreate has set up the activity.
        addPreferencesFromResource(R.xml.settings);
    }

    public static boolean isSoundsEnabled(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(IS_SOUNDS_ENABLED, IS_SOUNDS_ENABLED_D);
    }

    public static int getSoundsVolume(Context activity) {
        // An absent key parses the default to 10; a stored non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity).getString(SOUNDS_VOLUME, SOUNDS_VOLUME_D));
    }

    public static boolean isMusicEnabled(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(IS_MUSIC_ENABLED, IS_MUSIC_ENABLED_D);
    }

    public static int getMusicVolume(Context activity) {
        // An absent key gives 8.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity).getString(MUSIC_VOLUME, MUSIC_VOLUME_D));
    }

    public static boolean isVibrationEnabled(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(IS_VIBRATION_ENABLED, IS_VIBRATION_ENABLED_D);
    }
}
