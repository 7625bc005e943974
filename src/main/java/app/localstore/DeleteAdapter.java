/*
 * Deletes one transfer_favorite row matched on walletNo. TransferFavoriteDaoImpl acquires a
 * statement from this adapter, passes the entity to bind, runs the statement and then releases it.
 */
package app.localstore;

import app.data.entity.TransferFavoriteEntity;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   public DeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `transfer_favorite` WHERE `walletNo` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object obj) {
      TransferFavoriteEntity entity = (TransferFavoriteEntity) obj;
      // A null walletNo binds NULL, and because walletNo = NULL is never true in SQL, such an
      // entity deletes no row.
      if (entity.walletNo == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.walletNo);
      }

   }
}
