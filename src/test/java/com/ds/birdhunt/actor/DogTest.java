/*
 * Follows the dog's timed phases in WAVES through Host.idle. The intro ends by enabling shooting
 * and starting the map; nextWave leads to the next wave; gameOver shows the laugh and then the
 * game-over HUD. @Before starts each game, so every test's clock begins at the intro.
 */
package com.ds.birdhunt.actor;

import static org.junit.Assert.*;

import com.ds.birdhunt.*;
import com.ds.birdhunt.hud.GameOverHud;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class DogTest {
    Host host = new Host();
    Main m = host.load();
    Dog dog = m.actm.dog;

    @Before public void play() {
        m.gameMode = Main.GameMode.WAVES;
        m.am.play(0);
    }

    @Test public void theIntroEndsWithShootingAllowedAndTheMapRunning() {
        // At 8.5 s the intro still runs; by 10 s shooting is on and two birds have started.
        Host.idle(8.5);
        assertFalse(m.canIShoot);
        assertEquals(0, m.actm.map.birdStarted);
        Host.idle(1.5);
        assertTrue(m.canIShoot);
        assertEquals(2, m.actm.map.birdStarted);
    }

    @Test public void wellDoneLeadsToTheNextWave() {
        Host.idle(10);
        m.am.nextWave();
        // nextWave stops shooting at once, and the wave number changes between 4 and 5 seconds
        // later.
        assertFalse(m.canIShoot);
        Host.idle(4);
        assertEquals(1, m.actm.map.wave);
        Host.idle(1);
        assertEquals(2, m.actm.map.wave);
        assertTrue(m.canIShoot);
    }

    /**
     * Returns the visibility of the dog's child that draws the region. Every child is cast to
     * Sprite, and a region no child draws fails the test.
     */
    boolean shows(ITextureRegion region) {
        for (int i = 0; i < dog.getChildCount(); i++) {
            Sprite s = (Sprite) dog.getChildByIndex(i);
            if (s.getTextureRegion() == region) return s.isVisible();
        }
        throw new AssertionError();
    }

    @Test public void laughterLeadsToGameOver() {
        Host.idle(10);
        m.am.gameOver();
        Host.idle(2);
        // After 2 s dog_3 shows but the game has not ended; the game-over HUD appears between 2
        // and 5 s.
        assertTrue(shows(m.tm.dog_3));
        assertFalse(m.isEnd);
        Host.idle(3);
        assertTrue(m.mCamera.getHUD() instanceof GameOverHud);
        assertTrue(m.isEnd);
        assertFalse(m.canIShoot);
    }
}
