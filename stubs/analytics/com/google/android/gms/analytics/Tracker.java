// Stand-in for Google Analytics' Tracker: the app only holds one (MyApplication.getDefaultTracker);
// it records and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
