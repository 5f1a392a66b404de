/*
 * Checks that the back key reaches only the shown HUD: one back from the difficulty HUD lands on
 * GameModeHud.
 */
package com.ds.birdhunt.manager;

import static org.junit.Assert.*;

import com.ds.birdhunt.*;
import com.ds.birdhunt.hud.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class HudManagerTest {
    @Test public void theBackKeyReachesOnlyTheShownHud() {
        Host host = new Host();
        Main m = host.load();
        m.hm.showDifficultHud();
        host.back();
        assertTrue(m.mCamera.getHUD() instanceof GameModeHud);
    }
}
