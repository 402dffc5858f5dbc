/*
 * Implements Analytics by writing to the debug log rather than sending events anywhere: setEnabled
 * logs the flag, and track logs the event name followed by its parameters as rendered by
 * formatParams.
 */
package app.analytics;

import java.util.List;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import tracking.AnalyticsEvent;
import analytics.Analytics;
import tracking.EventParam;

/**
 * Analytics sink that writes events to the log.
 */
public final class AnalyticsLogger implements Analytics {

    @Override
    public void setEnabled(boolean enabled) {
        Logger.debug(Intrinsics.stringPlus("Enable Analytics: ", enabled));
    }

    @Override
    public void track(AnalyticsEvent event) {
        Logger.debug("Track Analytics Event: " + event.getName() + " - " + formatParams(event.getParams()));
    }

    private final String formatParams(List<EventParam> params) {
        StringBuilder sBuilder = new StringBuilder();
        // Each parameter becomes a bracketed "key : value" pair with no separator, so params
        // speed=3 and incrementing=true give "[speed : 3][incrementing : true]"; an empty list
        // gives "[]" and a null value prints as null.
        if (params.isEmpty()) {
            sBuilder.append("[]");
        } else {
            for (EventParam param : params) {
                sBuilder.append("[");
                sBuilder.append(param.getKey());
                sBuilder.append(" : ");
                Object value = param.getValue();
                sBuilder.append(value == null ? null : value.toString());
                sBuilder.append("]");
            }
        }
        String stringBuilder = sBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder, "StringBuilder().apply {\n…       }\n    }.toString()");
        return stringBuilder;
    }
}
