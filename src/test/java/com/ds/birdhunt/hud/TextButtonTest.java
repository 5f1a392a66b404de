/*
 * Checks that a menu text button acts only on release. A touch down on Play keeps the same menu
 * HUD, and the following up replaces it with GameModeHud.
 */
package com.ds.birdhunt.hud;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import com.ds.birdhunt.*;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TextButtonTest {
    Host host = new Host();
    Main m = host.load();

    void touch(int action, Text b) {
        // The button's centre in scene coordinates, so the touch lands on it wherever the HUD
        // places it.
        float[] p = b.convertLocalToSceneCoordinates(b.getWidth() / 2, b.getHeight() / 2);
        host.touch(action, p[0], p[1]);
        Host.idle(0.1);
    }

    @Test public void clicksOnUpOnly() {
        Entity menu = m.mCamera.getHUD();
        Text play = host.text(m.getString(R.string.hud_menu_play));
        touch(ACTION_DOWN, play);
        assertSame(menu, m.mCamera.getHUD());
        touch(ACTION_UP, play);
        assertTrue(m.mCamera.getHUD() instanceof GameModeHud);
    }
}
