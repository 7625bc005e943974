/*
 * Shared statement that deletes every row of merchant; it has no WHERE clause, so no flag or
 * category spares a row.
 */
package app.localstore;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MerchantDeleteAllAdapter extends SharedSQLiteStatement {
  public MerchantDeleteAllAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _result = "DELETE FROM merchant";
    return _result;
  }
}
