/*
 * Checks IabHelper against the store that a Host provides, with each callback's result landing in
 * r: r[0] for setup and r[1] for the latest purchase. With a Host, setup succeeds, nothing is
 * owned yet, and a purchase fails until the store allows one. A result for request code 8 is
 * refused without any callback, while code 7, the code the purchase used, succeeds. Without a
 * Host, setup fails.
 */
package com.ds.birdhunt.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import com.ds.birdhunt.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class IabHelperTest {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    IabHelper h = new IabHelper(a, "key");
    IabResult[] r = new IabResult[2];

    void buy() {
        // Cleared here so that the later assertNull can show that the refused result fired no
        // callback.
        r[1] = null;
        h.launchPurchaseFlow(a, "bh_noads", 7, (res, p) -> r[1] = res, "");
    }

    @Test public void withTheStoreSetupSucceedsAndPurchasesAnswerTheirOwnRequest() {
        Host host = new Host();
        h.startSetup(res -> r[0] = res);
        Host.idle(0.1);
        assertTrue(r[0].isSuccess());
        assertTrue(h.getBuyedProducts().isEmpty());
        buy();
        assertEquals(IabHelper.BILLING_RESPONSE_RESULT_ERROR, r[1].getResponse());
        host.store.allowNextPurchase();
        buy();
        Intent data = host.store.completePurchase();
        assertFalse(h.handleActivityResult(8, Activity.RESULT_OK, data));
        assertNull(r[1]);
        assertTrue(h.handleActivityResult(7, Activity.RESULT_OK, data));
        assertTrue(r[1].isSuccess());
    }

    @Test public void withoutABillingServiceSetupFails() {
        h.startSetup(res -> r[0] = res);
        Host.idle(0.1);
        assertTrue(r[0].isFailure());
    }
}
