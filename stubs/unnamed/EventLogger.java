package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Stands in for the Facebook SDK's AppEventsLogger. Facebook's analytics service is not reached
 * from here: the logged events are kept in memory, each as its name, value and parameters.
 */
public final class EventLogger {

    public static final class Event {
        public final String name;
        public final Double valueToSum;
        public final Bundle parameters;

        Event(String name, Double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }

    public final String applicationId;
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public EventLogger(Context context, String applicationId, Object accessToken) {
        this.applicationId = applicationId;
    }

    public void logPurchase(BigDecimal price, Currency currency, Bundle parameters) {
        logPurchase("fb_mobile_purchase", price, currency, parameters);
    }

    /**
     * The currency code goes into the parameters as fb_currency.
     */
    public void logPurchase(String eventName, BigDecimal price, Currency currency, Bundle parameters) {
        Bundle params = parameters == null ? new Bundle() : new Bundle(parameters);
        params.putString("fb_currency", currency.getCurrencyCode());
        logEventValue(eventName, price.doubleValue(), params);
    }

    public void logEventValue(String eventName, Double valueToSum, Bundle parameters) {
        events.add(new Event(eventName, valueToSum, parameters));
    }
}
