/*
 * Runs one of two statements, both filtered by event id, against a SQLiteConnection, as the
 * function MarathonProgressDao_Impl hands to Room. invoke prepares the statement, binds eventId as
 * its only parameter and runs it, then closes it in a finally block on both paths. readRows is
 * public and static, and it turns the rows of any statement with the marathon_progress columns
 * into MarathonProgress objects.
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

// Kind 0 deletes the event's progress rows, any other kind selects them.
public final class ProgressByEventQuery implements Function1 {
  public final int kind;

  public final int eventId;

  public ProgressByEventQuery(int eventId, int kind) {
    this.kind = kind;
    this.eventId = eventId;
  }

  @Override
  public final Object invoke(final Object _connection) {
    switch (kind) {
      case 0: {
        // eventId is bound as a parameter instead of being pasted into the SQL.
        final String _sql = "DELETE FROM marathon_progress WHERE eventid = ?";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, eventId);
          // A single step runs the DELETE, and Unit is returned because the caller expects no
          // value.
          _stmt.step();
          return Unit.INSTANCE;
        } finally {
          // Closing in finally releases the statement even if binding or stepping throws.
          _stmt.close();
        }
      }
      default: {
        // Ascending timestamp order returns an event's points oldest first.
        final String _sql = "SELECT * FROM marathon_progress WHERE eventid = ? ORDER BY timestamp ASC";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, eventId);
          return readRows(_stmt);
        } finally {
          _stmt.close();
        }
      }
    }
  }

  /** Reads every row the statement steps through as a MarathonProgress. */
  public static List<MarathonProgress> readRows(final SQLiteStatement _stmt) {
    // Columns are looked up by name once, before the loop, so the column order of SELECT * does
    // not matter; a missing column throws.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfEventid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventid");
    final int _columnIndexOfActivityid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activityid");
    final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
    final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
    final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
    final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
    final List<MarathonProgress> _result = new ArrayList<MarathonProgress>();
    // step() returns false once the rows run out, so no matching rows yields an empty list, not
    // null.
    while (_stmt.step()) {
      final MarathonProgress _item;
      final int _tmpId;
      // SQLite integers are 64-bit, and the cast to int keeps only the low 32 bits; for example, a
      // stored 4294967297 (2^32 + 1) reads back as 1. The same applies to eventid, activityid and
      // distance.
      _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
      final int _tmpEventid;
      _tmpEventid = (int) (_stmt.getLong(_columnIndexOfEventid));
      final int _tmpActivityid;
      _tmpActivityid = (int) (_stmt.getLong(_columnIndexOfActivityid));
      final double _tmpLatitude;
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      final double _tmpLongitude;
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      final long _tmpTimestamp;
      // timestamp stays a long, so it is read without narrowing.
      _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
      final int _tmpDistance;
      _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
      final float _tmpSpeed;
      // speed is stored as REAL (a double) but read into a float, which keeps about seven
      // significant digits.
      _tmpSpeed = (float) (_stmt.getDouble(_columnIndexOfSpeed));
      _item = new MarathonProgress(_tmpId,_tmpEventid,_tmpActivityid,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpDistance,_tmpSpeed);
      _result.add(_item);
    }
    return _result;
  }
}
