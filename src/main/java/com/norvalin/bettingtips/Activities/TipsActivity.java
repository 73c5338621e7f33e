/*
 * Shared tip-list screen: onCreate shows the title from titleId, binds the adapter from adapter()
 * to the one tips list, and enqueues every call from calls(); subclasses change only those three
 * hooks. Each answer, whether it succeeds, errors or fails, hides the progress bar. An answer with
 * tips appends them to the shared list and hides the title, while an empty, errored or failed one
 * sets the title to pending. Nothing makes the title visible again, so it stays hidden once any
 * call has brought tips, whatever the order of answers.
 */
package com.norvalin.bettingtips.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Adapters.OldtipsAdapter;
import com.norvalin.bettingtips.Model.Tips;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Retrofit.AllDataResponse;
import com.norvalin.bettingtips.Retrofit.Api;
import com.norvalin.bettingtips.Retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Past tips: the four results lists in one list, with their status. The screens that extend it
 * load other calls into another adapter. As on the Goal/Goal screen, the title stays until tips
 * arrive, and a failed call or one without tips shows pending.
 */
public class TipsActivity extends AppCompatActivity implements Callback<AllDataResponse> {
    /**
     * Owned by this screen and handed to the adapter, which reads it directly; onResponse only
     * appends to it.
     */
    private final List<Tips> tips = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private ProgressBar progressBar;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_goal);
        textView = findViewById(R.id.title);
        textView.setText(titleId());
        progressBar = findViewById(R.id.progressBar);
        adapter = adapter(tips);
        RecyclerView recyclerView = findViewById(R.id.rvl);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Callbacks run on the main thread through RetrofitClient's executor, after onCreate
        // returns, so the view and adapter fields are already set when they arrive.
        for (Call<AllDataResponse> call : calls(RetrofitClient.getInstance().getApi())) {
            call.enqueue(this);
        }
    }

    int titleId() {
        return R.string.past_tips;
    }

    List<Call<AllDataResponse>> calls(Api api) {
        return Arrays.asList(api.getOldGGGames(), api.getOldOneGames(), api.getOldTwoGames(), api.getOldDCGames());
    }

    RecyclerView.Adapter<?> adapter(List<Tips> tips) {
        return new OldtipsAdapter(this, tips);
    }

    @Override
    public void onResponse(Call<AllDataResponse> call, Response<AllDataResponse> response) {
        AllDataResponse allDataResponse = response.body();
        progressBar.setVisibility(View.GONE);
        // Retrofit gives a null body for a non-2xx answer, so a server error lands here as
        // pending, like an empty list.
        if (allDataResponse == null || allDataResponse.getGoalGoal().isEmpty()) {
            textView.setText(R.string.pending);
        } else {
            tips.addAll(allDataResponse.getGoalGoal());
            adapter.notifyDataSetChanged();
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<AllDataResponse> call, Throwable t) {
        Log.d("Tips", "onFailure: " + t);
        progressBar.setVisibility(View.GONE);
        textView.setText(R.string.pending);
    }
}
