package com.norvalin.bettingtips.Activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DashboardActivity$$ExternalSyntheticLambda0
        implements OnApplyWindowInsetsListener {
    public DashboardActivity$$ExternalSyntheticLambda0() {
    }

    public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return DashboardActivity.applyWindowInsets(v, insets);
    }
}
