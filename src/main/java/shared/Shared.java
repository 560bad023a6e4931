package shared;

/**
 * Single instance, created eagerly when the class is first loaded.
 */
public final class Shared {
  /**
   * A globally shared instance.
   */
  public static final Shared INSTANCE = new Shared();
}
