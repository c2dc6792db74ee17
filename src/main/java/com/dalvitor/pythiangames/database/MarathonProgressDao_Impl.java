/*
 * Implements MarathonProgressDao by passing each operation to Room's DBUtil.performSuspending
 * against MarathonDatabase_Impl. The two per-event operations share ProgressByEventQuery and are
 * told apart by its kind argument. insert goes through DaoInvokeFunction, and the whole-table
 * operations go through NoArgumentQuery. Reads pass true/false and writes pass false/true.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.dalvitor.pythiangames.data.modal.MarathonProgress;

import kotlin.coroutines.Continuation;

public final class MarathonProgressDao_Impl implements MarathonProgressDao {
  public final MarathonDatabase_Impl __db;

  public final EntityInsertAdapter<MarathonProgress> __insertAdapter;

  public MarathonProgressDao_Impl(MarathonDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapter = new MarathonProgressDao_Impl$1();
  }

  @Override
  public final Object insert(final MarathonProgress progress,
      final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, new DaoInvokeFunction(1, this, progress), $completion);
  }

  @Override
  public final Object getProgressByEvent(final int eventId,
      final Continuation $completion) {
    // Kind 1 selects the event's rows ordered by timestamp.
    return DBUtil.performSuspending(__db, true, false, new ProgressByEventQuery(eventId, 1), $completion);
  }

  @Override
  public final Object getAllProgress(final Continuation $completion) {
    return DBUtil.performSuspending(__db, true, false, new NoArgumentQuery(24), $completion);
  }

  @Override
  public final Object deleteProgressByEvent(final int eventId, final Continuation $completion) {
    // Kind 0 deletes every row for the event; an event with no rows deletes nothing and still
    // completes.
    return DBUtil.performSuspending(__db, false, true, new ProgressByEventQuery(eventId, 0), $completion);
  }

  @Override
  public final Object clearAll(final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, new NoArgumentQuery(25), $completion);
  }
}
