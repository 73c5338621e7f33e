package com.norvalin.bettingtips;

import android.app.Activity;

import org.junit.Test;

/**
 * Starts the app from its launcher, with the stand-ins, and prints what the screen it lands on
 * shows. Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends HostTest {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
