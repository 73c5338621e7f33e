package com.norvalin.bettingtips.Activities;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

class BillingActivity$3 implements BillingClientStateListener {
    BillingActivity billingActivity;
    BillingClient finalBillingClient;

    BillingActivity$3(BillingActivity billingActivity, BillingClient finalBillingClient) {
        this.billingActivity = billingActivity;
        this.finalBillingClient = finalBillingClient;
    }

    public  void onBillingSetupFinished(BillingResult billingResult) {
        this.finalBillingClient.queryPurchasesAsync(com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs").build(), new BillingActivity$3$$ExternalSyntheticLambda0(this));

    }

    void onPurchasesRestored(BillingResult billingResult2, List<Purchase> list2) {
        if (billingResult2.getResponseCode() == 0) {
            Purchase restored = null;
            for (Purchase purchase : list2) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    restored = purchase;
                    break;
                }
            }
            if (restored != null) {
                restored.getPurchaseToken();
                this.billingActivity.prefs.setString("purchasedToken", restored.getPurchaseToken());
                this.billingActivity.prefs.setString("purchasedProductId", restored.getProducts().get(0));
                this.billingActivity.prefs.setPremium2(1);
                this.billingActivity.showSnackBar(this.billingActivity.btn_restore_fab, "Successfully restored");
            } else {
                this.billingActivity.prefs.setString("subType", "No Subscription");
                this.billingActivity.prefs.setString("purchasedProductId", "");
                this.billingActivity.prefs.setString("purchasedToken", "");
                this.billingActivity.showSnackBar(this.billingActivity.btn_restore_fab, "Oops, No purchase found.");
                this.billingActivity.prefs.setPremium2(0);
            }
        }
    }

    public  void onBillingServiceDisconnected() {

    }
}
