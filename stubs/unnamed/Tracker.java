// Stand-in for the Google Analytics tracker (a service, not rebuilt): the app only declares one.
package unnamed;

public class Tracker {
}
