package app.localstore;

import j1.RoomDatabase;
import j1.SharedSQLiteStatement;

/**
 * A shared statement with no bind arguments that clears every row of transfer_favorite.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {
   public DeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      return "DELETE FROM transfer_favorite";
   }
}
