/*
 * Checks that sound settings stored in the preferences take effect after pause and resume. With
 * sounds off, the shot gets its volume but does not play, the theme follows the music volume, and
 * gameBack stays at 0. Turning sounds on lets the shot play.
 */
package com.ds.birdhunt.manager;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import com.ds.birdhunt.*;
import org.andengine.audio.BaseAudioEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SoundsManagerTest {
    Host host = new Host();
    Main m = host.load();

    BaseAudioEntity audio(String name) throws Exception {
        return (BaseAudioEntity) Host.field(m.sudm, name);
    }

    void volumes(double theme, double wind) throws Exception {
        assertEquals(theme, audio("theme").getVolume(), 0.01);
        assertEquals(wind, audio("gameBack").getVolume(), 0.01);
    }

    void settings(boolean sounds) {
        // Written straight to the default preferences; pause and resume make Main read them again
        // before the shot is played.
        PreferenceManager.getDefaultSharedPreferences(m).edit().putBoolean("IsSoundsEnabled", sounds)
                .putString("MusicVolume", "5").putString("SoundsVolume", "3").commit();
        host.controller.pause().resume();
        m.sudm.playShot();
    }

    @Test public void soundsFollowTheSettings() throws Exception {
        settings(false);
        assertFalse(audio("shot").isPlaying());
        // SoundsVolume "3" still sets the shot to 0.3 while sounds are off; only playing is
        // blocked.
        assertEquals(0.3, audio("shot").getVolume(), 1e-6);
        // Music "5" gives the theme 0.5, while gameBack reads 0 with sounds off.
        volumes(0.5, 0);
        settings(true);
        assertTrue(audio("shot").isPlaying());
    }
}
