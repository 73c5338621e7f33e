package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingActivity$2 implements BillingClientStateListener {
    BillingActivity billingActivity;


    BillingActivity$2(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    public  void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.billingActivity.showProducts();
        }
    }

    public  void onBillingServiceDisconnected() {
        BillingActivity.connect(this.billingActivity);
    }
}
