package com.norvalin.bettingtips.Activities;

import java.util.List;

public final class BillingActivity$$ExternalSyntheticLambda1 implements Runnable {
    public final BillingActivity billingActivity;
    public final List list;

    public BillingActivity$$ExternalSyntheticLambda1(BillingActivity billingActivity, List list) {
        this.billingActivity = billingActivity;
        this.list = list;
    }

    public final  void run() {
        billingActivity.handleProductDetails(this.list);
    }
}
