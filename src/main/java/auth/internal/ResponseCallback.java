/*
 * Callback that receives a wd_2 response together with an f_2 payload.
 */
package auth.internal;

import app.auth.wd_2;
import w7.f_2;

public interface ResponseCallback {
   void onResponse(wd_2 response, f_2 payload);
}
