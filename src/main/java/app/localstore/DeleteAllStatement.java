/*
 * Supplies the unconditional DELETE that empties transfer_favorite, which the DAO's deleteAll
 * acquires, runs and releases.
 */
package app.localstore;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
   public DeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM transfer_favorite";
   }
}
