/*
 * Implements the transfer_favorite DAO on one RoomDatabase. The constructor builds an insert
 * adapter, a replace adapter, a delete adapter and a shared delete-all statement. Each method
 * wraps its work in a Callable for CoroutinesRoom.execute, passing true for writes and false plus
 * a CancellationSignal for reads. Most writes also open their own
 * begin/setTransactionSuccessful/endTransaction block, so a failure rolls back the whole
 * operation. Reads acquire a RoomSQLiteQuery, map the cursor, and then close the cursor and
 * release the query in finally.
 */
package app.localstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import app.data.entity.TransferFavoriteEntity;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the transfer_favorite table, where every operation is run through
 * CoroutinesRoom so that no query is made on the caller's thread.
 */
public final class TransferFavoriteDaoImpl implements TransferFavoriteDao {
   /**
    * This is the database that every callable runs against, and the adapters and statement built
    * in the constructor are tied to this same instance.
    */
   public final RoomDatabase __db;
   public final InsertAdapter __insertionAdapterOfTransferFavoriteEntity;
   public final ReplaceAdapter __insertionAdapterOfTransferFavoriteEntity_1;
   public final DeleteAdapter __deletionAdapterOfTransferFavoriteEntity;
   /**
    * This delete-all statement is shared, so each copy deleteAll acquires must be released after
    * use.
    */
   public final DeleteAllStatement __preparedStmtOfDeleteAll;

   public TransferFavoriteDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTransferFavoriteEntity = new InsertAdapter(__db);
      this.__insertionAdapterOfTransferFavoriteEntity_1 = new ReplaceAdapter(__db);
      this.__deletionAdapterOfTransferFavoriteEntity = new DeleteAdapter(__db);
      this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
   }

   @Override
   public final Object insertAll(List favorites, Continuation $completion) {
      // DeleteListCallable inserts the whole list with INSERT OR ABORT in one transaction. A key
      // clash on any item throws before success is marked, so none of the list is stored.
      return CoroutinesRoom.execute(__db, true, new DeleteListCallable(this, favorites), $completion);
   }

   @Override
   public final Object upsert(final TransferFavoriteEntity entity,
         Continuation<? super Unit> $completion) {
      // Writes one entity with INSERT OR REPLACE. Two calls whose rows clash on a unique key leave
      // one row holding the later call's values.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            TransferFavoriteDaoImpl.this.__db.beginTransaction();

            try {
               TransferFavoriteDaoImpl.this.__insertionAdapterOfTransferFavoriteEntity_1.insert(entity);
               TransferFavoriteDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TransferFavoriteDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public final Object delete(final TransferFavoriteEntity entity,
         Continuation<? super Unit> $completion) {
      // Removes the row whose walletNo equals the entity's, and the entity's other fields are
      // ignored. A missing row is not an error, because executeUpdateDelete just affects zero
      // rows.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            TransferFavoriteDaoImpl.this.__db.beginTransaction();

            try {
               // Binds and runs the delete statement on an acquired statement, then releases it
               DeleteAdapter adapter = TransferFavoriteDaoImpl.this.__deletionAdapterOfTransferFavoriteEntity;
               SupportSQLiteStatement _stmt = adapter.acquire();
               try {
                  adapter.bind(_stmt, entity);
                  _stmt.executeUpdateDelete();
               } finally {
                  adapter.release(_stmt);
               }
               TransferFavoriteDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TransferFavoriteDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public final Object deleteAll(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The statement is acquired before the transaction begins and released only after it
            // ends, so the finally block closes the transaction and returns the statement even if
            // the delete throws.
            SupportSQLiteStatement _stmt = TransferFavoriteDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
            TransferFavoriteDaoImpl.this.__db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               TransferFavoriteDaoImpl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               TransferFavoriteDaoImpl.this.__db.endTransaction();
               TransferFavoriteDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public final Object getAll(Continuation<? super List<TransferFavoriteEntity>> $completion) {
      // The query is acquired outside the callable with zero arguments. From here on the callable
      // owns it and releases it in finally.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM transfer_favorite", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      // false marks the call as a read, so no write transaction is opened. The CancellationSignal
      // lets Room stop the query when the coroutine is cancelled.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TransferFavoriteEntity>>() {
         @Override
         public List<TransferFavoriteEntity> call() {
            Cursor _cursor = TransferFavoriteDaoImpl.this.__db.query(_statement);

            ArrayList<TransferFavoriteEntity> _result;
            try {
               // Column indexes are looked up once by name before the loop, so a missing column
               // throws here instead of producing misread rows.
               int _cursorIndexOfWalletNo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletNo");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "doneAt");
               int _cursorIndexOfDealDetailStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dealDetailStr");
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpWalletNo;
                  if (_cursor.isNull(_cursorIndexOfWalletNo)) {
                     _tmpWalletNo = null;
                  } else {
                     _tmpWalletNo = _cursor.getString(_cursorIndexOfWalletNo);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  // doneAt goes through a nullable Long so that a NULL column reaches
                  // InstantConverter.fromTimestamp as null rather than as the 0 that getLong would
                  // return.
                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfDoneAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfDoneAt);
                  }

                  org.threeten.bp.Instant _tmpDoneAt = InstantConverter.fromTimestamp(_tmp);
                  String _tmpDealDetailStr;
                  if (_cursor.isNull(_cursorIndexOfDealDetailStr)) {
                     _tmpDealDetailStr = null;
                  } else {
                     _tmpDealDetailStr = _cursor.getString(_cursorIndexOfDealDetailStr);
                  }

                  _result.add(new TransferFavoriteEntity(_tmpWalletNo, _tmpName, _tmpDoneAt, _tmpDealDetailStr));
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public final Object countByWalletNo(String walletNo, Continuation<? super Long> $completion) {
      // When walletNo is null this binds NULL, which makes the clause walletNo = NULL. SQL never
      // treats that as true, so the count is 0.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM transfer_favorite WHERE walletNo = ?", 1);
      if (walletNo == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, walletNo);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor _cursor = TransferFavoriteDaoImpl.this.__db.query(_statement);

            try {
               // COUNT(*) yields exactly one row, so the null branch needs an empty cursor or a
               // NULL value. With two rows whose walletNo is "A", calling countByWalletNo("A")
               // returns 2.
               return _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : null;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public final Object replaceAll(List favorites, Continuation $completion) {
      // Runs BulkInsertFunction inside Room's withTransaction, so all of its database work commits
      // or rolls back together. This is the only write here that bypasses CoroutinesRoom.execute.
      return RoomDatabaseKt.withTransaction(this.__db, new BulkInsertFunction(this, favorites), $completion);
   }
}
