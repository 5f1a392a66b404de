/*
 * Parses one store purchase record: the constructor keeps the item type and raw JSON and reads
 * productId as the sku. Malformed JSON or a missing productId throws JSONException, so no Purchase
 * exists without a sku.
 */
package com.ds.birdhunt.util;

import org.json.JSONException;
import org.json.JSONObject;

// One purchase as the store reports it (INAPP_PURCHASE_DATA JSON).
public class Purchase {
    private final String mItemType;
    private final String mOriginalJson;
    private final String mSku;

    public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + mItemType + "): " + mOriginalJson;
    }
}
