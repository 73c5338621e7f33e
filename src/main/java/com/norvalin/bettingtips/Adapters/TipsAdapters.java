/*
 * Builds the dashboard's four category rows and hands them, with the click listener, to
 * MainsAdapter.
 */
package com.norvalin.bettingtips.Adapters;

import android.content.Context;

import com.norvalin.bettingtips.Model.MainsModel;
import com.norvalin.bettingtips.R;

import java.util.Arrays;

/**
 * The dashboard's category rows, in the order of its onItemClick: 0 Goal/Goal, 1 Over 1.5,
 * 2 Over 2.5, 3 Double chance.
 */
public class TipsAdapters extends MainsAdapter {

    public TipsAdapters(Context context, ShowInterface listener) {
        // Titles come from string resources and subtitles are fixed English; rows render as
        // title|subtitle, and moving an entry changes which screen its row opens, since positions
        // map to screens.
        super(Arrays.asList(
                new MainsModel(context.getString(R.string.goal_goal_tips), "Both teams score", R.drawable.goal_gate_icon),
                new MainsModel(context.getString(R.string.over_1_5_tips), "Two goals or more", R.drawable.ball_football_icon),
                new MainsModel(context.getString(R.string.over_2_5_tips), "Three goals or more", R.drawable.board_score_icon),
                new MainsModel(context.getString(R.string.double_chance_tips), "Win or draw", R.drawable.logo)),
                context, listener);
    }
}
