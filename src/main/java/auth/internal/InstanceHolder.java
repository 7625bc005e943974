/*
 * Static slot for one shared instance, which ProcessDeathHelper's constructor sets.
 */
package auth.internal;

public final class InstanceHolder {
   public static InstanceHolder instance = null;
}
