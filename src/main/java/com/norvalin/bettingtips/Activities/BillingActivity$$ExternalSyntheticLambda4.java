package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingActivity$$ExternalSyntheticLambda4 implements PurchasesUpdatedListener {
    public final BillingActivity billingActivity;

    public BillingActivity$$ExternalSyntheticLambda4(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    public final  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        this.billingActivity.verifyAllSubPurchases(billingResult, purchases);
    }
}
