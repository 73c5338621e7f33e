package com.norvalin.bettingtips.Activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BillingActivity$$ExternalSyntheticLambda3 implements OnApplyWindowInsetsListener {
    public BillingActivity$$ExternalSyntheticLambda3() {
    }

    public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return BillingActivity.applyWindowInsets(v, insets);
    }
}
