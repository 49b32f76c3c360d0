/*
 * Holds a status and the wait before the next request. The status is required to be non-null, and
 * equals, hashCode and toString each use both fields.
 */
package unnamed;

public final class AutoBackendResponse extends Result {

  /////////////// Fields ////////////////

  public final Result.Status2 status;

  public final long nextRequestWaitMillis;

  ////////////////////////////////////

  public AutoBackendResponse(Result.Status2 status,
    long nextRequestWaitMillis) {
    // Rejecting null here lets equals and hashCode dereference status without a check.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return this.nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Result) {
      return this.status.equals(((AutoBackendResponse) o).status)
          && this.nextRequestWaitMillis == ((AutoBackendResponse) o).nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= this.status.hashCode();
    h1 *= 1000003;
    // Folds the 64-bit wait into the hash by XOR of its high and low halves. The compound
    // assignment narrows the result to int.
    h1 ^= (nextRequestWaitMillis >>> 32)  ^ nextRequestWaitMillis;
    return h1;
  }

  @Override
  public String toString() {
    return PrefsUtil.newStringBuilder("BackendResponse{status=").append(status).append(", nextRequestWaitMillis=")
        .append(nextRequestWaitMillis).append("}").toString();
  }
}
