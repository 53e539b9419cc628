/*
 * Database upgrade step that adds a payload_encoding text column to the events table, with NULL in
 * that column for rows that already exist.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class PayloadEncodingMigration implements SchemaManager.Migration {
  @Override
  public void upgrade(SQLiteDatabase db) {
    db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  }
}
