package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Wraps an EventLogger. Every call is checked against SDK initialization at the moment it is made,
 * and calls made before initialization are dropped, not queued.
 */
public class CurrencyLogger {
    public EventLogger logger;

    /**
     * Creates a logger for the given context.
     */
    public CurrencyLogger(Context context) {
        // No application ID is given, so the EventLogger receives null.
        logger = new EventLogger(context, null, null);
    }

    /**
     * Creates a logger for the given context and application ID.
     *
     * @param applicationId An explicitly set application ID.
     */
    public CurrencyLogger(Context context, String applicationId) {
        logger = new EventLogger(context, applicationId, null);

    }

    /**
     * Logs a purchase. Nothing is logged until the SDK is initialized.
     *
     * @param price         Price value of the event being logged.
     * @param currency      Identity of the event currency.
     * @param parameters    Parameters providing supplemental details about an event.
     */
    public void logPurchase(BigDecimal price, Currency currency, Bundle parameters) {
        // The check runs on every call. A purchase logged before initialization is lost.
        if (SdkState.isInitialized())  {
            logger.logPurchase(price, currency, parameters);
        }
    }

    /**
     * Logs a purchase under the given event name. Nothing is logged until the SDK is initialized.
     *
     * @param eventName     Identity of the event being logged.
     * @param price         Price value of the event being logged.
     * @param currency      Identity of the event currency.
     * @param parameters    Parameters providing supplemental details about an event.
     */
    public void logPurchase(String eventName, BigDecimal price, Currency currency, Bundle parameters) {
        if (SdkState.isInitialized())  {
            logger.logPurchase(eventName, price, currency, parameters);
        }
    }

    /**
     * Logs an event with a value to sum. Nothing is logged until the SDK is initialized.
     *
     * @param eventName     Identity of the event being logged.
     * @param valueToSum    Some numeric value associated with the event being logged. May be null.
     */
    public void logEventValue(String eventName, Double valueToSum, Bundle parameters) {
        if (SdkState.isInitialized())  {
            logger.logEventValue(eventName, valueToSum, parameters);
        }
    }

    /**
     * Logs an event with no value to sum. Nothing is logged until the SDK is initialized.
     *
     * @param eventName     Identity of the event being logged.
     */
    public void logEvent(String eventName, Bundle parameters) {
        if (SdkState.isInitialized())  {
            // This forwards as a value event with a null value to sum, so both methods end up on
            // the same EventLogger path.
            logger.logEventValue(eventName, null, parameters);
        }
    }
}
