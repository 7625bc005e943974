/*
 * Shared UPDATE setting isFavorite for one merchant by id; callers bind the flag first and the id
 * second.
 */
package app.localstore;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * お気に入り状態更新（個別）
 */
public final class MerchantUpdateFavoriteAdapter extends SharedSQLiteStatement {
  public MerchantUpdateFavoriteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _result = "UPDATE merchant SET isFavorite = ? WHERE id = ?";
    return _result;
  }
}
