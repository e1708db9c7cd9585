package app.table;

/**
 * The same seed holder as {@link LongKey}, under its short name.
 */
public final class la extends LongKey {
  private la(long seed1, long seed2) {
    super(seed1, seed2);
  }

  /** Keeps the two seeds; the third argument is not used. */
  public static la a(long seed1, long seed2, Object unused) {
    return new la(seed1, seed2);
  }

  /** A long from the seeds and the given number. */
  public long a(long n) {
    return get(n);
  }
}
