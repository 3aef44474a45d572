/*
 * Callback pair, onStart and onStop, through which ResponseHandler requests report.
 */
package com.app.core.net;

public interface Lifecycle {
    void onStart();

    void onStop();
}
