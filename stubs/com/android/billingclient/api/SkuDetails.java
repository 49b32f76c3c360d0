package com.android.billingclient.api;

import java.util.Locale;

/** Stand-in for Play Billing's SkuDetails: one row of the stand-in's SKU table. */
public class SkuDetails {
  private final String sku;
  private final String type;
  private final long priceAmountMicros;
  private final String currency;
  private final String trialPeriod;

  SkuDetails(String sku, String type, long priceAmountMicros, String currency, String trialPeriod) {
    this.sku = sku;
    this.type = type;
    this.priceAmountMicros = priceAmountMicros;
    this.currency = currency;
    this.trialPeriod = trialPeriod;
  }

  public String getSku() {
    return sku;
  }

  public String getType() {
    return type;
  }

  public long getPriceAmountMicros() {
    return priceAmountMicros;
  }

  public String getPriceCurrencyCode() {
    return currency;
  }

  public String getPrice() {
    // Always US dollars, e.g. 4_990_000 micros gives $4.99; Play formats per store and locale.
    return String.format(Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0);
  }

  public String getFreeTrialPeriod() {
    return trialPeriod;
  }
}
