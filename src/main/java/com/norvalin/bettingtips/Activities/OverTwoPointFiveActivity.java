/*
 * Over 2.5 category screen built on TipsActivity, which calls these three hooks from its onCreate:
 * the title shown until tips arrive, the list of calls to enqueue, and the adapter bound to the
 * shared tips list.
 */
package com.norvalin.bettingtips.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Adapters.TipsAdapter;
import com.norvalin.bettingtips.Model.Tips;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Retrofit.AllDataResponse;
import com.norvalin.bettingtips.Retrofit.Api;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * Over 2.5 tips, shown as on the Double chance screen.
 */
public class OverTwoPointFiveActivity extends TipsActivity {

    @Override
    int titleId() {
        return R.string.over_2_5_tips;
    }

    @Override
    List<Call<AllDataResponse>> calls(Api api) {
        return Collections.singletonList(api.getTwoFiveGames());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<Tips> tips) {
        return new TipsAdapter(this, tips);
    }
}
