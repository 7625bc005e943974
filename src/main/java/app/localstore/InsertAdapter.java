package app.localstore;

import app.core.GiftRepository;
import app.data.entity.TransferFavoriteEntity;

import j1.RoomDatabase;
import n1.SupportSQLiteStatement;

/**
 * The adapter for INSERT OR ABORT, where a unique conflict throws instead of overwriting the
 * existing row.
 */
public final class InsertAdapter extends j1.g_2 {
   public InsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      return "INSERT OR ABORT INTO `transfer_favorite` (`walletNo`,`name`,`doneAt`,`dealDetailStr`) VALUES (?,?,?,?)";
   }

   @Override
   public final void d(SupportSQLiteStatement statement, Object obj) {
      TransferFavoriteEntity entity = (TransferFavoriteEntity) obj;
      if (entity.walletNo == null) {
         statement.d0(1);
      } else {
         statement.p(1, entity.walletNo);
      }

      if (entity.name == null) {
         statement.d0(2);
      } else {
         statement.p(2, entity.name);
      }

      // doneAt is converted to epoch-style Long before binding, and a null result is stored as
      // NULL.
      Long _tmp = GiftRepository.toTimestamp(entity.doneAt);
      if (_tmp == null) {
         statement.d0(3);
      } else {
         statement.F(3, _tmp);
      }

      if (entity.dealDetailStr == null) {
         statement.d0(4);
      } else {
         statement.p(4, entity.dealDetailStr);
      }

   }
}
