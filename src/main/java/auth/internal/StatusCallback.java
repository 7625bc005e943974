/*
 * Callback that receives a single Status.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
   void onStatus(Status status);
}
