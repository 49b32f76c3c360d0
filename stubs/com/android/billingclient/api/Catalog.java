package com.android.billingclient.api;

/** Part of the Play Billing stand-in: the SKUs the app asks for, their prices and trials. */
final class Catalog {

  // sku, price in micros (USD), trial period (ISO 8601, "" for none)
  private static final Object[][] SKUS = {
    {"mobile1_subscription", 990_000L, "P7D"},
    {"musicpro1_subscription", 4_990_000L, "P3D"},
    {"musicpro3_subscription", 12_990_000L, "P7D"},
    {"musicpro6_subscription", 23_990_000L, "P14D"},
    {"musicpro12_subscription", 41_990_000L, "P30D"},
  };

  static SkuDetails find(String sku) {
    for (Object[] row : SKUS) {
      if (row[0].equals(sku)) {
        return new SkuDetails(sku, BillingClient.SkuType.SUBS, (Long) row[1], "USD", (String) row[2]);
      }
    }
    return null;
  }

  private Catalog() {}
}
