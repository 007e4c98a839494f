/*
 * Holds one compile-time constant, enabled, which is fixed to true.
 */
package out.treu.caller.nam.location.single;

public final class AdFlags {
  public static final boolean enabled = true;
}
