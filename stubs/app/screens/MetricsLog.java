// Stand-in for the ad SDK's metrics (also called Metrics, MetricsCounters and TimeUtils): metric
// names, a log of timer/value/count/attribute events, and the URL builder that reads it.
package app.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MetricsLog {
    public enum MetricName {
        AD_LOAD_LATENCY_FINALIZE_FETCH_SPIN_UP,
        AD_LOAD_LATENCY_FINALIZE_FETCH_START_TO_RENDER_START,
        AD_LOAD_LATENCY_FINALIZE_FETCH_START_TO_FAILURE,
        SIS_LATENCY_REGISTER;

        final String key = name().toLowerCase(Locale.US);
    }

    public static class Event {
        final MetricName name;

        Event(MetricName name) {
            this.name = name;
        }
    }

    public static class StartEvent extends Event {
        final long timestamp;

        StartEvent(MetricName name, long timestamp) {
            super(name);
            this.timestamp = timestamp;
        }
    }

    public static class StopEvent extends Event {
        final long timestamp;

        StopEvent(MetricName name, long timestamp) {
            super(name);
            this.timestamp = timestamp;
        }
    }

    public static class ValueEvent extends Event {
        final long value;

        ValueEvent(MetricName name, long value) {
            super(name);
            this.value = value;
        }
    }

    public static class CountEvent extends Event {
        final int value;

        CountEvent(MetricName name, int value) {
            super(name);
            this.value = value;
        }
    }

    public static class AttributeEvent extends Event {
        final String value;

        AttributeEvent(MetricName name, String value) {
            super(name);
            this.value = value;
        }
    }

    /** Supplies a metrics log and the URL prefix of a metrics request. */
    public static class MetricsBuilder {
        private final MetricsLog log = new MetricsLog();

        MetricsLog getMetricsLog() {
            return log;
        }

        String getUrlPrefix() {
            return "";
        }

        void finish() {
        }
    }

    public static class MetricsTimer {
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    List<Event> getEvents() {
        return events;
    }

    void startTimer(MetricName name) {
        events.add(new StartEvent(name, System.currentTimeMillis()));
    }

    void stopTimer(MetricName name) {
        events.add(new StopEvent(name, System.currentTimeMillis()));
    }
}
