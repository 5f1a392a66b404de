/*
 * Checks Bird on a loaded Main: its escape timer, which taps hit on phone and tablet layouts, the
 * time a kill adds in TIME30SEC, and that birds out of the round take no shot. bird() starts a
 * game and idles 10 s past the intro. It then moves every bird to 1400,900 and the first back to
 * 500,300, so taps near that point can reach only that bird.
 */
package com.ds.birdhunt.actor;

import static com.ds.birdhunt.actor.Bird.BirdStatus.*;
import static org.junit.Assert.*;

import com.ds.birdhunt.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class BirdTest {
    Host host = new Host();
    Main m = host.load();

    @Test public void escapesAfterItsTimeExceptInBirds100() {
        for (Main.GameMode mode : new Main.GameMode[]{Main.GameMode.WAVES, Main.GameMode.BIRDS100}) {
            m.gameMode = mode;
            Bird b = new Bird(m);
            while (b.timeToEscape > 1) b.update();
            assertEquals(LIVE, b.status);
            for (int i = 0; i < 100; i++) b.update();
            // In BIRDS100 the timer runs out but the bird stays LIVE.
            assertEquals(mode == Main.GameMode.BIRDS100 ? LIVE : ESCAPING, b.status);
        }
    }

    // Starts a game and puts one bird at 500,300, the others far from it.
    Bird bird(Main.GameMode mode) {
        m.gameMode = mode;
        m.am.play(0);
        Host.idle(10);
        for (Bird b : m.actm.birds) b.setPosition(1400, 900);
        Bird b = m.actm.birds.get(0);
        b.setPosition(500, 300);
        return b;
    }

    @Test public void onPhoneTheRectangleAroundTheBirdTakesTheTapAndKillsOnce() {
        Bird b = bird(Main.GameMode.WAVES);
        // A tap beside the bird still counts as a shot: shootsCount becomes 1 while the bird stays
        // LIVE.
        host.tap(470, 330);
        assertEquals(LIVE, b.status);
        assertEquals(1, m.shootsCount);
        // Put back at a known point, so the hit taps below fall inside the rectangle around it.
        b.setPosition(500, 300);
        host.tap(600, 375);
        // The second tap must not kill again, so killBird and allKillBird both stay 1.
        host.tap(600, 375);
        assertEquals(DIEING, b.status);
        assertArrayEquals(new int[]{1, 1}, new int[]{m.killBird, m.allKillBird});
    }

    /**
     * The xlarge qualifier selects the tablet layout, where the tap must land on the sprite
     * itself.
     */
    @Test @Config(qualifiers = "xlarge-land")
    public void onTabletTheSpriteTakesTheTapAndEachHitGivesTime() {
        Bird b = bird(Main.GameMode.TIME30SEC);
        int clock = m.timeLeft + m.time;
        host.tap(490, 290);
        assertEquals(LIVE, b.status);
        // A miss leaves the clock, timeLeft plus time, unchanged.
        assertEquals(clock, m.timeLeft + m.time);
        b.setPosition(500, 300);
        host.tap(540, 330);
        host.tap(540, 330);
        assertEquals(DIEING, b.status);
        assertEquals(1, m.killBird);
        // The kill adds 30 to timeLeft plus time.
        assertEquals(clock + 30, m.timeLeft + m.time);
    }

    @Test public void aBirdThatLeftTheScreenOrTheRoundCanNoLongerBeShot() {
        Bird b = bird(Main.GameMode.WAVES);
        b.status = ESCAPING;
        b.setPosition(500, 1005); // below the ground's removal bound, still on the camera
        Host.idle(0.05);
        // One 0.05 s step takes the escaping bird out of actm.birds.
        assertFalse(m.actm.birds.contains(b));
        // Tapping its phoneTouchArea directly, at 27 by 22 times pixelZoom, still leaves the
        // removed bird ESCAPING.
        host.tap(b.phoneTouchArea, 27 * Main.pixelZoom, 22 * Main.pixelZoom);
        assertEquals(ESCAPING, b.status);
        Bird old = m.actm.birds.get(0);
        old.setPosition(500, 300);
        // After m.am.reset, even a bird still in the list at 500,300 ignores the tap, so
        // allKillBird stays 0.
        m.am.reset();
        host.tap(600, 375);
        assertEquals(LIVE, old.status);
        assertEquals(0, m.allKillBird);
    }
}
