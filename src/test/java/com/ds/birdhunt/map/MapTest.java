/*
 * Checks the map's wave rules and how rounds are judged on a loaded Main. @Before replaces m.am
 * with an ActionManager subclass that counts nextWave and gameOver into calls, then passes each
 * call on. round() plays a round by killing or hurrying every LIVE bird until one of those counts
 * changes.
 */
package com.ds.birdhunt.map;

import static com.ds.birdhunt.Main.GameMode.*;
import static org.junit.Assert.*;

import com.ds.birdhunt.*;
import com.ds.birdhunt.actor.Bird;
import com.ds.birdhunt.manager.ActionManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MapTest {
    Host host = new Host();
    Main m = host.load();
    Map map = m.actm.map;
    int[] calls = new int[2]; // nextWave, gameOver

    @Before public void spy() {
        m.am = new ActionManager(m) {
            public void nextWave() { calls[0]++; super.nextWave(); }
            public void gameOver() { calls[1]++; super.gameOver(); }
        };
    }

    void play(Main.GameMode mode) { m.gameMode = mode; m.am.play(0); }

    @Test public void wavesGrowAndTheTargetIsCappedAt90Percent() {
        play(WAVES);
        // Wave 1 has 10 birds and needs 4 kills.
        assertArrayEquals(new int[]{1, 10, 4}, new int[]{map.wave, map.birdCount, map.needToWin});
        // One run then update starts the first two birds.
        map.run(); map.update();
        assertEquals(2, map.birdStarted);
        while (map.wave < 12) map.setNewWave();
        assertEquals(28, map.needToWin); // 88% of 32
        map.setNewWave();
        // In wave 13, 88% of 34 would be 29.9; the 90% cap gives 30 (30.6 rounded down).
        assertArrayEquals(new int[]{34, 30}, new int[]{map.birdCount, map.needToWin});
    }

    // Plays the round through: kills or hurries every live bird until the round is judged.
    void round(boolean kill) {
        Host.idle(10);
        int judged = calls[0] + calls[1];
        // Ends at the first nextWave or gameOver, or after 1500 steps of 0.1 s (150 s) with no
        // judgment.
        for (int i = 0; i < 1500 && calls[0] + calls[1] == judged; i++) {
            // hit kills the bird; timeToEscape 0 makes it escape on its next update.
            for (Bird b : m.actm.birds) if (b.status == Bird.BirdStatus.LIVE) { if (kill) b.hit(); else b.timeToEscape = 0; }
            Host.idle(0.1);
        }
        Host.idle(2);
    }

    @Test public void aRoundSendsItsBirdsAndIsJudgedOnceAfterTheLast() {
        play(WAVES); map.setNewWave(); map.setNewWave(); // wave 3: 14 birds, 3 at a time
        round(true);
        // All 14 birds of wave 3 killed: nextWave once, gameOver never.
        assertArrayEquals(new int[]{14, 14, 1, 0}, new int[]{m.allBird, m.killBird, calls[0], calls[1]});
        play(WAVES);
        round(false);
        // calls keeps counting across both rounds, so 1 and 1 mean the lost round called only
        // gameOver. allBird and killBird started again with the new play.
        assertArrayEquals(new int[]{10, 0, 1, 1}, new int[]{m.allBird, m.killBird, calls[0], calls[1]});
    }

    @Test public void modesResetTheirOwnNumbers() {
        play(BIRDS100);
        map.run(); map.update();
        // BIRDS100 starts 20 birds at once, each with speed 5.
        assertArrayEquals(new int[]{100, 20, 5}, new int[]{map.birdCount, map.birdStarted, m.actm.birds.get(0).speed});
        play(TIME30SEC);
        // timeLeft counts 60 per second: 1800 for 30 s, 7200 for 2 min.
        assertEquals(1800, m.timeLeft);
        play(TIME2MIN);
        assertEquals(7200, m.timeLeft);
    }

    @Test public void timeOutEndsTheTimedModes() {
        play(TIME30SEC);
        Host.idle(10);
        // 30 is half a second at 60 per second, so one idle second runs the clock out.
        m.timeLeft = 30;
        Host.idle(1);
        assertEquals(0, m.timeLeft);
        assertFalse(m.canIShoot);
        for (Bird b : m.actm.birds) b.setPosition(-500, -500);
        // With time up and the birds moved off the camera, the tap is not counted as a shot.
        host.tap(800, 300);
        assertEquals(0, m.shootsCount);
        assertEquals(1, calls[1]);
    }
}
