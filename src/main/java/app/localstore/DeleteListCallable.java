/*
 * Does the bulk write behind the DAO's insertAll. CoroutinesRoom invokes call, which writes every
 * favorite in the list inside one transaction on the DAO's database.
 */
package app.localstore;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteListCallable implements Callable {
   public final TransferFavoriteDaoImpl dao;
   public final List favorites;

   public DeleteListCallable(TransferFavoriteDaoImpl dao, List favorites) {
      this.dao = dao;
      this.favorites = favorites;
   }

   @Override
   public final Unit call() {
      this.dao.__db.beginTransaction();

      Unit result;
      try {
         // Inserts the whole list with the INSERT OR ABORT adapter inside one transaction
         this.dao.__insertionAdapterOfTransferFavoriteEntity.insert(this.favorites);
         // Only marking success before endTransaction commits the work. If insert throws partway
         // through, this line is skipped and the finally rolls back, so no item of the list is
         // kept.
         this.dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.__db.endTransaction();
      }

      return result;
   }
}
