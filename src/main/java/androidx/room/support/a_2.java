package androidx.room.support;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Query body of FcmTokenDao.markAsPushed (kind 1): the token is bound as the query's argument.
public final class a_2 implements Function1 {
  public final String token;

  public final int kind;

  public a_2(String token, int kind) {
    this.token = token;
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object _connection) {
    final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare("UPDATE fcm_tokens SET pushed = 1 WHERE token = ?");
    try {
      _stmt.bindText(1, token);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }
}
