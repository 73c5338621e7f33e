package com.norvalin.bettingtips.Retrofit;

import com.norvalin.bettingtips.Model.Tips;

import java.util.List;

/**
 * The body of every Api endpoint: the tips it answers, whatever their category.
 */
public class AllDataResponse {
    private List<Tips> goalGoal;

    public List<Tips> getGoalGoal() {
        return goalGoal;
    }
}
