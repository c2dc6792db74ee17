package com.dalvitor.pythiangames.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.dalvitor.pythiangames.data.modal.MarathonProgress;

class MarathonProgressDao_Impl$1 extends EntityInsertAdapter<MarathonProgress> {
  public MarathonProgressDao_Impl$1() {
  }

  @Override
  public final void a(SQLiteStatement statement, MarathonProgress entity) {
    // Binding id too means a row with an existing id is handled by the insert statement's conflict
    // rule instead of getting a new id.
    statement.h(1, entity.getId());
    statement.h(2, entity.getEventid());
    statement.h(3, entity.getActivityid());
    // Doubles take the value first and the index second, the reverse of the integer binder.
    statement.j(entity.getLatitude(), 4);
    statement.j(entity.getLongitude(), 5);
    statement.h(6, entity.getTimestamp());
    statement.h(7, entity.getDistance());
    statement.j(entity.getSpeed(), 8);
  }
}
