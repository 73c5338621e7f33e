package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingActivity$$ExternalSyntheticLambda6 implements PurchasesUpdatedListener {
    public BillingActivity$$ExternalSyntheticLambda6() {
    }

    public final  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingActivity.ignorePurchasesUpdate(billingResult, purchases);
    }
}
