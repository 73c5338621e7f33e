/*
 * Premium tips screen: TipsActivity enqueues both calls below and appends each answer's tips to
 * one list as it arrives.
 */
package com.norvalin.bettingtips.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Adapters.TipsAdapter;
import com.norvalin.bettingtips.Model.Tips;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Retrofit.AllDataResponse;
import com.norvalin.bettingtips.Retrofit.Api;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * Premium tips: the premium Over 1.5 and Double chance lists.
 */
public class PremiumDashboardActivity extends TipsActivity {

    @Override
    int titleId() {
        return R.string.premium_tips;
    }

    @Override
    List<Call<AllDataResponse>> calls(Api api) {
        // The two calls answer independently, so rows appear in arrival order, and the title hides
        // as soon as either brings tips; the screen ends up on pending only when neither does.
        return Arrays.asList(api.getOnePremiumGames(), api.getDCPremiumGames());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<Tips> tips) {
        return new TipsAdapter(this, tips);
    }
}
