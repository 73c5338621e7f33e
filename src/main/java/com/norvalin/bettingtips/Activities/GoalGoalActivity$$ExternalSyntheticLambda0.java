package com.norvalin.bettingtips.Activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class GoalGoalActivity$$ExternalSyntheticLambda0
        implements OnApplyWindowInsetsListener {
    public GoalGoalActivity$$ExternalSyntheticLambda0() {
    }

    public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return GoalGoalActivity.applyWindowInsets(v, insets);
    }
}
