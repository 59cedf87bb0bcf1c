// Stand-in for the analytics service: it logs the events.
package com.cyvora.bank.my.analytics;

import com.cyvora.bank.my.util.LogUtil;

import java.util.Map;

/**
 * Stand-in for the analytics service (af_* events): it logs each event with its values.
 */
public class EventTracker {

    /**
     * Logs "track " followed by the event name through LogUtil.d.
     */
    public static void trackEvent(String event) {
        LogUtil.d("track " + event);
    }

    /**
     * The map is appended by string concatenation, so its toString form is logged, for example
     * "track open {step=2}".
     */
    public static void trackEvent(String event, Map<String, Object> values) {
        LogUtil.d("track " + event + " " + values);
    }
}
