/*
 * Binds a list of Tips to rows showing date, country, game, pick and odds. The status view is left
 * as the layout defines it. The list comes either from the first constructor or later through
 * setMyItemList, which replaces it and redraws every row. Until then, the second constructor
 * leaves the list null and the adapter reports no rows.
 */
package com.norvalin.bettingtips.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Activities.DoubleChanceActivity;
import com.norvalin.bettingtips.Model.Tips;
import com.norvalin.bettingtips.R;

import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.MyViewHolder> {
    private Context mCtx;
    private List<Tips> tipsList;
    private int itemClickCount;



    private DoubleChanceActivity activity;
    public TipsAdapter(Context mCtx, List<Tips> tipsList) {
        this.mCtx = mCtx;
        this.tipsList = tipsList;
    }

    /**
     * Pair this with setMyItemList. Until that is called, getItemCount stays at zero.
     */
    public TipsAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setMyItemList(List<Tips> tipsList) {
        this.tipsList = tipsList;
        // notifyDataSetChanged rebinds every row because the old and new lists are not compared.
        // Like every adapter notification, it must run on the main thread.
        notifyDataSetChanged();
    }

    @Override
    public TipsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_items,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TipsAdapter.MyViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, so this get stays in range as
        // long as the list matches what was last notified.
        Tips tips = tipsList.get(position);
        holder.Date.setText(tips.getDate());
        holder.Country.setText(tips.getCountry());
        holder.Game.setText(tips.getGame());
        holder.Pick.setText(tips.getPick());
        holder.OddsNew.setText(tips.getOdds());
    }

    @Override
    public int getItemCount() {
        if(tipsList !=null){
            return tipsList.size();
        } else {
            return 0;
        }

    }
                         class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView Country, Status,Date,Game,Pick,OddsNew;
        private CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            Status = itemView.findViewById(R.id.tvStatus);
            Game = itemView.findViewById(R.id.gameTv);
            Date = itemView.findViewById(R.id.tvDate);
            Country = itemView.findViewById(R.id.tvCountry);
            Pick = itemView.findViewById(R.id.pickTv);
            OddsNew = itemView.findViewById(R.id.tvNewOdds);
            cardView = itemView.findViewById(R.id.cardview);



        }


    }
}
