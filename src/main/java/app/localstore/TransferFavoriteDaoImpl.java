package app.localstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.core.GiftRepository;
import app.core.RoomExecutor;
import app.data.entity.TransferFavoriteEntity;

import hg.Unit;
import j1.RoomDatabase;
import j1.RoomDatabaseKt;
import j1.RoomSQLiteQuery;
import l1.CursorUtil;
import lg.Continuation;
import n1.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the transfer_favorite table, where every operation is run through
 * RoomExecutor so that no query is made on the caller's thread.
 */
public final class TransferFavoriteDaoImpl implements TransferFavoriteDao {
   public final RoomDatabase __db;
   public final InsertAdapter __insertionAdapterOfTransferFavoriteEntity;
   public final ReplaceAdapter __insertionAdapterOfTransferFavoriteEntity_1;
   public final DeleteAdapter __deletionAdapterOfTransferFavoriteEntity;
   public final DeleteAllStatement __preparedStmtOfDeleteAll;

   public TransferFavoriteDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTransferFavoriteEntity = new InsertAdapter(__db);
      this.__insertionAdapterOfTransferFavoriteEntity_1 = new ReplaceAdapter(__db);
      this.__deletionAdapterOfTransferFavoriteEntity = new DeleteAdapter(__db);
      this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
   }

   @Override
   public final Object insertAll(List favorites, InsertAllContinuation $completion) {
      // The callable's name aside, it inserts the list with INSERT OR ABORT, so a single
      // conflicting row fails and rolls back the whole batch.
      return RoomExecutor.execute(this.__db, new DeleteListCallable(this, favorites), $completion);
   }

   @Override
   public final Object upsert(final TransferFavoriteEntity entity,
         Continuation<? super Unit> $completion) {
      return RoomExecutor.execute(this.__db, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The pattern here is begin, write, mark successful, then end in the finally block, so
            // a thrown exception ends the transaction without it being marked successful.
            TransferFavoriteDaoImpl.this.__db.c();

            try {
               // REPLACE semantics mean a row that clashes on a unique key is removed and then
               // reinserted with the new values.
               TransferFavoriteDaoImpl.this.__insertionAdapterOfTransferFavoriteEntity_1.e(entity);
               TransferFavoriteDaoImpl.this.__db.m();
               return Unit.INSTANCE;
            } finally {
               TransferFavoriteDaoImpl.this.__db.j();
            }
         }
      }, $completion);
   }

   @Override
   public final Object delete(final TransferFavoriteEntity entity,
         Continuation<? super Unit> $completion) {
      return RoomExecutor.execute(this.__db, new Callable<Unit>() {
         @Override
         public Unit call() {
            TransferFavoriteDaoImpl.this.__db.c();

            try {
               // Binds and runs the delete statement on an acquired statement, then releases it
               DeleteAdapter adapter = TransferFavoriteDaoImpl.this.__deletionAdapterOfTransferFavoriteEntity;
               // The shared statement has to be released in the finally block even when binding or
               // executing fails, or later deletes could not reuse it.
               SupportSQLiteStatement _stmt = adapter.a();
               try {
                  adapter.d(_stmt, entity);
                  // This deletes by walletNo only, so any other fields of the entity do not affect
                  // which row goes.
                  _stmt.q();
               } finally {
                  adapter.c(_stmt);
               }
               TransferFavoriteDaoImpl.this.__db.m();
               return Unit.INSTANCE;
            } finally {
               TransferFavoriteDaoImpl.this.__db.j();
            }
         }
      }, $completion);
   }

   @Override
   public final Object deleteAll(Continuation<? super Unit> $completion) {
      return RoomExecutor.execute(this.__db, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The statement is acquired before the transaction starts and released only after it
            // has ended, so it stays held for the whole transaction.
            SupportSQLiteStatement _stmt = TransferFavoriteDaoImpl.this.__preparedStmtOfDeleteAll.a();
            TransferFavoriteDaoImpl.this.__db.c();

            Unit result;
            try {
               _stmt.q();
               TransferFavoriteDaoImpl.this.__db.m();
               result = Unit.INSTANCE;
            } finally {
               TransferFavoriteDaoImpl.this.__db.j();
               TransferFavoriteDaoImpl.this.__preparedStmtOfDeleteAll.c(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public final Object getAll(Continuation<? super List<TransferFavoriteEntity>> $completion) {
      // Zero bind arguments are passed, and the query object is released in the finally block once
      // the cursor is closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(0, "SELECT * FROM transfer_favorite");
      // The signal lets cancelling the coroutine abort the running query.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return RoomExecutor.executeWithSignal(this.__db, _cancellationSignal, new Callable<List<? extends TransferFavoriteEntity>>() {
         @Override
         public List<TransferFavoriteEntity> call() {
            Cursor _cursor = TransferFavoriteDaoImpl.this.__db.l(_statement);

            ArrayList<TransferFavoriteEntity> _result;
            try {
               // Columns are looked up by name rather than position, so the order of the table's
               // columns does not matter.
               int _cursorIndexOfWalletNo = CursorUtil.a(_cursor, "walletNo");
               int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
               int _cursorIndexOfDoneAt = CursorUtil.a(_cursor, "doneAt");
               int _cursorIndexOfDealDetailStr = CursorUtil.a(_cursor, "dealDetailStr");
               // The list is presized to the row count, and an empty table returns an empty list,
               // not null.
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

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfDoneAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfDoneAt);
                  }

                  // Null timestamps are passed on to the converter, which decides what an absent
                  // doneAt becomes.
                  ak.e_2 _tmpDoneAt = GiftRepository.fromTimestamp(_tmp);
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
               _statement.l();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public final Object countByWalletNo(String walletNo, Continuation<? super Long> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, "SELECT COUNT(*) FROM transfer_favorite WHERE walletNo = ?");
      // When walletNo is null it is bound as SQL NULL, and "walletNo = NULL" matches no rows, so
      // the count is 0.
      if (walletNo == null) {
         _statement.d0(1);
      } else {
         _statement.p(1, walletNo);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return RoomExecutor.executeWithSignal(this.__db, _cancellationSignal, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor _cursor = TransferFavoriteDaoImpl.this.__db.l(_statement);

            try {
               // COUNT(*) always produces one row, so the null branch is only a guard.
               return _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : null;
            } finally {
               _cursor.close();
               _statement.l();
            }
         }
      }, $completion);
   }

   @Override
   public final Object replaceAll(ArrayList favorites, Continuation $completion) {
      // The whole replacement runs as one database transaction through RoomDatabaseKt.
      return RoomDatabaseKt.b(this.__db, new ReplaceAllTransaction(this, favorites), $completion);
   }
}
