package com.norvalin.bettingtips.Activities;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalin.bettingtips.Adapters.TipsAdapter;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Retrofit.AllDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GoalGoalActivity$1 implements Callback<AllDataResponse> {
    GoalGoalActivity goalGoalActivity;

    GoalGoalActivity$1(GoalGoalActivity activity) {
        goalGoalActivity = activity;
    }

    public void onResponse(Call<AllDataResponse> call, Response<AllDataResponse> response) {
        AllDataResponse allDataResponse = response.body();
        Log.d("GG", "onResponse: " + response.body());
        if (response.isSuccessful()){
            Log.d("GG", "onResponse: Success");

        }else{
            Log.d("GG", "onResponse: Failed");
        }
        if (allDataResponse == null || allDataResponse.getGoalGoal().isEmpty()) {

            GoalGoalActivity.getProgressBar(goalGoalActivity).setVisibility(View.GONE);
            GoalGoalActivity.getTextView(goalGoalActivity).setText(R.string.pending);
            GoalGoalActivity.getTextView(goalGoalActivity).setVisibility(View.VISIBLE);

        } else {
            GoalGoalActivity.setAdapter(goalGoalActivity, new TipsAdapter(goalGoalActivity));
            GoalGoalActivity.getAdapter(goalGoalActivity).setMyItemList(allDataResponse.getGoalGoal());
            GoalGoalActivity.getProgressBar(goalGoalActivity).setVisibility(View.GONE);
            GoalGoalActivity.getTextView(goalGoalActivity).setVisibility(View.GONE);
            GoalGoalActivity.getRecyclerView(goalGoalActivity).setAdapter(GoalGoalActivity.getAdapter(goalGoalActivity));
            GoalGoalActivity.getRecyclerView(goalGoalActivity).setLayoutManager(new LinearLayoutManager(goalGoalActivity, LinearLayoutManager.VERTICAL, false));
        }


    }

    public void onFailure(Call<AllDataResponse> call, Throwable t) {
        Log.d("GG", "onFailure: " + t);
        GoalGoalActivity.getProgressBar(goalGoalActivity).setVisibility(View.GONE);
        GoalGoalActivity.getTextView(goalGoalActivity).setText(R.string.pending);

    }
}
