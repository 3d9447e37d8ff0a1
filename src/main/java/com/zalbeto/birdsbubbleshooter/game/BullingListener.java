/*
 * Handles a billing inventory query result. On success, if the ad-removal product is present with
 * purchase state 0, ads are switched off in GlobalSetting and the optional updater is told to
 * refresh. A failed query changes nothing.
 */
package com.zalbeto.birdsbubbleshooter.game;

import billing.util.IabHelper;
import billing.util.IabResult;
import billing.util.Inventory;
import billing.util.Purchase;

public class BullingListener implements IabHelper.QueryInventoryFinishedListener {
    private final IabHelper mHelper;
    private final IAdsUpdater adsUpdater;

    public BullingListener(IabHelper mHelper, IAdsUpdater adsUpdater)
    {
        this.mHelper = mHelper;
        this.adsUpdater = adsUpdater;
    }

    public void onQueryInventoryFinished(IabResult result,
                                         Inventory inventory) {
        if (!result.isFailure())
        {
            Purchase uplevel = inventory.getPurchase(GlobalSetting.SKU_ADS_DISABLE);

            // A missing purchase or any non-zero state leaves needAds untouched.
            if ((uplevel != null) && (uplevel.getPurchaseState() == 0))
            {
                GlobalSetting.setNeedAds(false);
                if(adsUpdater!= null)
                    adsUpdater.update();
            }
        }
    }

    public interface IAdsUpdater
    {
        public void update();
    }
}
