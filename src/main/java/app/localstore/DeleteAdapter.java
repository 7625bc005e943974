package app.localstore;

import app.data.entity.TransferFavoriteEntity;

import j1.RoomDatabase;
import n1.SupportSQLiteStatement;

/**
 * The delete adapter keys only on walletNo, so rows that share a walletNo are all removed
 * together.
 */
public final class DeleteAdapter extends j1.g_2 {
   public DeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      return "DELETE FROM `transfer_favorite` WHERE `walletNo` = ?";
   }

   @Override
   public final void d(SupportSQLiteStatement statement, Object obj) {
      TransferFavoriteEntity entity = (TransferFavoriteEntity) obj;
      // A null walletNo is bound as NULL, which matches no rows.
      if (entity.walletNo == null) {
         statement.d0(1);
      } else {
         statement.p(1, entity.walletNo);
      }

   }
}
