/*
 * Handles the end of a purchase flow. A successful result whose developer payload equals
 * GlobalSetting.PAYLOAD reaches the callback only if its sku is one of the two known products.
 * Buying the ad-removal product also switches ads off. Failures and other skus are ignored.
 */
package com.zalbeto.birdsbubbleshooter.game;

import billing.util.IabHelper;
import billing.util.IabResult;
import billing.util.Purchase;

public class PurchiceListener implements IabHelper.OnIabPurchaseFinishedListener {
    private final ISuccsess succsess;

    public PurchiceListener(ISuccsess succsess)
    {
        this.succsess = succsess;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        if (!result.isFailure() && verifyDeveloperPayload(info)){
            // needAds is cleared before allOk, so the callback already sees ads disabled.
            if(info.getSku().equals(GlobalSetting.SKU_ADS_DISABLE)) {
                GlobalSetting.setNeedAds(false);
                succsess.allOk(info.getSku(), info);
            }
            else if(info.getSku().equals(GlobalSetting.SKU_LEVEL))
                succsess.allOk(info.getSku(), info);
        }
    }

    private boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        return payload.equals(GlobalSetting.PAYLOAD);
    }

    public interface ISuccsess
    {
        public void allOk(String sku, Purchase purchase);
   }
}
