// Stand-in for the Google Play services client (a service, not rebuilt): the app declares one and
// implements its connection-failure listener.
package unnamed;

public abstract class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
