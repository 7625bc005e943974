/*
 * Shared sentinels: NO_TAG is a no-argument Tag2, and NO_FLOW is a FlowId built from
 * Long.MIN_VALUE.
 */
package valnetra;

import x8.FlowId;

/** 常量. */
public final class ValneTraConstants {
  public static final Tag2 NO_TAG = new Tag2();
  public static final FlowId NO_FLOW = new FlowId(Long.MIN_VALUE);
}
