/*
 * Drives the whole game under Robolectric through Host. Each test loads Main to its menu, picks a
 * mode by tapping rows at camera coordinates, advances the main looper's clock, and checks the HUD
 * class, visible texts and Main's counters. The helpers build on each other: choose taps through
 * the menus, play also waits until canIShoot, shootBirds taps each live bird, and untilGameOver
 * waits for GameOverHud.
 */
package com.ds.birdhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ds.birdhunt.actor.Bird;
import com.ds.birdhunt.efect.BirdHit;
import com.ds.birdhunt.efect.Shot;
import com.ds.birdhunt.hud.GameHud;
import com.ds.birdhunt.hud.GameModeHud;
import com.ds.birdhunt.hud.GameOverHud;
import com.ds.birdhunt.hud.MenuHud;
import com.ds.birdhunt.hud.ResetGameHud;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The jobs of a game: the four modes, shooting, pause and restart, game over, music. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameTest {
    /**
     * Y of each mode's row in the mode menu, 120 apart. choose taps 37 below the given row, e.g.
     * WAVES 250 gives a tap at y 287.
     */
    private static final float WAVES = 250;
    private static final float BIRDS100 = 370;
    private static final float TIME30SEC = 490;
    private static final float TIME2MIN = 610;

    /**
     * JUnit makes a new test instance per test, so each test gets its own Host, billing store and
     * activity.
     */
    private final Host host = new Host();
    private Main main;

    @Before
    public void load() {
        main = host.load();
    }

    /** Play, the mode's row, then Easy. */
    private void choose(float modeRow) {
        float middle = main.CAMERA_WIDTH / 2f;
        host.tap(middle, 317);
        host.tap(middle, modeRow + 37);
        host.tap(middle, 357);
        assertEquals(GameHud.class, main.mCamera.getHUD().getClass());
    }

    /** A game of that mode, after the dog's intro, once shooting is allowed. */
    private void play(float modeRow) {
        choose(modeRow);
        // Polls up to 200 times at 0.1 s, i.e. 20 s of clock; the assert fails if shooting is
        // still blocked after that.
        for (int i = 0; i < 200 && !main.canIShoot; i++) {
            Host.idle(0.1);
        }
        assertTrue(main.canIShoot);
        Host.idle(0.05);
    }

    /** Taps every living bird on the hidden rectangle around it. */
    private void shootBirds() {
        // Iterates a copy, so changes to the bird list during a tap do not break the loop.
        for (Bird bird : new ArrayList<>(main.actm.birds)) {
            if (bird.status == Bird.BirdStatus.LIVE) {
                // Centers the tap on the bird's 27 by 22 touch rectangle, scaled by pixelZoom.
                host.tap(bird.phoneTouchArea, 27 * Main.pixelZoom, 22 * Main.pixelZoom);
            }
        }
        Host.idle(0.05);
    }

    private void untilGameOver(int seconds) {
        // Advances 1 s per round, at most the given number of seconds, and stops early once the
        // game-over HUD shows.
        for (int i = 0; i < seconds && main.mCamera.getHUD().getClass() != GameOverHud.class; i++) {
            Host.idle(1);
        }
        assertEquals(GameOverHud.class, main.mCamera.getHUD().getClass());
        assertTrue(main.isEnd);
    }

    @Test
    public void wavesModeGoesOnWithEnoughKillsAndEndsWithTooFew() {
        play(WAVES);
        assertEquals(Arrays.asList("Wave 1", "2 / 10", "0 / 4"), host.texts());
        boolean wellDone = false;
        // Keeps shooting until the wave number changes, at most 2000 rounds.
        for (int i = 0; i < 2000 && main.actm.map.wave == 1; i++) {
            shootBirds();
            // Records whether shooting was blocked in any round while wave 1 lasted.
            wellDone |= !main.canIShoot;
        }
        assertTrue(wellDone);
        Host.idle(0.1);
        assertEquals(Arrays.asList("Wave 2", "3 / 12", "0 / 5"), host.texts());
        assertEquals(2, main.actm.birds.get(0).speed);
        // From here nothing is shot, so the game ends during wave 2 with the 10 shots already
        // fired and all of them hits.
        untilGameOver(400);
        assertEquals(Arrays.asList("Game over", "Wave:", "2", "Shots:", "10", "Effectiveness:", "100%",
                "Difficulty:", "Easy", "Back to menu"), host.texts());
    }

    @Test
    public void hundredBirdsNeverEscapeAndEndWithTheTime() {
        play(BIRDS100);
        // After 15 s, 20 birds exist and all are still LIVE, so none has escaped.
        Host.idle(15);
        assertEquals(20, main.actm.birds.size());
        for (Bird bird : main.actm.birds) {
            assertEquals(Bird.BirdStatus.LIVE, bird.status);
        }
        assertEquals(Helper.GetTimeString(main.time), main.hm.game.time.getText().toString());
        assertTrue(main.hm.game.time.isVisible());
        // Shoots until 100 kills, at most 2000 rounds; the game then ends within 20 s and counts
        // 100 birds.
        for (int i = 0; i < 2000 && main.allKillBird < 100; i++) {
            shootBirds();
        }
        untilGameOver(20);
        assertEquals(100, main.allBird);
        assertTrue(host.texts().containsAll(Arrays.asList("Time:", Helper.GetTimeString(main.time), "100")));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void thirtySecondsCountDownAndATabletHitAddsTime() {
        // choose alone is used so that the countdown's start value can be read before the intro
        // ends.
        choose(TIME30SEC);
        assertEquals("0:30:00", main.hm.game.time.getText().toString());
        Host.idle(20);
        int left = main.timeLeft;
        Bird bird = main.actm.birds.get(main.actm.birds.size() - 1);
        // Moves the bird to a fixed camera point so the tap on its move child lands on it with the
        // tablet qualifier.
        bird.setPosition(700, 300);
        host.tap(bird.move, 17 * Main.pixelZoom, 12 * Main.pixelZoom);
        assertEquals(Bird.BirdStatus.DIEING, bird.status);
        // timeLeft must exceed left + 25, which leaves a margin of 5 below 30 for the time that
        // passes while the tap runs.
        assertTrue(main.timeLeft > left + 30 - 5);
        untilGameOver(40);
        assertEquals(0, main.timeLeft);
    }

    @Test
    public void twoMinutesCountDownToTheEnd() {
        choose(TIME2MIN);
        assertEquals("2:00:00", main.hm.game.time.getText().toString());
        // 140 s gives 20 s of margin over the two-minute countdown.
        untilGameOver(140);
        assertEquals(0, main.timeLeft);
    }

    @Test
    public void shootingMissesHitsAndHurtsTheLaughingDog() {
        play(WAVES);
        // All birds are parked at x 1300, away from the tap at (300, 600), so that tap is a miss.
        for (Bird bird : main.actm.birds) {
            bird.setPosition(1300, 100);
        }
        Bird bird = main.actm.birds.get(0);
        bird.setPosition(700, 300);
        host.tap(300, 600);
        // A miss still counts as a shot.
        assertEquals(1, main.shootsCount);
        assertTrue(main.actm.efects.get(0) instanceof Shot);
        host.tap(bird.phoneTouchArea, 27 * Main.pixelZoom, 22 * Main.pixelZoom);
        assertEquals(Bird.BirdStatus.DIEING, bird.status);
        assertEquals(1, main.killBird);
        assertEquals(1, main.allKillBird);
        // The hit leaves shootsCount at 1 and adds a BirdHit effect last in the effect list.
        assertEquals(1, main.shootsCount);
        assertTrue(main.actm.efects.get(main.actm.efects.size() - 1) instanceof BirdHit);
        assertEquals("1 / 4", main.hm.game.score.getText().toString());

        // Ends the game directly, then 1.5 s lets the dog's laughing child, index 2, become
        // visible.
        main.am.gameOver();
        Host.idle(1.5);
        Entity laughing = main.actm.dog.getChildByIndex(2);
        Entity hurt = main.actm.dog.getChildByIndex(8);
        assertTrue(laughing.isVisible());
        // Center of the hurt child's 33 by 39 frame, scaled by pixelZoom, in scene coordinates.
        float[] middle = hurt.convertLocalToSceneCoordinates(33 * Main.pixelZoom / 2, 39 * Main.pixelZoom / 2);
        for (Bird b : main.actm.birds) {
            b.setPosition(middle[0] - 8 * Main.pixelZoom, middle[1] - 6 * Main.pixelZoom);
        }
        // Tapping the laughing dog hides the laugh and shows the hurt child.
        host.tap(middle[0], middle[1]);
        assertFalse(laughing.isVisible());
        assertTrue(hurt.isVisible());
    }

    @Test
    public void backPausesAndTheMenuResumesOrRestarts() {
        play(WAVES);
        float middle = main.CAMERA_WIDTH / 2f;
        host.back();
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        assertTrue(main.isPaused);
        assertTrue(host.texts().containsAll(Arrays.asList("Resume", "Restart")));
        assertFalse(host.texts().contains("Play"));
        int time = main.time;
        // The game clock must not move during 1 s of pause.
        Host.idle(1);
        assertEquals(time, main.time);
        // Resume, at y 217, returns to the game HUD and unpauses.
        host.tap(middle, 217);
        assertEquals(GameHud.class, main.mCamera.getHUD().getClass());
        assertFalse(main.isPaused);
        host.back();
        // Restart at y 317 opens ResetGameHud, and back leaves it for the menu.
        host.tap(middle, 317);
        assertEquals(ResetGameHud.class, main.mCamera.getHUD().getClass());
        host.back();
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        host.tap(middle, 317);
        // The right choice, 150 to the right, keeps the game and returns to the menu; the left one
        // ends the game and shows the mode choice.
        host.tap(middle + 150, 337);
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        host.tap(middle, 317);
        host.tap(middle - 150, 337);
        assertEquals(GameModeHud.class, main.mCamera.getHUD().getClass());
        assertTrue(main.isEnd);
    }

    @Test
    public void gameOverBackToMenuShowsAnInterstitial() {
        play(TIME30SEC);
        untilGameOver(40);
        // Back to menu at y 707 shows one interstitial, and a loaded one is available afterwards.
        host.tap(main.CAMERA_WIDTH / 2f, 707);
        assertEquals(MenuHud.class, main.mCamera.getHUD().getClass());
        assertEquals(1, main.mInterstitial.getShowCount());
        assertTrue(main.mInterstitial.isLoaded());
    }

    @Test
    public void musicCrossFadesAndPausesWithTheGame() throws Exception {
        // Private music fields are read by reflection through Host.field.
        Music theme = (Music) Host.field(main.sudm, "theme");
        Music wind = (Music) Host.field(main.sudm, "gameBack");
        assertEquals(0.8f, theme.getVolume(), 0.01f);
        assertEquals(0f, wind.getVolume(), 0.01f);
        play(WAVES);
        // After the crossfade, themeVolume is about 0 and the wind track plays at 0.8.
        assertEquals(0f, (float) Host.field(main.sudm, "themeVolume"), 0.011f);
        assertEquals(0.8f, wind.getVolume(), 0.01f);
        // Pausing the activity stops both tracks, and resuming restarts both.
        host.controller.pause();
        assertFalse(theme.isPlaying() || wind.isPlaying());
        host.controller.resume();
        assertTrue(theme.isPlaying() && wind.isPlaying());
        // Setting isEnd directly lets 2 s of clock fade back to theme 0.8 and wind 0.
        main.isEnd = true;
        Host.idle(2);
        assertEquals(0.8f, theme.getVolume(), 0.01f);
        assertEquals(0f, wind.getVolume(), 0.01f);
    }
}
