package com.norvalin.bettingtips.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DashboardActivity$$ExternalSyntheticLambda1
        implements OnCompleteListener {
    public DashboardActivity$$ExternalSyntheticLambda1() {
    }

    public final  void onComplete(Task task) {
        DashboardActivity.onTaskComplete(task);
    }
}
