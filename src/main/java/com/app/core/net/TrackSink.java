/*
 * Analytics destination for location hits and for category, action, label and value events.
 */
package com.app.core.net;

public interface TrackSink {
    void track(String location);
    void trackEvent(String category, String action, String label, Long value);
}
