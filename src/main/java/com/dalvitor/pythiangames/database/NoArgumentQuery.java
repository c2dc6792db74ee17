/*
 * Runs one fixed SQL statement on a Room SQLite connection, picked by kind. The choices are: reset
 * pushed on the newest token row, read all token rows newest first, read the newest unpushed
 * token, read the newest token, read all progress rows oldest first, or delete all progress. Token
 * reads map rows to FcmTokenEntity; progress reads map them to MarathonProgress through
 * ProgressByEventQuery.readRows. Writes return Unit.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.dalvitor.pythiangames.data.modal.MarathonProgress;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Query bodies of the DAO methods without arguments, chosen by kind; the SQL is the DAOs' @Query.
public final class NoArgumentQuery implements Function1 {
  /**
   * Values 20 to 24 pick a query; any other value falls through to the delete branch.
   */
  public final int kind;

  public NoArgumentQuery(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object _connection) {
    final SQLiteConnection connection = (SQLiteConnection) _connection;
    switch (kind) {
      case 20:
        // Only the row with the highest id is reset to unpushed; on an empty table the subquery
        // finds nothing and no row changes.
        return execute(connection, "UPDATE fcm_tokens SET pushed = 0 WHERE id = (SELECT id FROM fcm_tokens ORDER BY id DESC LIMIT 1)");
      case 21:
        return tokens(connection, "SELECT * FROM fcm_tokens ORDER BY id DESC");
      case 22:
        // LIMIT 1 still yields a list, which first turns into one row, or into null when no
        // unpushed token exists.
        return first(tokens(connection, "SELECT * FROM fcm_tokens WHERE pushed = 0 ORDER BY id DESC LIMIT 1"));
      case 23:
        return first(tokens(connection, "SELECT * FROM fcm_tokens ORDER BY id DESC LIMIT 1"));
      case 24:
        // Ordered by timestamp ascending, so the oldest recorded progress comes first.
        return progress(connection, "SELECT * FROM marathon_progress ORDER BY timestamp ASC");
      default:
        // Also reached for any unlisted kind.
        return execute(connection, "DELETE FROM marathon_progress");
    }
  }

  /**
   * Null stands for no rows, so these single-row queries have a nullable result.
   */
  private static Object first(final List<FcmTokenEntity> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  private static Unit execute(final SQLiteConnection connection, final String sql) {
    final SQLiteStatement _stmt = connection.prepare(sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static List<FcmTokenEntity> tokens(final SQLiteConnection connection, final String sql) {
    final SQLiteStatement _stmt = connection.prepare(sql);
    try {
      // Column positions are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _token = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
      final int _deviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
      final int _deviceIdentifier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceIdentifier");
      final int _pushed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushed");
      final List<FcmTokenEntity> _result = new ArrayList<FcmTokenEntity>();
      // step() returns true while a row is ready, so the loop reads every row the query returns.
      while (_stmt.step()) {
        // The id is read as a long and narrowed to int; pushed counts as true for any non-zero
        // value.
        _result.add(new FcmTokenEntity((int) _stmt.getLong(_id), _stmt.getText(_token), _stmt.getText(_deviceName),
            _stmt.getText(_deviceIdentifier), _stmt.getLong(_pushed) != 0));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<MarathonProgress> progress(final SQLiteConnection connection, final String sql) {
    final SQLiteStatement _stmt = connection.prepare(sql);
    try {
      return ProgressByEventQuery.readRows(_stmt);
    } finally {
      _stmt.close();
    }
  }
}
