/*
 * Static analytics front: track and trackEvent forward to the shared sink, and calls made while
 * sink is null are dropped. sessionStart and sessionId are global session fields kept alongside.
 */
package com.app.core.net;

public class Tracker {
    public static long sessionStart = 0;
    public static String sessionId = null;

    public static TrackSink sink = null;
    
    public static void track(String location) {
        if (sink != null) {
            sink.track(location);
        }
    }

    public static void trackEvent(String category, String action, String label, Long value) {
        if (sink != null) {
            sink.trackEvent(category, action, label, value);
        }
    }
}
