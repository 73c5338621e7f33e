package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class BillingActivity$$ExternalSyntheticLambda5 implements ProductDetailsResponseListener {
    public final BillingActivity billingActivity;

    public BillingActivity$$ExternalSyntheticLambda5(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    public final  void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        this.billingActivity.onProductDetailsQueried(billingResult, list);
    }
}
