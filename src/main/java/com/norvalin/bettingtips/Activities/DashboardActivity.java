/*
 * Main menu screen. Three RecyclerViews each get their own TipsAdapters, which report taps back
 * through onItemClick. Positions 0 to 3 open one of four free tip screens, or
 * PremiumDashboardActivity whenever either premium flag in SplashActivity.prefs equals 1, and
 * onClick does the same for TipsActivity. On API 33 and up it asks for the notification permission
 * at start and only logs the answer.
 */
package com.norvalin.bettingtips.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norvalin.bettingtips.Adapters.ShowInterface;
import com.norvalin.bettingtips.Adapters.TipsAdapters;
import com.norvalin.bettingtips.R;
import com.norvalin.bettingtips.Utils.PremiumMethod;

public class DashboardActivity extends AppCompatActivity implements ShowInterface {

    /**
     * Request code that onRequestPermissionsResult checks to tell this request apart from others.
     */
    private static final int RC_NOTIFICATION = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard)
        ;
        // The answer arrives later in onRequestPermissionsResult; the rest of onCreate does not
        // wait for it.
        requestNotificationPermission();
        // Pads the bottom bar by the system bar insets, plus the display cutout on API 35 and up.
        // Returning CONSUMED keeps the insets from reaching its children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bottom_bar), (v, insets) -> {
            Insets systemBars;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            } else {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            }
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        // All three lists get the same kind of adapter with this activity as the click receiver,
        // so a position means the same screen whichever list was tapped.
        RecyclerView recyclerView = findViewById(R.id.oneRecycler);
        setAdapter(recyclerView);
        RecyclerView recyclerView2 = findViewById(R.id.mainReccycler);
        setAdapter(recyclerView2);
        RecyclerView recyclerView3 = findViewById(R.id.premiumRecycler);
        setAdapter(recyclerView3);
    }

    /**
     * Static form of the inset lambda in onCreate, used by InsetsListener.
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
     * Logs failed tasks under the FCM tag together with their exception; successful tasks are
     * ignored.
     */
    static void onTaskComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "Task failed", task.getException());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the items handled in onOptionsItemSelected, and returning
        // true makes it show.
        getMenuInflater().inflate(R.menu.context_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Unhandled items, such as the home button, go to the superclass.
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

    @Override
    public void onItemClick(int position) {

        // Reads the static prefs of SplashActivity, which must be set before any tap arrives.
        // getPremium2 is the flag BillingActivity sets, so a purchase or restore there is enough
        // to open the premium dashboard. Positions outside 0 to 3 do nothing.
        switch (position) {
            case 0:
                if (SplashActivity.prefs.getPremium() == 1 || SplashActivity.prefs.getPremium2() == 1) {
                    startActivity(new Intent(DashboardActivity.this, PremiumDashboardActivity.class));
                } else {
                    startActivity(new Intent(DashboardActivity.this, GoalGoalActivity.class));

                }

                break;
            case 1:

                if (SplashActivity.prefs.getPremium() == 1 || SplashActivity.prefs.getPremium2() == 1) {
                    startActivity(new Intent(DashboardActivity.this, PremiumDashboardActivity.class));
                } else {

                    startActivity(new Intent(DashboardActivity.this, OverOnePointFiveActivity.class));
                }

                break;
            case 2:

                if (SplashActivity.prefs.getPremium() == 1 || SplashActivity.prefs.getPremium2() == 1) {
                    startActivity(new Intent(DashboardActivity.this, PremiumDashboardActivity.class));
                } else {
                    startActivity(new Intent(DashboardActivity.this, OverTwoPointFiveActivity.class));
                }
                break;
            case 3:

                if (SplashActivity.prefs.getPremium() == 1 || SplashActivity.prefs.getPremium2() == 1) {
                    startActivity(new Intent(DashboardActivity.this, PremiumDashboardActivity.class));
                } else {

                    startActivity(new Intent(DashboardActivity.this, DoubleChanceActivity.class));
                }

                break;

        }

    }

    /**
     * Each call creates a separate TipsAdapters tied to this activity and gives the list a
     * vertical LinearLayoutManager.
     */
    private void setAdapter(RecyclerView recyclerView) {

        TipsAdapters adapters = new TipsAdapters(this, this);
        recyclerView.setAdapter(adapters);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    /**
     * Below API 33 notifications need no runtime permission, so nothing happens. When the
     * permission is already granted, no dialog is shown.
     */
    private void requestNotificationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        RC_NOTIFICATION
                );
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Check if this was the result of an FCM permission request.
        if (requestCode != RC_NOTIFICATION) {
            // Results of other requests keep the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Note: If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("FCM", "Notification permission granted");
        } else {
            Log.e("FCM", "Notification permission was denied");
        }
    }
    /**
     * Same premium check as onItemClick, but the free path opens TipsActivity.
     */
    public void onClick(View view) {

        if (SplashActivity.prefs.getPremium() == 1 || SplashActivity.prefs.getPremium2() == 1) {
            startActivity(new Intent(DashboardActivity.this, PremiumDashboardActivity.class));
        } else {
            startActivity(new Intent(DashboardActivity.this, TipsActivity.class));
        }
    }

    /**
     * Named inset listener that delegates to applyWindowInsets.
     */
    public static final class InsetsListener
            implements OnApplyWindowInsetsListener {
        public InsetsListener() {
        }

        public final  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            return DashboardActivity.applyWindowInsets(v, insets);
        }
    }

    /**
     * Passes task completion to onTaskComplete, which logs only failures.
     */
    public static final class TaskCompleteListener
            implements OnCompleteListener {
        public TaskCompleteListener() {
        }

        public final  void onComplete(Task task) {
            DashboardActivity.onTaskComplete(task);
        }
    }
}
