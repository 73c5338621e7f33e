/*
 * Shows subscription products from the billing library as RecyclerView rows, each with the
 * product's name and its first listed price. Each row's subscribe view passes its adapter position
 * to the RecycleViewInterface given to the constructor, so the caller maps that position back into
 * the same list it passed in. The list reference is kept as given, so later changes to it show
 * only after a notify call.
 */
package com.norvalin.bettingtips.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.norvalin.bettingtips.Activities.BillingActivity;
import com.norvalin.bettingtips.R;

import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.SubscriptionViewHolder> {
    private Context context;
    private List<ProductDetails> productDetailsList;
    ProductDetails productDetails;
    BillingClient billingClient;
    private RecycleViewInterface mClickListener;

    private RecycleViewInterface listener;

    public BillingAdapter(Context context, List<ProductDetails> productDetailsList, BillingActivity premiumActivitty,RecycleViewInterface listener) {
        this.context = context;
        this.productDetailsList = productDetailsList;
        this.premiumActivitty = premiumActivitty;
        this.listener = listener;

    }

    private BillingActivity premiumActivitty;

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView productNameTextView;
        private TextView productPriceTextView;
        private TextView subscribeButton;
        private TextView productNameTextView2;
        private TextView productPriceTextView2;
        private TextView subscribeButton2;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            productNameTextView = itemView.findViewById(R.id.product_name);
            productPriceTextView = itemView.findViewById(R.id.product_price);
            subscribeButton = itemView.findViewById(R.id.subscribe_button);

            // Passes the clicked position on to the listener
            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound.
                    // NO_POSITION is skipped, so the listener never receives -1 for a row that is
                    // being removed or not yet laid out.
                    int position = getBindingAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain product_name, product_price and subscribe_button,
        // because the holder looks up each one and sets a listener on the button.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_home, parent, false);
        return new SubscriptionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // productDetails is a shared field that every bind overwrites, so afterwards it holds the
        // last bound row.
        productDetails = productDetailsList.get(position);
        holder.productNameTextView.setText(productDetails.getName());

        // Shows the price of the first pricing phase of the first offer
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            // Only index 0 is read, so an offer with a free trial followed by a monthly phase
            // shows the trial price. Products with no offers, or offers with no phases, leave the
            // price view untouched.
            List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
            if (!phases.isEmpty()) {
                holder.productPriceTextView.setText(phases.get(0).getFormattedPrice());
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return productDetailsList != null ? productDetailsList.size() : 0;
    }


}
