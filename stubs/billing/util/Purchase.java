/*
 * Stand-in for the billing service's purchase (billing.util.Purchase), which is not served here:
 * the product, its state (0 for owned) and the developer payload given to the purchase flow.
 */
package billing.util;

public class Purchase {
    private final String sku;
    private final int purchaseState;
    private final String developerPayload;

    Purchase(String sku, int purchaseState, String developerPayload) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
