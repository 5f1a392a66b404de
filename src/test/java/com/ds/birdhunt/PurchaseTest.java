/*
 * Checks how removing ads plays out against host.store. A refused purchase leaves ads on. A
 * completed purchase delivered through onActivityResult, or an owned product found at start, turns
 * them off. Turning ads off destroys and hides the banner and stops the interstitial from showing.
 * Store state that the start must see is set before host.load.
 */
package com.ds.birdhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Removing ads: the purchase through IabHelper and the store, and the ads it turns off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PurchaseTest {
    private final Host host = new Host();

    private void tapTrash() {
        // The trash icon's point on the menu, in camera units.
        host.tap(75, 467);
    }

    @Test
    public void theStoreRefusesSoAdsStay() {
        Main main = host.load();
        assertTrue(main.mHelper.getBuyedProducts().isEmpty());
        tapTrash();
        // Without allowNextPurchase the store refuses, so ads stay on.
        assertTrue(main.CanShowAds());
    }

    @Test
    public void aPurchaseLetThroughTurnsAdsOff() {
        Main main = host.load();
        host.store.allowNextPurchase();
        tapTrash();
        // The tap only starts the purchase; ads turn off once its result arrives below.
        assertTrue(main.CanShowAds());
        // 10001 is passed as the request code, with the result intent built by host.store.
        main.onActivityResult(10001, Activity.RESULT_OK, host.store.completePurchase());
        assertFalse(main.CanShowAds());
    }

    @Test
    public void aProductAlreadyOwnedTurnsAdsOffAtStart() {
        // The product is added before load so the inventory query at start finds it.
        host.store.addOwnedProduct("bh_noads");
        Main main = host.load();
        assertFalse(main.CanShowAds());
    }

    @Test
    public void consumeItemQueriesTheInventory() throws InterruptedException {
        Main main = host.load();
        main.consumeItem();
        // Waits about a second at most, sleeping and idling by turns, for the query's result to
        // turn ads off.
        for (int i = 0; i < 100 && main.CanShowAds(); i++) {
            Thread.sleep(10);
            Host.idle(0.01);
        }
        assertFalse(main.CanShowAds());
    }

    @Test
    public void adsShowUntilTheyAreTurnedOff() {
        Main main = host.load();
        FrameLayout frame = (FrameLayout) main.adView1.getParent();
        // The banner is layered above the render surface in one FrameLayout, bottom aligned and
        // flush with the frame's bottom edge.
        assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
        assertEquals(main.adView1, frame.getChildAt(1));
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) main.adView1.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(frame.getBottom(), main.adView1.getBottom());
        assertTrue(main.mInterstitial.isLoaded());

        main.SetCanShowAds(false);
        // The new flag takes effect on pause and resume, which destroys and hides the banner.
        host.controller.pause().resume();
        assertTrue(main.adView1.isDestroyed());
        assertEquals(View.INVISIBLE, main.adView1.getVisibility());
        main.showInterstitial();
        // With ads off, showInterstitial shows nothing even though an interstitial is loaded.
        assertEquals(0, main.mInterstitial.getShowCount());
        main.SetCanShowAds(true);
        assertTrue(main.CanShowAds());
    }
}
