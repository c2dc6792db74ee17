/*
 * Room's concrete MarathonDatabase. It wires up the open delegate in MarathonDatabase_Impl$1, an
 * invalidation tracker over marathon_progress and fcm_tokens, and two lazily built DAOs. Each DAO
 * getter creates its DAO once under this object's lock and returns the same instance afterwards.
 * The DAOs receive this database and run their work through it.
 */
package com.dalvitor.pythiangames.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MarathonDatabase_Impl extends MarathonDatabase {
  /**
   * Volatile, so the unlocked null check in marathonProgressDao() sees a fully constructed DAO.
   */
  public volatile MarathonProgressDao_Impl _marathonProgressDao;

  public volatile FcmTokenDao_Impl _fcmTokenDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // There are no full-text-search shadow tables or views, so both maps are empty and only the
    // two entity tables are tracked.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "marathon_progress","fcm_tokens");
  }

  @Override
  protected final RoomOpenDelegateMarker createOpenDelegate() {
    final RoomOpenDelegateMarker _openDelegate = new MarathonDatabase_Impl$1(this);
    return _openDelegate;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list because neither declares type converters.
    _typeConvertersMap.put(MarathonProgressDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FcmTokenDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  // Lets the open delegate reach the protected tracker setup of RoomDatabase.
  final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final void clearAllTables() {
    // Passing false clears without foreign-key handling, which matches the empty foreign-key sets;
    // both tables are emptied.
    performClear(false, "marathon_progress", "fcm_tokens");
  }

  @Override
  public final MarathonProgressDao marathonProgressDao() {
    // Double-checked locking: once the DAO exists, this fast path skips the lock. The second check
    // under the lock stops two threads that both saw null from each creating a DAO.
    if (_marathonProgressDao != null) {
      return _marathonProgressDao;
    } else {
      synchronized(this) {
        if(_marathonProgressDao == null) {
          _marathonProgressDao = new MarathonProgressDao_Impl(this);
        }
        return _marathonProgressDao;
      }
    }
  }

  @Override
  public final FcmTokenDao fcmTokenDao() {
    if (_fcmTokenDao != null) {
      return _fcmTokenDao;
    } else {
      synchronized(this) {
        if(_fcmTokenDao == null) {
          _fcmTokenDao = new FcmTokenDao_Impl(this);
        }
        return _fcmTokenDao;
      }
    }
  }
}
