/*
 * Sells two subscription products through Google Play Billing and records the result in Prefs.
 * onCreate builds a BillingClient whose purchase listener feeds verifyAllSubPurchases.
 * establishConnection queries product details once setup succeeds, and 2 seconds later
 * handleProductDetails shows them, with row taps launching the purchase flow for the matching
 * entry of productDetailsList. Each purchased subscription is acknowledged, and
 * onPurchaseAcknowledged then stores the premium state, token and product ID and opens
 * PremiumDashboardActivity; onResume does the same for purchased subscriptions that are still
 * unacknowledged. The restore button uses a second BillingClient whose query either sets or clears
 * the stored premium state.
 */
package com.norvalin.bettingtips.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.ImmutableList;
import com.norvalin.bettingtips.Adapters.BillingAdapter;
import com.norvalin.bettingtips.Adapters.RecycleViewInterface;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Utils.PremiumMethod;
import com.norvalin.bettingtips.Utils.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * As the RecycleViewInterface passed to BillingAdapter, this activity receives the tapped row
 * position in onItemClick.
 */
public class BillingActivity extends AppCompatActivity implements RecycleViewInterface {

    private RecyclerView recyclerView;
    private BillingClient billingClient;
    BillingAdapter adapter;
    /**
     * Empty list given to the adapter built in onCreate. That adapter is not attached to the
     * RecyclerView; handleProductDetails builds and attaches a new one.
     */
    List<ProductDetails> productDetails;
    /**
     * Products in display order. onItemClick uses the row position as an index here, so this list
     * must keep the same order as the list given to the visible adapter.
     */
    List<ProductDetails> productDetailsList;
    Activity activity;
    Prefs prefs;

    ExtendedFloatingActionButton btn_restore_fab;

    /**
     * Created on the main thread in onCreate, so the delayed display task also runs there and may
     * touch views.
     */
    Handler handler;
    List<String> productIds;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        getSupportActionBar().setTitle("Premium activity");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Pads the root view by the system bar insets, plus the display cutout on API 35 and up.
        // Returning CONSUMED stops child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            } else {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            }
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        recyclerView = findViewById(R.id.premiumRecycler);

        productDetails = new ArrayList<>();
        productDetailsList = new ArrayList<>();
        adapter = new BillingAdapter(getApplicationContext(), productDetails, this, this);
        activity = BillingActivity.this;

        prefs = new Prefs(getApplicationContext());

        handler = new Handler();
        productIds = new ArrayList<>();

        // Results of flows started with launchBillingFlow arrive at this listener.
        // enablePendingPurchases lets the client report purchases that are not yet paid, and
        // verifyAllSubPurchases skips those by their state.
        billingClient = BillingClient.newBuilder(BillingActivity.this)
                .setListener((billingResult, purchases) -> verifyAllSubPurchases(billingResult, purchases))
                .enablePendingPurchases()
                .build();

        // Products are queried from the connection callback, so the list stays empty until setup
        // reports OK.
        establishConnection();

        btn_restore_fab = findViewById(R.id.fabRestore);

