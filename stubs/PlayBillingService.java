/*
 * Stand-in for Google Play's billing service, not Play itself: the Binder that the real billing
 * library binds to, registered with Robolectric. It serves the products of a catalogue file
 * (stubs/billing-catalogue.json) and answers unpaid: the buy call is refused and the purchase list
 * is empty. Only test code adds a purchase (addPurchase).
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayBillingService extends Binder {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String PLAY = "com.android.vending";
    private static final int BILLING_UNAVAILABLE = 3;

    private final JSONArray catalogue;
    private final String packageName;
    private final List<JSONObject> purchases = new ArrayList<>();
    /** The products that the app asked to buy, in order. */
    public final List<String> buyRequests = new CopyOnWriteArrayList<>();

    private PlayBillingService(JSONArray catalogue, String packageName) {
        this.catalogue = catalogue;
        this.packageName = packageName;
        // No owner: the library then uses its own proxy, so every call comes through onTransact.
        attachInterface(null, DESCRIPTOR);
    }

    public static PlayBillingService register(Application application, Path catalogue) throws IOException, JSONException {
        PlayBillingService service = new PlayBillingService(new JSONArray(Files.readString(catalogue)), application.getPackageName());
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = PLAY;
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        info.serviceInfo.applicationInfo = new ApplicationInfo();
        info.serviceInfo.applicationInfo.packageName = PLAY;
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PLAY), info);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(PLAY, info.serviceInfo.name), service);
        return service;
    }

    /** A PURCHASED subscription that is not acknowledged yet: for test code only. */
    public synchronized void addPurchase(String productId) throws JSONException {
        purchases.add(new JSONObject()
                .put("productId", productId)
                .put("purchaseToken", "token-" + productId + "-" + purchases.size())
                .put("orderId", "order-" + purchases.size())
                .put("packageName", packageName)
                .put("purchaseState", 0)
                .put("purchaseTime", System.currentTimeMillis())
                .put("quantity", 1)
                .put("autoRenewing", true)
                .put("acknowledged", false));
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        if ((flags & FLAG_ONEWAY) != 0) {
            return true; // the library's one-way telemetry calls are dropped
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt();
        data.readString();
        Bundle answer = new Bundle();
        try {
            switch (code) {
                case 1: // isBillingSupported: every api version and type is
                    reply.writeNoException();
                    reply.writeInt(0);
                    return true;
                case 901: // product details of the requested ids
                    String type = data.readString();
                    List<String> ids = Bundle.CREATOR.createFromParcel(skipPresence(data)).getStringArrayList("ITEM_ID_LIST");
                    ArrayList<String> details = new ArrayList<>();
                    for (int i = 0; i < catalogue.length(); i++) {
                        JSONObject product = catalogue.getJSONObject(i);
                        if (ids.contains(product.getString("productId")) && type.equals(product.getString("type"))) {
                            details.add(product.toString());
                        }
                    }
                    answer.putStringArrayList("DETAILS_LIST", details);
                    break;
                case 8: // buy: refused, nothing is paid here
                    buyRequests.add(data.readString());
                    answer.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
                    answer.putString("DEBUG_MESSAGE", "The billing stand-in takes no payment");
                    break;
                case 11: // purchases
                    ArrayList<String> items = new ArrayList<>();
                    ArrayList<String> purchaseData = new ArrayList<>();
                    ArrayList<String> signatures = new ArrayList<>();
                    for (JSONObject purchase : purchases) {
                        items.add(purchase.getString("productId"));
                        purchaseData.add(purchase.toString());
                        signatures.add("");
                    }
                    answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
                    answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchaseData);
                    answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                    break;
                case 902: // acknowledge
                    String token = data.readString();
                    for (JSONObject purchase : purchases) {
                        if (purchase.getString("purchaseToken").equals(token)) {
                            purchase.put("acknowledged", true);
                        }
                    }
                    break;
                default:
                    answer.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    // A Bundle argument is preceded by an int that says it is present.
    private static Parcel skipPresence(Parcel data) {
        data.readInt();
        return data;
    }
}
