// Stand-in for the device store's billing service (Google Play): answers as for an unpaid user.
// Every purchase fails unless a test calls allowNextPurchase(); only tests call the test hooks below.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StoreBillingService extends IInAppBillingService.Stub {
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ERROR = 6;

    private final Context context;
    private final Map<String, String> owned = new LinkedHashMap<String, String>(); // sku -> purchase JSON
    private boolean purchaseAllowed;
    private String pendingSku;
    private String pendingPayload;

    public StoreBillingService(Context context) {
        this.context = context;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // continuationToken is ignored and all owned items come back at once; Play pages long
        // lists with INAPP_CONTINUATION_TOKEN.
        ArrayList<String> skus = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        if ("inapp".equals(type)) {
            for (Map.Entry<String, String> e : owned.entrySet()) {
                skus.add(e.getKey());
                data.add(e.getValue());
                // Signatures are empty here, whereas Play returns a signature for each purchase's
                // data.
                signatures.add("");
            }
        }
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", RESULT_OK);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        Bundle b = new Bundle();
        if (!purchaseAllowed) {
            b.putInt("RESPONSE_CODE", RESULT_ERROR);
            return b;
        }
        purchaseAllowed = false;
        pendingSku = sku;
        pendingPayload = developerPayload;
        b.putInt("RESPONSE_CODE", RESULT_OK);
        // The buy intent opens an empty Intent rather than Play's purchase screen; the result data
        // comes from completePurchase instead.
        b.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    // Test hook: the user already owns this sku.
    public synchronized void addOwnedProduct(String sku) {
        owned.put(sku, purchaseJson(sku, null));
    }

    // Test hook: the next getBuyIntent succeeds (once).
    public synchronized void allowNextPurchase() {
        purchaseAllowed = true;
    }

    // Test hook: the result Intent the store hands back for the allowed purchase; the sku becomes owned.
    public synchronized Intent completePurchase() {
        if (pendingSku == null) {
            throw new IllegalStateException("no allowed purchase in progress");
        }
        String json = purchaseJson(pendingSku, pendingPayload);
        owned.put(pendingSku, json);
        pendingSku = null;
        pendingPayload = null;
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", RESULT_OK);
        data.putExtra("INAPP_PURCHASE_DATA", json);
        data.putExtra("INAPP_DATA_SIGNATURE", "");
        return data;
    }

    /**
     * Unlike Play's purchase data, this JSON has no orderId or purchaseToken.
     */
    private String purchaseJson(String sku, String payload) {
        try {
            JSONObject o = new JSONObject();
            o.put("packageName", context.getPackageName());
            o.put("productId", sku);
            o.put("purchaseTime", System.currentTimeMillis());
            o.put("purchaseState", 0);
            if (payload != null) {
                o.put("developerPayload", payload);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
