/*
 * Binds an FcmTokenEntity to the parameters of an insert-or-replace statement on the fcm_tokens
 * table; FcmTokenDao_Impl constructs this adapter and keeps it.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

class FcmTokenDao_Impl$1 extends EntityInsertAdapter<FcmTokenEntity> {
  public FcmTokenDao_Impl$1() {
  }

  @Override
  protected final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new autoincrement id. Any other
    // id replaces the row that has that id: id 0 inserts a new row, while id 7 overwrites row 7.
    return "INSERT OR REPLACE INTO `fcm_tokens` (`id`,`token`,`deviceName`,`deviceIdentifier`,`pushed`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  protected final void bind(SQLiteStatement statement, FcmTokenEntity entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getToken() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getToken());
    }
    if (entity.getDeviceName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getDeviceName());
    }
    if (entity.getDeviceIdentifier() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getDeviceIdentifier());
    }
    // SQLite has no boolean type, so pushed is stored as 1 or 0 in an INTEGER column.
    final int _tmp = entity.getPushed() ? 1 : 0;
    statement.bindLong(5, _tmp);
  }
}
