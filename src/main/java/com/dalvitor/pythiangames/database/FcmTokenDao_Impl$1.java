package com.dalvitor.pythiangames.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

class FcmTokenDao_Impl$1 extends EntityInsertAdapter<FcmTokenEntity> {
  public FcmTokenDao_Impl$1() {
  }

  @Override
  public final void a(SQLiteStatement statement, FcmTokenEntity entity) {
    // Indices are one-based and follow the column order of fcm_tokens.
    statement.h(1, entity.id);
    // The table declares these columns NOT NULL, so binding null here makes the insert fail rather
    // than store an empty value.
    if (entity.token == null) {
      statement.k(2);
    } else {
      statement.O(2, entity.token);
    }
    if (entity.deviceName == null) {
      statement.k(3);
    } else {
      statement.O(3, entity.deviceName);
    }
    if (entity.deviceIdentifier == null) {
      statement.k(4);
    } else {
      statement.O(4, entity.deviceIdentifier);
    }
    // SQLite has no boolean type; pushed is stored as 1 or 0 in an INTEGER column.
    final int _tmp = entity.pushed ? 1 : 0;
    statement.h(5, _tmp);
  }
}
