// Stand-in for the Google Analytics tracker (a service, not rebuilt): the app only declares one.
package com.google.android.gms.analytics;

public class Tracker {
}
