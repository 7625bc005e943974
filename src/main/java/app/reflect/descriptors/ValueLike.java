/*
 * Adds a suspend flag and getDispatchReceiver, typed as FunctionDescriptorLike, to u_2.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.u_2;

public interface ValueLike extends u_2 {
    boolean isSuspend();
    FunctionDescriptorLike getDispatchReceiver();
}
