package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class BillingActivity$$ExternalSyntheticLambda2
        implements AcknowledgePurchaseResponseListener {
    public final BillingActivity billingActivity;
    public final Purchase purchase;

    public BillingActivity$$ExternalSyntheticLambda2(
            BillingActivity billingActivity, Purchase purchases) {
        this.billingActivity = billingActivity;
        this.purchase = purchases;
    }

    public final  void onAcknowledgePurchaseResponse(
            BillingResult billingResult) {
        this.billingActivity.onPurchaseAcknowledged(this.purchase, billingResult);
    }
}
