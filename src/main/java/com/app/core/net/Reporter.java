/*
 * Report callback, either bare or with string key-value parameters, used by
 * ResponseHandler.connect.
 */
package com.app.core.net;

import java.util.Map;

public interface Reporter {
    void onReport();

    void onReportParams(Map<String, String> params);
}
