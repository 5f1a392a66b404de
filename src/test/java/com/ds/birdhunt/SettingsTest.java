/*
 * Checks that Settings' static getters return the defaults on a clean install: all switches on,
 * music volume 8, sound volume 10. They must then return whatever its preference screen stores
 * once every entry has been changed.
 */
package com.ds.birdhunt;

import static com.ds.birdhunt.Settings.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.preference.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SettingsTest {
    Context c = RuntimeEnvironment.getApplication();

    void change(Preference p) {
        // Walks the preference tree: groups recurse, check boxes are cleared, and every other leaf
        // is cast to ListPreference and set to "3". Any other kind of leaf would throw
        // ClassCastException.
        if (p instanceof PreferenceGroup g) for (int i = 0; i < g.getPreferenceCount(); i++) change(g.getPreference(i));
        else if (p instanceof CheckBoxPreference b) b.setChecked(false);
        else ((ListPreference) p).setValue("3");
    }

    @Test public void defaultsUntilTheScreenStoresOtherValues() {
        assertTrue(isMusicEnabled(c) && isSoundsEnabled(c) && isVibrationEnabled(c));
        assertArrayEquals(new int[]{8, 10}, new int[]{getMusicVolume(c), getSoundsVolume(c)});
        change(Robolectric.buildActivity(Settings.class).setup().get().getPreferenceScreen());
        assertFalse(isMusicEnabled(c) || isSoundsEnabled(c) || isVibrationEnabled(c));
        assertArrayEquals(new int[]{3, 3}, new int[]{getMusicVolume(c), getSoundsVolume(c)});
    }
}
