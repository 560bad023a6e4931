// Stand-in for the Facebook SDK's AppEventsLogger (not available here): sends nothing; events and
// purchases it is given are appended to LOGGED, which a run or test can read.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        LOGGED.add(eventName + " " + parameters);
    }

    /**
     * A null amount or currency is still recorded; the Facebook SDK drops such purchases.
     */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        LOGGED.add("purchase " + purchaseAmount + " " + currency);
    }
}
