/*
 * Lists MainsModel entries as rows with a name, a description and an image, and reports taps
 * through ShowInterface as an adapter position. Clicks can be reported in two ways. A tap anywhere
 * on the row uses the holder's current position, with bounds checks. A tap on the image uses the
 * position captured when the row was bound.
 */
package com.norvalin.bettingtips.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Model.MainsModel;
import com.norvalin.bettingtips.R;

import java.util.List;

public class MainsAdapter extends RecyclerView.Adapter<MainsAdapter.ViewHolder> {
    private List<MainsModel> itemsModelList;
    private Context context;
    private ShowInterface listener;


    /**
     * The raw List is assigned unchecked to List<MainsModel>, so an element of another type fails
     * with ClassCastException only when its row is bound.
     */
    public MainsAdapter(List itemsModelsList, Context context,ShowInterface listener) {
        this.itemsModelList = itemsModelsList;
        this.context = context;
        this.listener = listener;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainsModel itemsModel = itemsModelList.get(position);
        holder.tvName.setText(itemsModel.getItem());
        holder.tvEmail.setText(itemsModel.getDescription());
        // getItemProfile must be a drawable resource id, because it goes to setImageResource.
        holder.ivPersonImage.setImageResource(itemsModel.getItemProfile());
        // This is set on each bind, so a recycled holder gets the new position. A click on the
        // image is handled here and does not reach the row's own listener.
        holder.ivPersonImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return itemsModelList != null ? itemsModelList.size() : 0;
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvName;
        private  ImageView ivPersonImage;
        private TextView tvEmail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivPersonImage = itemView.findViewById(R.id.ivPersonImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail=itemView.findViewById(R.id.tvEmail);
            itemView.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                // The size check covers a list that has shrunk before the adapter was notified.
                if (listener != null && position != RecyclerView.NO_POSITION && position < itemsModelList.size()) {
                    listener.onItemClick(position);
                }
            });

        }

    }
}