        btn_restore_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restore flag is written as soon as the button is tapped, whether or not a
                // purchase is later found.
                prefs.setString("restored", "restored");
                restorePurchases();
            }
        });
    }

    /**
     * Same inset handling as the lambda in onCreate, as a static method so InsetsListener can call
     * it.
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
     * Acknowledging needs only the purchase token. The callback carries the whole Purchase so
     * onPurchaseAcknowledged can store its token and product ID.
     */
    void verifySubPurchase(Purchase purchase) {

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                billingResult -> onPurchaseAcknowledged(purchase, billingResult));
    }

    private void establishConnection() {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                // A non-OK setup result leaves the product list empty, and this listener does not
                // try again.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    showProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Starts a new connection on each disconnect. A later successful setup queries and
                // shows the products again, which is why onProductDetailsQueried clears
                // productDetailsList first.
                establishConnection();
            }

        });

    }

    // Lets ConnectionListener reach the private connection method.
    static void connect(BillingActivity activity) {
        activity.establishConnection();
    }

    /**
     * Runs in the acknowledgement callback. A non-OK result stores nothing, and the user stays on
     * this screen.
     */
    void onPurchaseAcknowledged(Purchase purchase, BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            //Save state upon successful purchase
            prefs.setPremium2(1);

            // The label written inside the loop depends only on the first product ID, so every
            // pass writes the same value. For example, "test_sub_monthly1" gives "Monthly
            // Subscription", and any other ID leaves subType unchanged.
            for (int i = 0; i < productIds.size(); i++) {
                if (purchase
                        .getProducts()
                        .get(0)
                        .equals("test_sub_weekly1")) {

                    prefs.setString("subType", "Weekly Subscription");
                } else if (purchase
                        .getProducts()
                        .get(0)
                        .equals("test_sub_monthly1")) {
                    prefs.setString("subType", "Monthly Subscription");
                }
            }

            // Only the first product of the purchase is recorded, the same one used to pick the
            // subType label.
            String productId = purchase.getProducts().get(0);

            Log.d("TestverifySubPurchase", "Purchase acknowledged: " + productId);
            prefs.setString("purchasedToken", purchase.getPurchaseToken());
            prefs.setString("purchasedProductId", productId);
            startActivity(new Intent(getApplicationContext(), PremiumDashboardActivity.class));
        }
    }

    void showProducts() {

        // Both IDs are queried as SUBS. launchPurchaseFlow depends on this because it reads the
        // subscription offer details of the chosen product.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("test_sub_weekly1")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),

                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("test_sub_monthly1")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());

        // The result does not return here; it arrives later in onProductDetailsQueried.
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build(),
                (billingResult, productDetailsList) -> onProductDetailsQueried(billingResult, productDetailsList)
        );


    }

    /**
     * Copies the products into productDetailsList and shows the same list in a new adapter, so row
     * N and entry N are the same product. An empty list changes nothing on screen.
     */
    void handleProductDetails(List<ProductDetails> productDetails) {

        if (productDetails.size() > 0) {
            productDetailsList.addAll(productDetails);
            adapter = new BillingAdapter(BillingActivity.this, productDetails, this, this);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * Expects a subscription product with at least one offer, because the first offer's token is
     * read without a check. The product comes from productDetailsList through onItemClick.
     */
    void launchPurchaseFlow(ProductDetails products) {

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()

                .setProductDetailsParamsList(

                       ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(products)
                                        // For One-time product, "setOfferToken" method shouldn't be called.
                                        // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                        // for a list of offers that are available to the user
                                        .setOfferToken(products
                                                .getSubscriptionOfferDetails()
                                                .get(0)
                                                .getOfferToken())
                                        .build()
                        )
                ).build();
        // The outcome of the flow does not return here; it comes through the
        // PurchasesUpdatedListener set in onCreate.
        billingClient.launchBillingFlow(this, billingFlowParams);

    }

    /**
     * Same menu routing as DashboardActivity, done through PremiumMethod. Other items, such as the
     * Up arrow enabled in onCreate, go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.Rateus) {
            PremiumMethod.openPlayStoreForRating(this);
            return true;
        } else if (itemId == R.id.shareUs) {
            PremiumMethod.shareUs(this);
            return true;
        } else if (itemId == R.id.shop) {
            PremiumMethod.premiumActivityMethod(this);
            return true;
        } else if (itemId == R.id.privacy) {
            PremiumMethod.learnMoreMethod(this, "https://app-site.example/privacy-policy/", "Privacy policy");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens SplashActivity and finishes this activity without calling super, so Back does not just
     * return to the previous screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(BillingActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Saves the first offer tokens, then clears productDetailsList before the delayed refill, so a
     * repeated query after a reconnect does not add a second copy. An empty result leaves the
     * current list as it is.
     */
    void onProductDetailsQueried(BillingResult billingResult, List<ProductDetails> details) {

        if (details.size() > 0) {


            saveOfferToken(details);
            productDetailsList.clear();
            // Shows the products 2000 ms later on the main-thread handler, using the same list
            // whose tokens were just saved.
            handler.postDelayed(() -> handleProductDetails(details), 2000);

        }

    }

    /**
     * Stores each product's first offer token under its product ID, for example under the key
     * "test_sub_weekly1". Products with a null or empty offer list write nothing.
     */
    private void saveOfferToken(List<ProductDetails> details) {
        for (ProductDetails productDetail : details) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetail.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                prefs.setString(productDetail.getProductId(), offers.get(0).getOfferToken());
            }
        }
    }

    /**
     * Handles results of purchase flows. On OK, each purchase in PURCHASED state is acknowledged.
     * Pending purchases, a null list and any non-OK code, such as a cancelled flow, do nothing.
     */
    void verifyAllSubPurchases(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        verifySubPurchase(purchase);
                    }
                }
            }

        }

    }

    /**
     * Receives the owned subscriptions queried in onResume. Only purchases that are PURCHASED and
     * not yet acknowledged go to verifySubPurchase, so acknowledged ones do not repeat the prefs
     * update and the dashboard launch.
     */
    void verifyUnacknowledgedPurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase:purchases) {
                if (purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    verifySubPurchase(purchase);
                }
            }
        }

    }

    /**
     * Uses a separate client instead of billingClient. Its connection listener runs the
     * subscription query and writes the result.
     */
    void restorePurchases() {
        BillingClient finalBillingClient = BillingClient.newBuilder(BillingActivity.this)
                .setListener(BillingActivity::ignorePurchasesUpdate)
                .enablePendingPurchases()
                .build();

        // RestoreConnectionListener keeps both this activity and the new client: the client runs
        // the query, and the activity gives access to prefs and the snackbar.
        finalBillingClient.startConnection(new RestoreConnectionListener(this, finalBillingClient));
    }

    // The restore client only reads existing purchases, so its updates are ignored.
    static void ignorePurchasesUpdate(BillingResult billingResult, List<Purchase> purchases) {
    }

    /**
     * Each return to this screen checks owned subscriptions again through billingClient.
     */
    @Override
    protected void onResume() {
        super.onResume();
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, list) -> verifyUnacknowledgedPurchases(billingResult, list));
    }

    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();

    }


    /**
     * Rows exist only after handleProductDetails has filled productDetailsList, and the row
     * position is used directly as its index.
     */
    @Override
    public void onItemClick(int position) {

        launchPurchaseFlow(productDetailsList.get(position));

    }

    /**
     * Same behaviour as the anonymous click listener in onCreate, as a named class that holds the
     * activity.
     */
    static class RestoreClickListener implements View.OnClickListener {
        BillingActivity billingActivity;

        RestoreClickListener(BillingActivity activity) {
            billingActivity = activity;
        }

        public  void onClick(View view) {
            this.billingActivity.prefs.setString("restored", "restored");
            this.billingActivity.restorePurchases();
        }
    }

    /**
     * Same handling as establishConnection's anonymous listener: shows the products on OK and
     * reconnects through connect on disconnect.
     */
    static class ConnectionListener implements BillingClientStateListener {
        BillingActivity billingActivity;


        ConnectionListener(BillingActivity billingActivity) {
            this.billingActivity = billingActivity;
        }

        public  void onBillingSetupFinished(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                this.billingActivity.showProducts();
            }
        }

        public  void onBillingServiceDisconnected() {
            BillingActivity.connect(this.billingActivity);
        }
    }

    /**
     * Drives the restore client. Once setup finishes it queries subscriptions, and the result is
     * written into the activity's prefs.
     */
    static class RestoreConnectionListener implements BillingClientStateListener {
        BillingActivity billingActivity;
        BillingClient finalBillingClient;

        RestoreConnectionListener(BillingActivity billingActivity, BillingClient finalBillingClient) {
            this.billingActivity = billingActivity;
            this.finalBillingClient = finalBillingClient;
        }

        public  void onBillingSetupFinished(BillingResult billingResult) {
            this.finalBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new RestoredPurchasesListener(this));

        }

        /**
         * On OK, the first purchase in PURCHASED state wins: its token and first product ID are
         * stored and premium is set to 1. If there is none, for example only pending purchases or
         * an empty list, the token, product ID and subType are cleared and premium is set to 0. A
         * non-OK code leaves prefs unchanged and shows no message.
         */
        void onPurchasesRestored(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Purchase restored = null;
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        restored = purchase;
                        break;
                    }
                }
                if (restored != null) {
                    this.billingActivity.prefs.setString("purchasedToken", restored.getPurchaseToken());
                    this.billingActivity.prefs.setString("purchasedProductId", restored.getProducts().get(0));
                    this.billingActivity.prefs.setPremium2(1);
                    this.billingActivity.showSnackBar(this.billingActivity.btn_restore_fab, "Successfully restored");
                } else {
                    this.billingActivity.prefs.setString("subType", "No Subscription");
                    this.billingActivity.prefs.setString("purchasedProductId", "");
                    this.billingActivity.prefs.setString("purchasedToken", "");
                    this.billingActivity.showSnackBar(this.billingActivity.btn_restore_fab, "Oops, No purchase found.");
                    this.billingActivity.prefs.setPremium2(0);
                }
            }
        }

        /**
         * Disconnects of the restore client are not retried, so an interrupted restore writes
         * nothing.
         */
        public  void onBillingServiceDisconnected() {

        }
    }

    /**
     * Passes the restore query result to RestoreConnectionListener.onPurchasesRestored.
     */
    public static final class RestoredPurchasesListener
            implements PurchasesResponseListener {
        public final RestoreConnectionListener billingActivityListener;

        public RestoredPurchasesListener(
                RestoreConnectionListener listener) {
            this.billingActivityListener = listener;
        }

        public final  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
            this.billingActivityListener.onPurchasesRestored(billingResult, purchases);
        }
    }

    /**
     * Passes subscription query results to verifyUnacknowledgedPurchases, like the lambda in
     * onResume.
     */
    public static final class UnacknowledgedPurchasesListener
            implements PurchasesResponseListener {
        public final BillingActivity billingActivity;

        public UnacknowledgedPurchasesListener(BillingActivity billingActivity) {
            this.billingActivity = billingActivity;
        }

        public final  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
            this.billingActivity.verifyUnacknowledgedPurchases(billingResult, purchases);
        }
    }

    /**
     * Runnable form of the delayed display step: calls handleProductDetails with the list given to
     * its constructor.
     */
    public static final class ProductDetailsTask implements Runnable {
        public final BillingActivity billingActivity;
        public final List list;

        public ProductDetailsTask(BillingActivity billingActivity, List list) {
            this.billingActivity = billingActivity;
            this.list = list;
        }

        public final  void run() {
            billingActivity.handleProductDetails(this.list);
        }
    }

    /**
     * Carries the Purchase into the acknowledgement callback, so onPurchaseAcknowledged knows
     * which purchase the result belongs to.
     */
    public static final class AcknowledgeListener
            implements AcknowledgePurchaseResponseListener {
        public final BillingActivity billingActivity;
        public final Purchase purchase;

        public AcknowledgeListener(
                BillingActivity billingActivity, Purchase purchase) {
            this.billingActivity = billingActivity;
            this.purchase = purchase;
        }

        public final  void onAcknowledgePurchaseResponse(
                BillingResult billingResult) {
            this.billingActivity.onPurchaseAcknowledged(this.purchase, billingResult);
        }
    }

    /**
     * Delegates to the static applyWindowInsets.
     */
    public static final class InsetsListener implements OnApplyWindowInsetsListener {
        public InsetsListener() {
        }

        public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            return BillingActivity.applyWindowInsets(v, insets);
        }
    }

    /**
     * Passes purchase updates to verifyAllSubPurchases, like the listener set in onCreate.
     */
    public static final class PurchasesListener implements PurchasesUpdatedListener {
        public final BillingActivity billingActivity;

        public PurchasesListener(BillingActivity billingActivity) {
            this.billingActivity = billingActivity;
        }

        public final  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            this.billingActivity.verifyAllSubPurchases(billingResult, purchases);
        }
    }

    /**
     * Passes product query results to onProductDetailsQueried, like the callback in showProducts.
     */
    public static final class ProductDetailsListener implements ProductDetailsResponseListener {
        public final BillingActivity billingActivity;

        public ProductDetailsListener(BillingActivity billingActivity) {
            this.billingActivity = billingActivity;
        }

        public final  void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
            this.billingActivity.onProductDetailsQueried(billingResult, list);
        }
    }

    /**
     * Purchase listener that does nothing, through ignorePurchasesUpdate, like the one set on the
     * restore client.
     */
    public static final class IgnoredPurchasesListener implements PurchasesUpdatedListener {
        public IgnoredPurchasesListener() {
        }

        public final  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            BillingActivity.ignorePurchasesUpdate(billingResult, purchases);
        }
    }
}
