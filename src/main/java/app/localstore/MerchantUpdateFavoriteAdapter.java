package app.localstore;

import j1.q_2;
import j1.z_2;

/**
 * お気に入り状態更新（個別）
 */
public final class MerchantUpdateFavoriteAdapter extends z_2 {
  /**
   * Updates the favorite flag of a single merchant by id.
   */
  public MerchantUpdateFavoriteAdapter(final q_2 db) {
    super(db);
  }

  @Override
  public final String b() {
    // Placeholder 1 is the flag and placeholder 2 is the id, the order setFavorite binds them in.
    final String _result = "UPDATE merchant SET isFavorite = ? WHERE id = ?";
    return _result;
  }
}
