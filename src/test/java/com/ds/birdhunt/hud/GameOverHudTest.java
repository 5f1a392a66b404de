/*
 * Checks what the game-over HUD shows and where its back button leads. The effectiveness value and
 * the difficulty name are found by layout, to the right of their labels. Leaving for the menu must
 * show an interstitial on the first time and then on every fifth.
 */
package com.ds.birdhunt.hud;

import static org.junit.Assert.*;

import com.ds.birdhunt.*;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameOverHudTest {
    Host host = new Host();
    Main m = host.load();

    // The value shown to the right of a label.
    String value(int label) {
        Text l = host.text(m.getString(label));
        Entity hud = m.mCamera.getHUD();
        for (int i = 0; i < hud.getChildCount(); i++)
            if (hud.getChildByIndex(i) instanceof Text t && t.getY() == l.getY() && t.getX() > l.getX()) return t.getText().toString();
        return null;
    }

    @Test public void showsEffectivenessAndDifficulty() {
        // Each case is allKillBird, shootsCount, difficult. 30 and 10 give 30/(30+10) = 75%, 1 and
        // 2 give 1 of 3 shown as 33%, and 0 and 0 give 0%.
        int[][] cases = {{30, 10, 0}, {0, 0, 1}, {1, 2, 2}};
        String[] shown = {"75%", "0%", "33%"};
        int[] level = {R.string.hud_difficult_easy, R.string.hud_difficult_normal, R.string.hud_difficult_hard};
        for (int i = 0; i < 3; i++) {
            m.allKillBird = cases[i][0];
            m.shootsCount = cases[i][1];
            m.difficult = cases[i][2];
            m.hm.showGameOverHud();
            assertEquals(shown[i], value(R.string.hud_game_over_effectiveness));
            assertEquals(m.getString(level[i]), value(R.string.hud_game_over_difficult));
        }
    }

    @Test public void backToMenuShowsAnAdFirstAndThenEveryFifthTime() {
        for (int click = 1; click <= 11; click++) {
            m.hm.showGameOverHud();
            Text back = host.text(m.getString(R.string.hud_game_over_back));
            // Taps the back text at the local point given by its width and height.
            host.tap(back, back.getWidth(), back.getHeight());
            assertTrue(m.mCamera.getHUD() instanceof MenuHud);
            // Expected shows are 1 + (click - 1) / 5, so clicks 1, 6 and 11 each add one; at click
            // 6 that is 1 + 5/5 = 2.
            assertEquals("click " + click, 1 + (click - 1) / 5, m.mInterstitial.getShowCount());
        }
    }
}
