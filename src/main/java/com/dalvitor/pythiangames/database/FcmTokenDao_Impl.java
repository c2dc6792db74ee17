/*
 * Implements FcmTokenDao by handing each operation to Room's DBUtil.performSuspending as a
 * function object that runs against MarathonDatabase_Impl. insertToken uses a DaoInvokeFunction
 * that carries this DAO and the entity. markAsPushed uses MarkAsPushedQuery, and the remaining
 * operations use NoArgumentQuery. Results are delivered through the Continuation, so from Kotlin
 * these methods are called as suspend functions.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/**
 * Every method runs its work on the database through DBUtil.performSuspending; true/false pairs mark read-only
 * versus writing transactions.
 */
public final class FcmTokenDao_Impl implements FcmTokenDao {
  /**
   * The database that creates this DAO and passes itself in; every operation runs against it.
   */
  public final MarathonDatabase_Impl __db;

  public final EntityInsertAdapter<FcmTokenEntity> __insertAdapter;

  public FcmTokenDao_Impl(MarathonDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapter = new FcmTokenDao_Impl$1();
  }

  @Override
  public final Object insertToken(final FcmTokenEntity entity, final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, new DaoInvokeFunction(0, this, entity), $completion);
  }

  @Override
  public final Object markLastTokenAsUnpushed(final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, new NoArgumentQuery(20), $completion);
  }

  @Override
  public final Object getUnpushedToken(final Continuation $completion) {
    return DBUtil.performSuspending(__db, true, false, new NoArgumentQuery(22), $completion);
  }

  @Override
  public final Object markAsPushed(final String token, final Continuation $completion) {
    // The token is captured at call time and bound as the query argument.
    return DBUtil.performSuspending(__db, false, true, new MarkAsPushedQuery(token), $completion);
  }

  @Override
  public final Object getLastToken(final Continuation $completion) {
    return DBUtil.performSuspending(__db, true, false, new NoArgumentQuery(23), $completion);
  }

  @Override
  public final Object getAllTokens(final Continuation $completion) {
    return DBUtil.performSuspending(__db, true, false, new NoArgumentQuery(21), $completion);
  }
}
