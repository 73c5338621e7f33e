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

class DoubleChanceActivity$1 implements Callback<AllDataResponse> {
    DoubleChanceActivity doubleChanceActivity;

    DoubleChanceActivity$1(DoubleChanceActivity activity) {
        doubleChanceActivity = activity;
    }

    public void onResponse(Call<AllDataResponse> call, Response<AllDataResponse> response) {
        AllDataResponse allDataResponse = response.body();
        Log.d("DoubleChance", "onResponse: " + response.body());

        if (response.isSuccessful()){
            Log.d("DoubleChance", "onResponse: Success");

        }else{
            Log.d("DoubleChance", "onResponse: Failed");
        }
        if (allDataResponse == null || allDataResponse.getGoalGoal().isEmpty()) {

            DoubleChanceActivity.getProgressBar(doubleChanceActivity).setVisibility(View.GONE);
            DoubleChanceActivity.getTextView(doubleChanceActivity).setText(R.string.pending);
            DoubleChanceActivity.getTextView(doubleChanceActivity).setVisibility(View.VISIBLE);

        } else {
            DoubleChanceActivity.setAdapter(doubleChanceActivity, new TipsAdapter(doubleChanceActivity));
            DoubleChanceActivity.getAdapter(doubleChanceActivity).setMyItemList(allDataResponse.getGoalGoal());
            DoubleChanceActivity.getProgressBar(doubleChanceActivity).setVisibility(View.GONE);
            DoubleChanceActivity.getTextView(doubleChanceActivity).setVisibility(View.GONE);
            DoubleChanceActivity.getRecyclerView(doubleChanceActivity).setAdapter(DoubleChanceActivity.getAdapter(doubleChanceActivity));
            DoubleChanceActivity.getRecyclerView(doubleChanceActivity).setLayoutManager(new LinearLayoutManager(doubleChanceActivity, LinearLayoutManager.VERTICAL, false));
        }


    }

    public void onFailure(Call<AllDataResponse> call, Throwable t) {
        Log.d("DoubleChanceFailure", "onFailure: " + t);
        DoubleChanceActivity.getProgressBar(doubleChanceActivity).setVisibility(View.GONE);
        DoubleChanceActivity.getTextView(doubleChanceActivity).setText(R.string.pending);

    }
}
