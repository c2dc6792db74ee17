/*
 * An empty class with only a no-argument constructor and no members.
 */
package com.dalvitor.pythiangames.database

class MarathonDatabaseInstance()
