/*
 * Displays past tips as rows of status, date, country, game, pick and odds, one row per Tips entry
 * in the list passed to the constructor. It has no click handling and no method to swap the list.
 * After changing that list, the caller must notify the adapter.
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

import com.norvalin.bettingtips.Model.Tips;
import com.norvalin.bettingtips.R;

import java.util.List;

public class OldtipsAdapter extends RecyclerView.Adapter<OldtipsAdapter.MyViewHolder> {
    private Context mCtx;
    private List<Tips> tipsList;
    private int itemClickCount;



    /**
     * The list reference is kept as given. A null list shows no rows.
     */
    public OldtipsAdapter(Context mCtx, List<Tips> tipsList) {
        this.mCtx = mCtx;
        this.tipsList = tipsList;
    }

    @Override
    public OldtipsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout must contain tvStatus, gameTv, tvDate, tvCountry, pickTv, tvNewOdds and cardview, because
        // the holder looks up each of them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_items,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OldtipsAdapter.MyViewHolder holder, int position) {
        // Every text view is set on each bind, so a recycled row never keeps an earlier tip's
        // values. getOdds goes to the tvNewOdds view.
        Tips tips = tipsList.get(position);
        holder.Status.setText(tips.getStatus());
        holder.Date.setText(tips.getDate());
        holder.Country.setText(tips.getCountry());
        holder.Game.setText(tips.getGame());
        holder.Pick.setText(tips.getPick());
        holder.OddsNew.setText(tips.getOdds());
    }

    @Override
    public int getItemCount() {
        return tipsList != null ? tipsList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView Country, Status,Date,Game,Pick,OddsNew;
        private CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Field names differ from the view ids: for example, OddsNew is tvNewOdds and Game is
            // gameTv.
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
