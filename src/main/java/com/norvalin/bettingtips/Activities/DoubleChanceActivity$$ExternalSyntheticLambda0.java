package com.norvalin.bettingtips.Activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DoubleChanceActivity$$ExternalSyntheticLambda0
        implements OnApplyWindowInsetsListener {
    public DoubleChanceActivity$$ExternalSyntheticLambda0() {
    }

    public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return DoubleChanceActivity.applyWindowInsets(v, insets);
    }
}
