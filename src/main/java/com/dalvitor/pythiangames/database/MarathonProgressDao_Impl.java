package com.dalvitor.pythiangames.database;

import androidx.compose.material3.carousel.c_2;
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
      final Continuation p1) {
    // The DaoInvokeFunction kind 1 is the insert for this DAO; kind 0 is the token insert.
    return DBUtil.performSuspending(__db, false, true, new DaoInvokeFunction(1, this, progress), p1);
  }

  @Override
  public final Object getProgressByEvent(final int eventId,
      final Continuation p1) {
    // Kind 1 selects the event's rows; kind 0 in deleteProgressByEvent deletes them.
    return DBUtil.performSuspending(__db, true, false, new ProgressByEventQuery(eventId, 1), p1);
  }

  @Override
  public final Object getAllProgress(final Continuation p0) {
    return DBUtil.performSuspending(__db, true, false, new c_2(24), p0);
  }

  @Override
  public final Object deleteProgressByEvent(final int eventId, final Continuation p1) {
    // Deletes run with false,true: a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, new ProgressByEventQuery(eventId, 0), p1);
  }

  @Override
  public final Object clearAll(final Continuation p0) {
    return DBUtil.performSuspending(__db, false, true, new c_2(25), p0);
  }
}
