package com.dalvitor.pythiangames.database;

import androidx.compose.material3.carousel.c_2;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/**
 * Every method runs its work on the database through DBUtil.c; true/false pairs mark read-only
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
    return DBUtil.c(__db, p1, new DaoInvokeFunction(0, this, entity), false, true);
  }

  @Override
  public final Object markLastTokenAsUnpushed(final Continuation p0) {
    return DBUtil.c(__db, p0, new c_2(20), false, true);
  }

  @Override
  public final Object getUnpushedToken(final Continuation p0) {
    // Reads pass true,false: a read connection and no write transaction.
    return DBUtil.c(__db, p0, new c_2(22), true, false);
  }

  @Override
  public final Object markAsPushed(final String deviceIdentifier, final Continuation p1) {
    // The identifier is captured at call time and bound as the query argument.
    return DBUtil.c(__db, p1, new androidx.room.support.a_2(deviceIdentifier, 1), false, true);
  }

  @Override
  public final Object getLastToken(final Continuation p0) {
    return DBUtil.c(__db, p0, new c_2(23), true, false);
  }

  @Override
  public final Object getAllTokens(final Continuation p0) {
    return DBUtil.c(__db, p0, new c_2(21), true, false);
  }
}
