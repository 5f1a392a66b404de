/*
 * Wraps the in-app billing service. startSetup binds the service; once it connects, checkBilling
 * confirms billing support, caches the owned product ids and sets mSetupDone. queryInventoryAsync
 * reads owned purchases on a worker thread and reports on the main thread. launchPurchaseFlow
 * opens the store's buy screen, and handleActivityResult completes the purchase, matched by the
 * stored request code and listener. mService and mSetupDone gate every call, mBuyedProducts is
 * guarded by its own lock, and dispose resets all of this state.
 */
package com.ds.birdhunt.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

// In-app billing helper: talks to Google Play's billing service (API version 3, "inapp" items).
public class IabHelper {
    /**
     * Store response codes as the billing service returns them; only OK is compared by value, the
     * others are passed through in IabResult.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    // Errors found by the helper itself
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_NOT_SET_UP = -1009;

    /**
     * Intent action and package used to bind the billing service, and the bundle keys read from
     * its answers.
     */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String VENDING_PACKAGE = "com.android.vending";
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    /**
     * Passed as the API level to every service call; setup fails unless isBillingSupported answers
     * OK for it.
     */
    private static final int API_VERSION = 3;

    private final Context mContext;
    private final String mSignatureBase64; // kept as given; not used to verify
    /**
     * Written by the ServiceConnection callbacks and read from other threads; mSetupDone is also
     * read on the inventory worker thread, which is why both fields are volatile.
     */
    private volatile IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * True only when bindService accepted the request, so dispose unbinds only what was actually
     * bound.
     */
    private boolean mBound;
    private volatile boolean mSetupDone;
    /**
     * Guarded by synchronizing on the list itself. Setup replaces its contents, a successful
     * purchase adds to it, and readers get copies.
     */
    private final List<String> mBuyedProducts = new ArrayList<String>();
    private int mPurchaseRequestCode = -1; // -1: no purchase waiting for a result
    /**
     * Set and cleared together with mPurchaseRequestCode, so a stored listener always belongs to
     * the pending request.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Binds nothing. Until startSetup completes, queries and purchases report
     * IABHELPER_NOT_SET_UP.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx;
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * The listener is notified at once when the bind is refused; otherwise it is notified from
     * onServiceConnected. Each connection runs the billing check again and notifies the same
     * listener.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                mService = IInAppBillingService.Stub.asInterface(binder);
                notifySetup(listener, checkBilling(mService));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After a disconnect, later queries and purchases report not set up until the
                // service connects again.
                mService = null;
                mSetupDone = false;
            }
        };
        Intent intent = new Intent(BIND_ACTION);
        // An explicit package is required because newer Android releases reject implicit service
        // intents in bindService.
        intent.setPackage(VENDING_PACKAGE);
        try {
            mBound = mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            // A refused permission is treated like a refused bind and reported as billing
            // unavailable.
            mBound = false;
        }
        if (!mBound) {
            notifySetup(listener, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Runs blocking remote calls on the connection callback's thread. mSetupDone becomes true only
     * after the owned list has been loaded. An early return leaves mSetupDone unchanged.
     */
    private IabResult checkBilling(IInAppBillingService service) {
        if (service == null) {
            return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device.");
        }
        String packageName = mContext.getPackageName();
        try {
            int response = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error checking for billing v3 support.");
            }
            // The null continuation token asks for the start of the owned list; no further page is
            // requested here.
            Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP, null);
            // A null bundle or a missing list leaves the cache empty, and setup still succeeds.
            ArrayList<String> skus = owned == null ? null : owned.getStringArrayList(RESPONSE_INAPP_ITEM_LIST);
            synchronized (mBuyedProducts) {
                // Clear before adding, so a repeated connection replaces the cache instead of
                // appending duplicates.
                mBuyedProducts.clear();
                if (skus != null) {
                    mBuyedProducts.addAll(skus);
                }
            }
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        mSetupDone = true;
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
    }

    private static void notifySetup(OnIabSetupFinishedListener listener, IabResult result) {
        if (listener != null) {
            listener.onIabSetupFinished(result);
        }
    }

    // Owned product ids found during setup (empty before).
    public List<String> getBuyedProducts() {
        // Copies under the lock, so callers can iterate without holding it and cannot change the
        // cache.
        synchronized (mBuyedProducts) {
            return new ArrayList<String>(mBuyedProducts);
        }
    }

    /**
     * mService and the package name are captured on the calling thread, while mSetupDone is read
     * when the worker runs. The result is posted to the main looper, so the listener runs on the
     * main thread even when billing is not set up.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final IInAppBillingService service = mService;
        final String packageName = mContext.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inv = new Inventory();
                final IabResult result = mSetupDone && service != null
                        ? queryPurchases(service, packageName, inv)
                        : new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up.");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onQueryInventoryFinished(result, inv);
                        }
                    }
                });
            }
        }, "IabHelper-queryInventory").start();
    }

    /**
     * Checks run in order: null bundle, response code, then presence of both lists; a missing
     * RESPONSE_CODE counts as OK. Each JSON entry becomes a Purchase keyed by its sku. A
     * JSONException midway leaves the entries parsed before it in inv.
     */
    private static IabResult queryPurchases(IInAppBillingService service, String packageName, Inventory inv) {
        try {
            Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP, null);
            if (owned == null) {
                return new IabResult(IABHELPER_BAD_RESPONSE, "No answer from getPurchases.");
            }
            int response = owned.getInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error refreshing inventory.");
            }
            ArrayList<String> data = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            if (owned.getStringArrayList(RESPONSE_INAPP_ITEM_LIST) == null || data == null) {
                return new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases is incomplete.");
            }
            for (String json : data) {
                inv.addPurchase(new Purchase(ITEM_TYPE_INAPP, json));
            }
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            return new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data while refreshing inventory.");
        }
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * Failures before the buy screen opens are reported to the listener at once, on the calling
     * thread. On success, the request code and listener are stored and the outcome arrives later
     * through handleActivityResult.
     */
    @SuppressWarnings("deprecation") // typed Bundle.getParcelable needs API 33; minSdk is 16
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        IInAppBillingService service = mService;
        if (!mSetupDone || service == null) {
            notifyPurchase(listener, new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."), null);
            return;
        }
        try {
            Bundle buy = service.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            // A null bundle becomes IABHELPER_BAD_RESPONSE, and an absent code counts as OK.
            int response = buy == null ? IABHELPER_BAD_RESPONSE : buy.getInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                notifyPurchase(listener, new IabResult(response, "Unable to buy item."), null);
                return;
            }
            PendingIntent pendingIntent = buy.getParcelable(RESPONSE_BUY_INTENT);
            if (pendingIntent == null) {
                notifyPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "No buy intent."), null);
                return;
            }
            // Stored before the intent is started, so the result can be matched; a second launch
            // before that result arrives overwrites the first listener.
            mPurchaseRequestCode = requestCode;
            mPurchaseListener = listener;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Cleared because no activity result will follow a send that failed. The
            // RemoteException path below needs no clearing, since getBuyIntent throws before these
            // fields are set.
            mPurchaseRequestCode = -1;
            mPurchaseListener = null;
            notifyPurchase(listener, new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            notifyPurchase(listener, new IabResult(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while starting purchase flow."), null);
        }
    }

    // Call from the activity's onActivityResult; true when it was the purchase's result.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is the "nothing pending" sentinel, so a purchase launched with request code -1 is
        // never matched here and callers must use another code.
        if (mPurchaseRequestCode == -1 || requestCode != mPurchaseRequestCode) {
            return false;
        }
        // Pending state is cleared before notifying, so the listener may start a new purchase and
        // a repeated result is not handled twice.
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseRequestCode = -1;
        mPurchaseListener = null;
        if (data == null) {
            notifyPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result."), null);
            return true;
        }
        // An absent RESPONSE_CODE counts as OK.
        int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        // Outcome table: RESULT_OK with response 0 and purchase data is success; RESULT_CANCELED
        // is a user cancel whatever the response; RESULT_OK with response 6 reports 6 as a
        // purchase problem; RESULT_OK with response 0 but no data is an unknown error.
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
            Purchase purchase;
            try {
                purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData);
            } catch (JSONException e) {
                notifyPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            synchronized (mBuyedProducts) {
                // Adds only when absent, so getBuyedProducts never lists a sku twice.
                if (!mBuyedProducts.contains(purchase.getSku())) {
                    mBuyedProducts.add(purchase.getSku());
                }
            }
            notifyPurchase(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            notifyPurchase(listener, new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            notifyPurchase(listener, new IabResult(response, "Problem purchasing item."), null);
        } else {
            notifyPurchase(listener, new IabResult(IABHELPER_UNKNOWN_ERROR, "Unknown purchase response."), null);
        }
        return true;
    }

    private static void notifyPurchase(OnIabPurchaseFinishedListener listener, IabResult result, Purchase purchase) {
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
    }

    /**
     * Returns every field to its initial state, so startSetup can run again. A purchase still
     * pending is dropped, and its later activity result makes handleActivityResult return false.
     */
    public void dispose() {
        if (mBound && mServiceConn != null) {
            try {
                mContext.unbindService(mServiceConn);
            } catch (IllegalArgumentException e) {
                // already unbound by the system
            }
        }
        mBound = false;
        mServiceConn = null;
        mService = null;
        mSetupDone = false;
        mPurchaseRequestCode = -1;
        mPurchaseListener = null;
    }
}
