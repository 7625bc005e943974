/*
 * Keeps the last Status in a SharedPreferences file that outlives the process. saveStatus writes
 * the code, the message and the current time, and clearStatus passes the same file to
 * ProcessDeathStore.clear. Both methods must use the same file name.
 */
package auth.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

import w3.q_2;

public final class ProcessDeathHelper {
   public static final ProcessDeathHelper INSTANCE = new ProcessDeathHelper();
   public final ProcessDeathStore store;

   public ProcessDeathHelper() {
      this.store = ProcessDeathStore.INSTANCE;
      // The holder is created only when none exists, so repeated construction keeps the first one.
      if (InstanceHolder.instance == null) {
         InstanceHolder.instance = new InstanceHolder();
      }

   }

   public static void saveStatus(Context context, Status status) {
      // Mode 0 opens the file private to this app.
      SharedPreferences.Editor editor = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
      editor.putInt("statusCode", status.b);
      editor.putString("statusMessage", status.c);
      editor.putLong("timestamp", System.currentTimeMillis());
      // commit writes synchronously, so the values are stored before the method returns.
      editor.commit();
   }

   public final void clearStatus(Context context) {
   
      q_2.i(context);
      ProcessDeathStore.clear(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
  
   }
}
