/*
 * Runs one UPDATE on a Room SQLite connection, setting pushed to 1 on the fcm_tokens rows whose
 * token equals the given one; when no row matches, the table is left unchanged.
 */
package com.dalvitor.pythiangames.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Query body of FcmTokenDao.markAsPushed: the token is bound as the query's argument.
public final class MarkAsPushedQuery implements Function1 {
  public final String token;

  public MarkAsPushedQuery(String token) {
    this.token = token;
  }

  @Override
  public final Object invoke(final Object _connection) {
    // The statement is prepared per call and closed in finally, so it is released even if binding
    // or stepping throws.
    final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare("UPDATE fcm_tokens SET pushed = 1 WHERE token = ?");
    try {
      // Parameter indexes start at 1.
      _stmt.bindText(1, token);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }
}
