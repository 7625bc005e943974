/*
 * Failure listener whose behaviour kind selects. Kind 0 handles a failed token refresh: only a
 * network failure reschedules it, with a delay that doubles from 30 up to 960 seconds before the
 * refresher's runnable is posted. Any other kind treats target as a metadata applier, which either
 * continues without authentication or fails with a status built from the exception.
 */
package auth.internal;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import app.task.k0_2;

public final class TokenRefreshFailureHandler implements k5.d_2 {
   public final int kind;
   public final Object target;

   public TokenRefreshFailureHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void c(Exception e) {
      switch (this.kind) {
         case 0:
            // Other errors leave no refresh scheduled.
            if (!(e instanceof FirebaseNetworkException)) {
               return;
            } else {
               z3.a_2 logger = TokenRefresher.LOGGER;
               logger.e("Failure to refresh token; scheduling refresh after failure");
               // With kind 0, target must be a k0_2 whose c field holds the TokenRefresher, or the
               // casts throw.
               TokenRefresher refresher = (TokenRefresher)((k0_2) target).c;
               long delay;
               // Doubles the delay up to 960 seconds; any other delay starts over at 30 seconds
               switch ((int)refresher.delaySeconds) {
                  case 30:
                  case 60:
                  case 120:
                  case 240:
                  case 480:
                     // For example, 240 becomes 480, while 960 stays 960, so the delay caps at
                     // sixteen minutes.
                     delay = refresher.delaySeconds + refresher.delaySeconds;
                     break;
                  case 960:
                     delay = 960L;
                     break;
                  default:
                     delay = 30L;
               }

               refresher.delaySeconds = delay;
               // A delay of 60, for example, gives the current time plus 60000 ms, which is logged
               // and matches the postDelayed delay below.
               refresher.nextRefreshMillis = System.currentTimeMillis() + refresher.delaySeconds * 1000L;
               long refreshAt = refresher.nextRefreshMillis;
               logger.e((new StringBuilder(43)).append("Scheduling refresh for ").append(refreshAt).toString());
               refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L);
            }
            break;
         default:
            nc.a_2.a_3 metadataApplier = (nc.a_2.a_3)this.target;
            nc.a0_2.b_2 key = c9.h_2.b;

            if (!(e instanceof FirebaseApiNotAvailableException)) {
               if (e instanceof FirebaseNoSignedInUserException) {
                  a8.c_2.c(1, "FirestoreCallCredentials", "No user signed in, not using authentication.");
                  // An empty a0_2 is passed to a, so the call proceeds without a token, as the log
                  // says.
                  metadataApplier.a(new nc.a0_2());
               } else {
                  a8.c_2.c(2, "FirestoreCallCredentials", "Failed to get token: %s.", e);
                  // Only this branch fails the call, with a status built from the exception.
                  metadataApplier.b(nc.h0_2.j.f(e));
               }
            } else {
               a8.c_2.c(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
               metadataApplier.a(new nc.a0_2());
            }
      }
   }
}
