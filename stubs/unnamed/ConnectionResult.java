// Stand-in for the Google Play services connection result (a service, not rebuilt).
package unnamed;

public class ConnectionResult {
}
