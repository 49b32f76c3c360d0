package unnamed;

/** Stand-in for Play Billing's BillingResult under the renamed name the code calls (field a = response code). */
public final class Du {
  public final int a;

  public Du(int responseCode) {
    this.a = responseCode;
  }
}
