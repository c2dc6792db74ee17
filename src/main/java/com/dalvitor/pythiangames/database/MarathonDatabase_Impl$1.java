/*
 * Tells Room how to build, open and check the marathon_progress and fcm_tokens tables of
 * MarathonDatabase_Impl. A new file gets both tables plus room_master_table, which records the
 * identity hash. Every open starts invalidation tracking. An existing file is checked in
 * onValidateSchema, where each table's expected layout is compared with what is on disk and the
 * first mismatch is reported. The CREATE statements and the TableInfo descriptions state the same
 * schema, so they must change together.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

class MarathonDatabase_Impl$1 extends RoomOpenDelegate {
  public final MarathonDatabase_Impl database;

  public MarathonDatabase_Impl$1(final MarathonDatabase_Impl database) {
    // The first and last strings are schema identity hashes and 2 is the schema version; changing
    // the tables without changing these makes validation reject the stored database.
    super(2, "9ce685002c11bbc20027445b46f8b313", "9f404e95c1ec94077dd1bd65071093ec");
    this.database = database;
  }

  @Override
  public final void createAllTables(final SQLiteConnection connection) {
    // Column order and NOT NULL flags must match the TableInfo built in onValidateSchema(), or validation fails.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `marathon_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventid` INTEGER NOT NULL, `activityid` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `speed` REAL NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `fcm_tokens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceIdentifier` TEXT NOT NULL, `pushed` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The single row with id 42 holds the identity hash that Room compares on later opens; it
    // equals the first hash passed to the constructor.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ce685002c11bbc20027445b46f8b313')");
  }

  @Override
  public final void dropAllTables(final SQLiteConnection connection) {
    // Only the two entity tables are dropped, and room_master_table is left in place.
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `marathon_progress`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fcm_tokens`");
  }

  @Override
  public final void onCreate(final SQLiteConnection connection) {
  }

  @Override
  public final void onOpen(final SQLiteConnection connection) {
    // Sets up the InvalidationTracker created in MarathonDatabase_Impl on this connection, so that
    // it can follow changes to the two tables.
    database.initInvalidationTracker(connection);
  }

  @Override
  public final void onPreMigrate(final SQLiteConnection connection) {
  }

  @Override
  public final void onPostMigrate(final SQLiteConnection connection) {
    // Runs after a migration to remove any leftover full-text-search sync triggers, although
    // neither table here is a full-text-search table.
    DBUtil.dropFtsSyncTriggers(connection);
  }

  @Override
  public final ValidationResult onValidateSchema(final SQLiteConnection connection) {
    final HashMap<String, Column> _columnsMarathonProgress = new HashMap<String, Column>(8);
    // Column arguments are, in order: the name, the type, the NOT NULL flag, the position in the
    // primary key (1 for id, 0 for every other column), the default value and the origin. This
    // makes id the one-column primary key.
    _columnsMarathonProgress.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("eventid", new Column("eventid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("activityid", new Column("activityid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("latitude", new Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("longitude", new Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("distance", new Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsMarathonProgress.put("speed", new Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys or indices are declared, so empty sets are expected. An index added to the
    // table would also have to be added here.
    final HashSet _foreignKeysMarathonProgress = new HashSet(0);
    final HashSet _indicesMarathonProgress = new HashSet(0);
    final TableInfo _infoMarathonProgress = new TableInfo("marathon_progress", _columnsMarathonProgress, _foreignKeysMarathonProgress, _indicesMarathonProgress);
    // Reads the table's actual columns, foreign keys and indices from the open connection.
    final TableInfo _existingMarathonProgress = TableInfo.Companion.read(connection, "marathon_progress");
    // TableInfo equality compares the name, columns, foreign keys and indices, so an extra,
    // missing or retyped column fails validation. The message prints both layouts so the
    // difference can be found.
    if (!_infoMarathonProgress.equals(_existingMarathonProgress)) {
      return new ValidationResult(false, "marathon_progress(com.dalvitor.pythiangames.data.modal.MarathonProgress).\n"
              + " Expected:\n" + _infoMarathonProgress + "\n"
              + " Found:\n" + _existingMarathonProgress);
    }
    final HashMap<String, Column> _columnsFcmTokens = new HashMap<String, Column>(5);
    _columnsFcmTokens.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFcmTokens.put("token", new Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFcmTokens.put("deviceName", new Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFcmTokens.put("deviceIdentifier", new Column("deviceIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFcmTokens.put("pushed", new Column("pushed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet _foreignKeysFcmTokens = new HashSet(0);
    final HashSet _indicesFcmTokens = new HashSet(0);
    final TableInfo _infoFcmTokens = new TableInfo("fcm_tokens", _columnsFcmTokens, _foreignKeysFcmTokens, _indicesFcmTokens);
    final TableInfo _existingFcmTokens = TableInfo.Companion.read(connection, "fcm_tokens");
    // This check is reached only if marathon_progress matched, so at most one mismatch is reported
    // per open.
    if (!_infoFcmTokens.equals(_existingFcmTokens)) {
      return new ValidationResult(false, "fcm_tokens(com.dalvitor.pythiangames.database.FcmTokenEntity).\n"
              + " Expected:\n" + _infoFcmTokens + "\n"
              + " Found:\n" + _existingFcmTokens);
    }
    // Both tables match, so Room accepts the database and no message is needed.
    return new ValidationResult(true, null);
  }
}
