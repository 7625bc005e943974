package app.localstore;

import j1.q_2;
import j1.z_2;

/**
 * Holds the statement that empties the whole merchant table.
 */
public final class MerchantDeleteAllAdapter extends z_2 {
  public MerchantDeleteAllAdapter(final q_2 db) {
    super(db);
  }

  @Override
  public final String b() {
    // No WHERE clause, so every row is deleted.
    final String _result = "DELETE FROM merchant";
    return _result;
  }
}
