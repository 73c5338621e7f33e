/*
 * Host tests of the subscription flow through BillingActivity against PlayBillingService: listing
 * products, a refused buy, acknowledging a purchase on resume, and restore, with premium2 in
 * SplashActivity.prefs checked after each.
 */
package com.norvalin.bettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Activities.BillingActivity;
import com.norvalin.bettingtips.Activities.PremiumDashboardActivity;
import com.norvalin.bettingtips.Activities.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class BillingTest extends HostTest {

    @Test
    public void thePremiumScreenListsTheSubscriptionsAndSubscribeStaysUnpaid() throws Exception {
        Activity dashboard = launch();
        BillingActivity premiumScreen = (BillingActivity) openShop(dashboard).get();
        RecyclerView products = listed(premiumScreen);
        // Rows read title|price|button text; the second row is the monthly product.
        assertEquals(List.of("Weekly premium tips|$1.99|Subscribe", "Monthly premium tips|$5.99|Subscribe"), rows(products));

        products.getChildAt(1).findViewById(R.id.subscribe_button).performClick();
        // The service refuses every buy, so the request is recorded but nothing is paid and
        // premium2 stays 0.
        waitFor(() -> billing.buyRequests.equals(List.of("test_sub_monthly1")));
        assertEquals(0, SplashActivity.prefs.getPremium2());
        // openShop already cleared the screens started earlier, so null means the refused buy
        // opened nothing.
        assertNull(nextIntent());

        premiumScreen.onBackPressed();
        // Leaving the premium screen by back starts SplashActivity.
        assertEquals(SplashActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aPurchaseIsAcknowledgedOnResumeAndOpensThePremiumTips() throws Exception {
        // The purchase exists before the shop opens and is not yet acknowledged.
        billing.addPurchase("test_sub_weekly1");
        ActivityController<? extends Activity> premiumScreen = openShop(launch());
        listed(premiumScreen.get());
        // Pausing and resuming drives the acknowledge check; the wait only peeks, so the started
        // screen is left for next() to build.
        premiumScreen.pause().resume();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, SplashActivity.prefs.getPremium2());
        Activity premiumTips = next().get();
        assertEquals(PremiumDashboardActivity.class, premiumTips.getClass());
        RecyclerView list = premiumTips.findViewById(R.id.rvl);
        // Three rows: two from the premium Over 1.5 call and one from the premium Double chance
        // call, sorted because the two answers may arrive in either order.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of(
                        "Leipzig - Hoffenheim|2026-12-19|Germany|Over 1.5|1.25",
                        "Newcastle - Villa|2026-12-20|England|Over 1.5|1.28",
                        "Trabzonspor - Samsunspor|2026-12-19|Turkey|1X|1.30"),
                rows(list).stream().sorted().toList());
    }

    @Test
    public void restoreClearsPremiumWithoutAPurchaseAndSetsItWithOne() throws Exception {
        Activity dashboard = launch();
        Activity premiumScreen = openShop(dashboard).get();
        listed(premiumScreen);
        premiumScreen.findViewById(R.id.fabRestore).performClick();
        // With no purchase, restore reports none found and premium2 stays 0.
        waitFor(() -> texts(premiumScreen.findViewById(R.id.main)).contains("Oops, No purchase found."));
        assertEquals(0, SplashActivity.prefs.getPremium2());

        billing.addPurchase("test_sub_monthly1");
        premiumScreen.findViewById(R.id.fabRestore).performClick();
        waitFor(() -> texts(premiumScreen.findViewById(R.id.main)).contains("Successfully restored"));
        assertEquals(1, SplashActivity.prefs.getPremium2());

        ((RecyclerView) dashboard.findViewById(R.id.oneRecycler)).getChildAt(2).performClick();
        // Once premium is set, the dashboard's third category row opens the premium tips screen
        // instead of its free one.
        assertEquals(PremiumDashboardActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    private static ActivityController<? extends Activity> openShop(Activity dashboard) {
        dashboard.onOptionsItemSelected(optionsMenu(dashboard).findItem(R.id.shop));
        return next();
    }

    private static RecyclerView listed(Activity premiumScreen) throws InterruptedException {
        RecyclerView products = premiumScreen.findViewById(R.id.premiumRecycler);
        // Waits until both catalogue products are shown, so clicks and lifecycle steps act on a
        // loaded screen.
        waitFor(() -> products.getChildCount() == 2);
        return products;
    }
}
