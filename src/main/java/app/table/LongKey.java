package app.table;

/**
 * Derives a long from two seeds. The code feeds its unused key locals from it.
 */
public class LongKey {
  private final long seed1;
  private final long seed2;

  protected LongKey(long seed1, long seed2) {
    this.seed1 = seed1;
    this.seed2 = seed2;
  }

  /** Keeps the two seeds; the third argument is not used. */
  public static LongKey of(long seed1, long seed2, Object unused) {
    return new LongKey(seed1, seed2);
  }

  /** A long from the seeds and the given number. */
  public long get(long n) {
    return seed1 + seed2 + n;
  }
}
