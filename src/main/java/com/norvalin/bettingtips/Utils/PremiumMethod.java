/*
 * Static helpers that each start one intent from the given screen: the store page to view or
 * share, the subscription screen, or a chooser over a URL.
 */
package com.norvalin.bettingtips.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norvalin.bettingtips.Activities.BillingActivity;

/**
 * The options menu's actions.
 */
public class PremiumMethod {

    public static void openPlayStoreForRating(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStorePage(activity))));
    }

    public static void shareUs(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, playStorePage(activity));
        activity.startActivity(intent);
    }

    public static void premiumActivityMethod(Activity activity) {
        activity.startActivity(new Intent(activity, BillingActivity.class));
    }

    public static void learnMoreMethod(Activity activity, String url, String title) {
        // The chooser carries the title as its EXTRA_TITLE and the view intent as its
        // EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
    }

    /**
     * Built from the running package name, so rating and sharing point to the same page.
     */
    private static String playStorePage(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}
