package com.norvalin.bettingtips.Activities;

import android.view.View;

class BillingActivity$1 implements View.OnClickListener {
    BillingActivity billingActivity;

    BillingActivity$1(BillingActivity activity) {
        billingActivity = activity;
    }

    public  void onClick(View view) {
        this.billingActivity.prefs.setString("restored", "restored");
        this.billingActivity.restorePurchases();
    }
}
