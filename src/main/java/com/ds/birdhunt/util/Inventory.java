/*
 * Holds owned purchases keyed by sku. Only this package adds entries, and a second purchase with
 * the same sku replaces the first.
 */
package com.ds.birdhunt.util;

import java.util.HashMap;
import java.util.Map;

// Owned purchases by sku, as found by IabHelper.queryInventoryAsync.
public class Inventory {
    private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    /**
     * Returns null for a sku that is not owned.
     */
    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
