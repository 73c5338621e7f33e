package com.norvalin.bettingtips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.bettingtips.Activities.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.PlayBillingService;
import stubs.TipsServer;

/**
 * The host's part, for the tests and the start class: the tips server stand-in (on a copy of
 * stubs/tips.csv that a test may change) with bettingtips.baseUrl pointed at it, the Play billing
 * stand-in, and the app started from its launcher, one screen after another.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    static Path tipsData;
    static HttpServer tipsServer;
    protected PlayBillingService billing;

    @Before
    public void startStandIns() throws Exception {
        if (tipsServer == null) {
            tipsData = Files.createTempFile("tips", ".csv");
            tipsServer = TipsServer.start(tipsData, 0);
            System.setProperty("bettingtips.baseUrl", "http://127.0.0.1:" + tipsServer.getAddress().getPort() + "/api/");
        }
        Files.copy(Path.of("stubs/tips.csv"), tipsData, StandardCopyOption.REPLACE_EXISTING);
        billing = PlayBillingService.register(RuntimeEnvironment.getApplication(), Path.of("stubs/billing-catalogue.json"));
    }

    /** Starts the app from its launcher and returns the screen it lands on. */
    protected static Activity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next().get();
    }

    /** The screen that the app started last, created and resumed; what it started before is dropped. */
    protected static ActivityController<? extends Activity> next() {
        Intent intent = nextIntent();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the app started last. */
    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen's options menu, as the action bar inflates it. */
    protected static Menu optionsMenu(Activity activity) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Runs the main looper, its clock included, while answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What each shown row of a list says, its texts joined by |. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join("|", texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** The non-empty texts that a view and its shown children show, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
