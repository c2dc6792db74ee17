package com.dalvitor.pythiangames.database;

import androidx.compose.material3.carousel.c_2;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/**
 * Every method runs its work on the database through DBUtil.performSuspending; true/false pairs mark read-only
 * versus writing transactions.
 */
public final class FcmTokenDao_Impl implements FcmTokenDao {
  public final MarathonDatabase_Impl __db;

  public final EntityInsertAdapter<FcmTokenEntity> __insertAdapter;

  public FcmTokenDao_Impl(MarathonDatabase_Impl __db) {
    this.__db = __db;
    // Built once per DAO, so the insert binding is shared by all inserts.
    this.__insertAdapter = new FcmTokenDao_Impl$1();
  }

  @Override
  public final Object insertToken(final FcmTokenEntity entity, final Continuation p1) {
    return DBUtil.performSuspending(__db, false, true, new DaoInvokeFunction(0, this, entity), p1);
  }

  @Override
  public final Object markLastTokenAsUnpushed(final Continuation p0) {
    return DBUtil.performSuspending(__db, false, true, new c_2(20), p0);
  }

  @Override
  public final Object getUnpushedToken(final Continuation p0) {
    // Reads pass true,false: a read connection and no write transaction.
    return DBUtil.performSuspending(__db, true, false, new c_2(22), p0);
  }

  @Override
  public final Object markAsPushed(final String deviceIdentifier, final Continuation p1) {
    // The identifier is captured at call time and bound as the query argument.
    return DBUtil.performSuspending(__db, false, true, new androidx.room.support.a_2(deviceIdentifier, 1), p1);
  }

  @Override
  public final Object getLastToken(final Continuation p0) {
    return DBUtil.performSuspending(__db, true, false, new c_2(23), p0);
  }

  @Override
  public final Object getAllTokens(final Continuation p0) {
    return DBUtil.performSuspending(__db, true, false, new c_2(21), p0);
  }
}
