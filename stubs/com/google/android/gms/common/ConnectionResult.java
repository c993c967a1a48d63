// Stand-in for the Google Play services connection result (a service, not rebuilt).
package com.google.android.gms.common;

public class ConnectionResult {
}
