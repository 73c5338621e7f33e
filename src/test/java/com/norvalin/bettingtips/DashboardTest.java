/*
 * Host tests of the dashboard reached from the launcher: its four category rows and where they
 * lead for a user without premium, the bottom bar's inset padding and past tips entry, each
 * options menu intent, and the notification permission request with its logged answer.
 */
package com.norvalin.bettingtips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Activities.BillingActivity;
import com.norvalin.bettingtips.Activities.DashboardActivity;
import com.norvalin.bettingtips.Activities.DoubleChanceActivity;
import com.norvalin.bettingtips.Activities.GoalGoalActivity;
import com.norvalin.bettingtips.Activities.OverOnePointFiveActivity;
import com.norvalin.bettingtips.Activities.OverTwoPointFiveActivity;
import com.norvalin.bettingtips.Activities.TipsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class DashboardTest extends HostTest {

    @Test
    public void theStartLandsOnTheDashboardsFourCategories() {
        Activity dashboard = launch();
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // Each row reads title|subtitle, in the order that row positions map to category screens.
        assertEquals(List.of("Goal/Goal tips|Both teams score", "Over 1.5 tips|Two goals or more",
                        "Over 2.5 tips|Three goals or more", "Double chance tips|Win or draw"),
                rows(dashboard.findViewById(R.id.oneRecycler)));
    }

    @Test
    public void aRowOrItsImageOpensItsCategoryForAFreeUser() {
        Activity dashboard = launch();
        RecyclerView rows = dashboard.findViewById(R.id.mainReccycler);
        Class<?>[] screens = {GoalGoalActivity.class, OverOnePointFiveActivity.class,
                OverTwoPointFiveActivity.class, DoubleChanceActivity.class};
        // Row i and its image must both open screen i; no purchase is made here, so the free
        // screens are expected.
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).performClick();
            // nextIntent consumes the started intent, so the image click's check sees only its
            // own.
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
            rows.getChildAt(i).findViewById(R.id.ivPersonImage).performClick();
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void theBottomBarIsPaddedClearOfTheNavigationBar() {
        Activity dashboard = launch();
        View bar = dashboard.findViewById(R.id.bottom_bar);
        // Only the navigation bar inset is given, 48 at the bottom, and the bar must take exactly
        // that as its bottom padding.
        ViewCompat.dispatchApplyWindowInsets(bar, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(48, bar.getPaddingBottom());
    }

    @Test
    public void thePastTipsViewOpensThePastTips() {
        Activity dashboard = launch();
        ((ViewGroup) dashboard.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        // The bar's first child is the past tips entry, which opens the base TipsActivity with its
        // four results calls.
        assertEquals(TipsActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void eachMenuItemSendsItsIntent() {
        Activity dashboard = launch();
        Menu menu = optionsMenu(dashboard);
        // The store page for this package, expected from both rating and sharing.
        String page = "https://play.google.com/store/apps/details?id=com.norvalin.bettingtips";

        dashboard.onOptionsItemSelected(menu.findItem(R.id.Rateus));
        Intent rate = nextIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(page, rate.getDataString());

        dashboard.onOptionsItemSelected(menu.findItem(R.id.shareUs));
        Intent share = nextIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));

        dashboard.onOptionsItemSelected(menu.findItem(R.id.shop));
        // The shop item opens BillingActivity directly, not through a chooser.
        assertEquals(BillingActivity.class.getName(), nextIntent().getComponent().getClassName());

        dashboard.onOptionsItemSelected(menu.findItem(R.id.privacy));
        // Privacy goes through a chooser titled Privacy policy, whose inner view intent holds the
        // policy page.
        Intent chooser = nextIntent();
        assertEquals("Privacy policy", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("https://app-site.example/privacy-policy/",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }

    @Test
    public void theDashboardAsksForTheNotificationPermissionAndLogsTheAnswer() {
        Activity dashboard = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        // Launch alone asks for exactly one permission, posting notifications.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // A denial must be logged under the FCM tag, as the first message with that tag.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Notification permission was denied", ShadowLog.getLogsForTag("FCM").get(0).msg);
    }
}
