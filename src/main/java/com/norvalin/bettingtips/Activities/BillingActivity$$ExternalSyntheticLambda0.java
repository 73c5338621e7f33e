package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class BillingActivity$$ExternalSyntheticLambda0
        implements PurchasesResponseListener {
    public final BillingActivity billingActivity;

    public BillingActivity$$ExternalSyntheticLambda0(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    public final  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        this.billingActivity.verifyUnacknowledgedPurchases(billingResult, purchases);
    }
}
