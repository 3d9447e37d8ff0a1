/*
 * Stand-in for the billing service's helper (billing.util.IabHelper), which is not served here.
 * It answers unpaid: setup succeeds, the inventory holds only what was paid for, and a purchase
 * flow ends in a failure result with no purchase. Only a test's own call to setPays(true) makes
 * the flow pay: it then hands back an owned purchase and keeps it in the inventory.
 */
package billing.util;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final Inventory inventory = new Inventory();
    private static boolean pays = false;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests: true makes purchase flows pay; false answers unpaid and forgets every purchase. */
    public static void setPays(boolean paying) {
        pays = paying;
        if (!paying)
            inventory.clear();
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful"));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refreshed"),
                inventory);
    }

    /**
     * Answers at once and ignores act and requestCode, unlike the real helper, which opens the
     * billing screen and answers later.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (!pays) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid"), null);
            return;
        }
        Purchase purchase = new Purchase(sku, 0, extraData);
        inventory.addPurchase(purchase);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase successful"), purchase);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
