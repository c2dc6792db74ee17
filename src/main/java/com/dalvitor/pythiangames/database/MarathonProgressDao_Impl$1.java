/*
 * Binds a MarathonProgress to the parameters of an insert-or-replace statement on
 * marathon_progress; MarathonProgressDao_Impl constructs this adapter and keeps it.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.dalvitor.pythiangames.data.modal.MarathonProgress;

class MarathonProgressDao_Impl$1 extends EntityInsertAdapter<MarathonProgress> {
  public MarathonProgressDao_Impl$1() {
  }

  @Override
  protected final String createQuery() {
    // nullif(?, 0) makes id 0 insert a new row with a generated id, while a nonzero id replaces
    // the existing row with that id.
    return "INSERT OR REPLACE INTO `marathon_progress` (`id`,`eventid`,`activityid`,`latitude`,`longitude`,`timestamp`,`distance`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  protected final void bind(SQLiteStatement statement, MarathonProgress entity) {
    // Parameters are 1-based and follow the order of the column list. All values are primitives
    // and every column is NOT NULL, so nothing is bound as null.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getEventid());
    statement.bindLong(3, entity.getActivityid());
    statement.bindDouble(4, entity.getLatitude());
    statement.bindDouble(5, entity.getLongitude());
    statement.bindLong(6, entity.getTimestamp());
    statement.bindLong(7, entity.getDistance());
    statement.bindDouble(8, entity.getSpeed());
  }
}
