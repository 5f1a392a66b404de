/*
 * Checks the menu activity end to end under Robolectric in landscape. Each test gets Main from its
 * own Host, either only started (the loading screen) or fully loaded. It then drives the game with
 * taps in camera units and the back key. It asserts on the HUD class shown, started intents,
 * toasts, stored preferences and the saved status file. Start must come before load, because the
 * menu HUD and its buttons exist only after loading.
 */
package com.ds.birdhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.ds.birdhunt.hud.AboutHud;
import com.ds.birdhunt.hud.ExitGameHud;
import com.ds.birdhunt.hud.HelpHud;
import com.ds.birdhunt.hud.MenuHud;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs around the menu: start, loading, settings, help and about, exit, links, vibration, status, word wrap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Host and
     * nothing carries over between tests.
     */
    private final Host host = new Host();

    @Test
    public void startShowsLoadingThenTheMenu() throws Exception {
        Main main = host.start();
        // The loading text is reached by position: the scene's first child, then that child's
        // second child. Reordering those entities breaks this cast.
        Text loading = (Text) main.getEngine().getScene().getChildByIndex(0).getChildByIndex(1);
        assertEquals("loading", loading.getText().toString());
        host.load();
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        assertEquals(Arrays.asList("Menu", "Play", "Settings", "Help", "I want more", "About", "Exit"), host.texts());
        List<Object> sprites = new ArrayList<>();
        for (int i = 0; i < main.mCamera.getHUD().getChildCount(); i++) {
            if (main.mCamera.getHUD().getChildByIndex(i) instanceof Sprite) {
                sprites.add(((Sprite) main.mCamera.getHUD().getChildByIndex(i)).getTextureRegion());
            }
        }
        // The sprites' texture regions in the order they were attached to the HUD, compared with
        // the regions held in main.tm.
        assertEquals(Arrays.asList(main.tm.iconFB, main.tm.dcsGameAd1, main.tm.iconTrash, main.tm.iconGP), sprites);
    }

    @Test
    public void backWhileLoadingShowsAToast() {
        Main main = host.start();
        host.back();
        // While loading, back shows only the is_loading toast and leaves the activity running.
        assertEquals(main.getString(R.string.is_loading), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsScreenChangesWhatTheGameUsesOnResume() throws Exception {
        Main main = host.load();
        // The tap only records an intent for Settings, so the test must take it and open the
        // screen through Host itself.
        host.tap(main.CAMERA_WIDTH / 2f, 417);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
        Settings settings = host.openSettings(intent);
        for (String key : new String[]{"IsMusicEnabled", "IsSoundsEnabled", "MusicVolume", "SoundsVolume", "IsVibrationEnabled"}) {
            assertTrue(key, settings.findPreference(key) != null);
        }
        // The list stores its value as a string, and "8" is the default before any change.
        assertEquals("8", ((ListPreference) settings.findPreference("MusicVolume")).getValue());
        ((CheckBoxPreference) settings.findPreference("IsSoundsEnabled")).setChecked(false);
        ((ListPreference) settings.findPreference("MusicVolume")).setValue("3");
        // Back closes Settings and clears host.settings, and Main reads the preferences again. A
        // stored "3" becomes volumeMusic 0.3, so the stored number is divided by 10.
        host.back();
        assertNull(host.settings);
        assertEquals(0.3f, (float) Host.field(main.sudm, "volumeMusic"), 0.001f);
        assertEquals(false, Host.field(main.sudm, "isSoundsEnabled"));
    }

    @Test
    public void helpAndAboutAreLeftByBackButtonOrKey() {
        Main main = host.load();
        float middle = main.CAMERA_WIDTH / 2f;
        host.tap(middle, 517);
        assertEquals(HelpHud.class, main.mCamera.getHUD().getClass());
        // The Help HUD's back button sits 40 units in from the right edge, at height 1010, near
        // the bottom of the 1080-high camera.
        host.tap(main.CAMERA_WIDTH - 40, 1010);
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        host.tap(middle, 717);
        assertEquals(AboutHud.class, main.mCamera.getHUD().getClass());
        // About is left with the back key, where Help was left with its own button.
        host.back();
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
    }

    @Test
    public void exitAsksFirst() {
        Main main = host.load();
        float middle = main.CAMERA_WIDTH / 2f;
        host.tap(middle, 817);
        assertEquals(ExitGameHud.class, main.mCamera.getHUD().getClass());
        // In the exit question, 150 units right of centre returns to the menu; 150 left of centre,
        // tapped last, finishes the activity.
        host.tap(middle + 150, 337);
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        host.back();
        assertEquals(ExitGameHud.class, main.mCamera.getHUD().getClass());
        host.back();
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        // This third back opens the exit question again, so the activity is still running until
        // the confirming tap below lands.
        host.back();
        assertFalse(main.isFinishing());
        host.tap(middle - 150, 337);
        assertTrue(main.isFinishing());
    }

    @Test
    public void linksOpenTheirAddresses() {
        Main main = host.load();
        host.tap(main.CAMERA_WIDTH / 2f, 617);
        host.tap(90, 90);
        host.tap(90, 240);
        host.tap(main.CAMERA_WIDTH - 200, 140);
        List<String> opened = new ArrayList<>();
        // Drains every started intent. Each one is inserted at the front, so the list ends up in
        // the reverse of the order the intents come out.
        for (Intent intent = shadowOf(main).getNextStartedActivity(); intent != null; intent = shadowOf(main).getNextStartedActivity()) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(0, intent.getDataString());
        }
        // the text button and each icon act once, on the finger's up
        assertEquals(Arrays.asList("https://play.google.com/store/apps/developer?id=Example+Studio",
                "https://www.facebook.com/example.studio.games", "https://plus.google.com/000000000000000000000/posts",
                "https://play.google.com/store/apps/details?id=com.example.game2"), opened);
    }

    @Test
    public void vibratesOnlyWhileTheSettingAllows() {
        Main main = host.load();
        // With IsVibrationEnabled at its default, Vib passes its length straight to the vibrator.
        main.Vib(40);
        assertEquals(40, shadowOf(main.vibrator).getMilliseconds());
        // With the preference off, the vibrator's last length stays 40, which shows Vib(80) made
        // no call.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("IsVibrationEnabled", false).commit();
        main.Vib(80);
        assertEquals(40, shadowOf(main.vibrator).getMilliseconds());
    }

    @Test
    public void gameStatusIsReadSavedAndReset() throws Exception {
        Main main = host.load();
        // Without a saved file the options default to the WAVES mode.
        assertEquals("WAVES", main.gs.getGameOptions().gameMode);
        main.gs.getGameOptions().difficult = 2;
        assertTrue(main.gs.saveGameStatus());
        // A new GameStatus reads the file again, so the difficulty 2 saved above must survive the
        // round trip.
        GameStatus read = new GameStatus(main);
        assertEquals(2, read.getGameOptions().difficult);
        // reset must also write the defaults, since a second new GameStatus reads difficulty 0
        // from storage.
        read.reset();
        assertEquals(0, new GameStatus(main).getGameOptions().difficult);
        // a file saved with a class that this version lacks reads as the defaults
        Path file = main.getFileStreamPath("GameStatus").toPath();
        // ISO-8859-1 maps each byte to one char and back. The serialized bytes therefore survive
        // the text replace unchanged, apart from the class name.
        String saved = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        Files.write(file, saved.replace("GameStatusObject", "GameStatusObjecX").getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("WAVES", new GameStatus(main).getGameOptions().gameMode);
    }

    @Test
    public void wordWrapKeepsLinesWithinTheWidth() {
        Main main = host.load();
        // f1Size_s is 34 units: a character advances 20.4, so 70 units hold 3 characters
        assertEquals("aa \nbb \ncc ", main.fm.getNormalisedText(main.fm.f1Size_s, "aa bb cc", 70));
        // 110 units hold 5 characters (102), enough for "aa bb" but not for "aa bb cc", so the
        // break comes after the second word.
        assertEquals("aa bb \ncc ", main.fm.getNormalisedText(main.fm.f1Size_s, "aa bb cc", 110));
        // A single word wider than the limit stays whole on one line instead of being split.
        assertEquals("aaaaaaaa", main.fm.getNormalisedText(main.fm.f1Size_s, "aaaaaaaa", 70));
    }
}
