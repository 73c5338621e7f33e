package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class BillingActivity$3$$ExternalSyntheticLambda0
        implements PurchasesResponseListener {
    public final BillingActivity$3 billingActivityListener;

    public BillingActivity$3$$ExternalSyntheticLambda0(
            BillingActivity$3 listener) {
        this.billingActivityListener = listener;
    }

    public final  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        this.billingActivityListener.onPurchasesRestored(billingResult, purchases);
    }
}
