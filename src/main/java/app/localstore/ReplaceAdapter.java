/*
 * Binds a favorite's four fields to an INSERT OR REPLACE on transfer_favorite, so a row that
 * clashes with an existing row on a unique key replaces it instead of failing. The DAO's upsert
 * uses this adapter inside a transaction.
 */
package app.localstore;

import app.data.entity.TransferFavoriteEntity;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReplaceAdapter extends androidx.room.EntityInsertionAdapter {
   public ReplaceAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `transfer_favorite` (`walletNo`,`name`,`doneAt`,`dealDetailStr`) VALUES (?,?,?,?)";
   }

   /**
    * The binding order must stay in step with the column list: 1 walletNo, 2 name, 3 doneAt (via
    * InstantConverter), 4 dealDetailStr. Any null field becomes NULL.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object obj) {
      TransferFavoriteEntity entity = (TransferFavoriteEntity) obj;
      if (entity.walletNo == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.walletNo);
      }

      if (entity.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.name);
      }

      Long _tmp = InstantConverter.toTimestamp(entity.doneAt);
      if (_tmp == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, _tmp);
      }

      if (entity.dealDetailStr == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.dealDetailStr);
      }

   }
}
