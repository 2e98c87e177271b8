package com.valtefen.doctorexcelcare;

import android.app.Activity;
import android.content.Intent;

import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.feed_activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (README): points it at the server of the setting
 * doctorexcelcare.server (default http://127.0.0.1:8888), starts the launcher SplashActivity,
 * runs the main looper through the startup chain, following each screen it opens, and prints
 * the screen it reaches with its texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty(Retrofit2Connector.SERVER_SETTING) == null) {
            System.setProperty(Retrofit2Connector.SERVER_SETTING, "http://127.0.0.1:8888");
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 3000; ) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println(AppTest.texts(screen.getWindow().getDecorView()));
    }
}
