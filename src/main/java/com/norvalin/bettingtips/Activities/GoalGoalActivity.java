/*
 * Shows the goal goal tips. onCreate binds activity_goal_goal, puts the goal goal title in its
 * TextView, and setGames requests the games from the Retrofit Api. The response's getGoalGoal list
 * goes into a new TipsAdapter and the progress bar is hidden. An empty or missing result, or a
 * failed call, shows the pending string in the same TextView instead. GamesCallback repeats this
 * callback through static accessors.
 */
package com.norvalin.bettingtips.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Adapters.TipsAdapter;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Retrofit.AllDataResponse;
import com.norvalin.bettingtips.Retrofit.Api;
import com.norvalin.bettingtips.Retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalGoalActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TipsAdapter adapter;
    private ProgressBar progressBar;
    private TextView textView;

    public GoalGoalActivity() {
    }

    // Field access for the response callback class GamesCallback.
    static TipsAdapter getAdapter(GoalGoalActivity activity) {
        return activity.adapter;
    }

    static ProgressBar getProgressBar(GoalGoalActivity activity) {
        return activity.progressBar;
    }

    static RecyclerView getRecyclerView(GoalGoalActivity activity) {
        return activity.recyclerView;
    }

    static TextView getTextView(GoalGoalActivity activity) {
        return activity.textView;
    }

    static void setAdapter(GoalGoalActivity activity, TipsAdapter adapter) {
        activity.adapter = adapter;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DoubleChanceActivity uses this layout too; the two screens differ only in title and
        // endpoint.
        this.setContentView(R.layout.activity_goal_goal);
        // Insets on card1 include the display cutout from API 35 on. Returning CONSUMED keeps them
        // from being applied again further down the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.card1), (v, insets) -> {
            Insets systemBars;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            } else {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            }

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        // The title view doubles as the status line: it is replaced by the pending text when no
        // games arrive and hidden when the list appears.
        this.textView = this.findViewById(R.id.title);
        this.textView.setText(this.getResources().getString(R.string.goal_goal_tips));
        this.recyclerView = this.findViewById(R.id.rvl);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.setGames();
    }

    private void setGames() {
        Api ggApi = RetrofitClient.getInstance().getApi();
        Call<AllDataResponse> call = ggApi.getGoalGoalGames();
        // The callback runs on the main thread under Retrofit on Android, which is why it can
        // update the progress bar and list directly.
        call.enqueue(new Callback<AllDataResponse>() {
                @Override
                public void onResponse(Call<AllDataResponse> call, Response<AllDataResponse> response) {
                    // Retrofit gives a null body for non-2xx codes, so a failed HTTP status leads
                    // to the pending message; the success check only picks the log text.
                    AllDataResponse allDataResponse = response.body();
                    Log.d("GG", "onResponse: " + response.body());
                    if (response.isSuccessful()){
                        Log.d("GG", "onResponse: Success");

                    }else{
                        Log.d("GG", "onResponse: Failed");
                    }
                    // A null body and an empty game list are treated the same: the progress bar
                    // goes and the pending string is shown.
                    if (allDataResponse == null || allDataResponse.getGoalGoal().isEmpty()) {

                        progressBar.setVisibility(View.GONE);
                        textView.setText(R.string.pending);
                        textView.setVisibility(View.VISIBLE);

                    } else {
                        // Each response gets a fresh adapter, and the RecyclerView is laid out
                        // vertically only once games exist.
                        adapter = new TipsAdapter(GoalGoalActivity.this);
                        adapter.setMyItemList(allDataResponse.getGoalGoal());
                        progressBar.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(GoalGoalActivity.this, LinearLayoutManager.VERTICAL, false));
                    }


                }

                @Override
                public void onFailure(Call<AllDataResponse> call, Throwable t) {
                    // A network or parsing failure hides the progress bar and replaces the title
                    // text with pending, without touching its visibility.
                    Log.d("GG", "onFailure: " + t);
                    progressBar.setVisibility(View.GONE);
                    textView.setText(R.string.pending);

                }
            });
    }

    /**
     * Static form of the inset lambda in onCreate, used by InsetsListener.
     */
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        } else {
            systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        }

        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Named form of the anonymous callback in setGames. Because it is a static class, it reaches
     * the activity's private views through the accessors above.
     */
    static class GamesCallback implements Callback<AllDataResponse> {
        GoalGoalActivity goalGoalActivity;

        GamesCallback(GoalGoalActivity activity) {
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
            // Same rule as in setGames: only a non-null body with a non-empty getGoalGoal list
            // replaces the progress bar with the game list.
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

    /**
     * Named inset listener that delegates to applyWindowInsets.
     */
    public static final class InsetsListener
            implements OnApplyWindowInsetsListener {
        public InsetsListener() {
        }

        public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            return GoalGoalActivity.applyWindowInsets(v, insets);
        }
    }
}
