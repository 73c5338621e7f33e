package com.norvalin.bettingtips.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalin.bettingtips.Utils.Prefs;

/**
 * The launcher: keeps the shared Prefs, where the screens read premium, and opens the dashboard.
 */
public class SplashActivity extends AppCompatActivity {
    public static Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Prefs(getApplicationContext());
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
