/*
 * Copies the app database file to the root of external storage as backup_ plus DB_NAME, then opens
 * a send chooser with that file attached. Each outcome is reported to the user with a short toast.
 * DATABASE_VERSION is only declared here.
 */
package com.daltevan.smartshop.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import timber.log.Timber;

public class DatabaseUtils {

    public static final String DB_NAME = "smartshop_database.db";
    public static final int DATABASE_VERSION = 12;

    public static void copyDatabase(Context context) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                String databasePath = context.getDatabasePath(DB_NAME).getPath();

                // The name has no timestamp and is always backup_smartshop_database.db, so each
                // copy overwrites the previous backup.
                String timeStampPath = String.format("backup_%s", DB_NAME);
                File backupDB = new File(Environment.getExternalStorageDirectory(), timeStampPath);
                File currentDB = new File(databasePath);

                // If the database file does not exist yet, nothing is copied and no toast is
                // shown.
                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // transferFrom copies src.size() bytes into the destination starting at
                        // position 0. Try-with-resources closes both channels before the file is
                        // shared.
                        dst.transferFrom(src, 0, src.size());
                    }
                    // sendDatabaseByEmail rebuilds the path from the external storage directory
                    // and this name, so both calls must use the same name.
                    sendDatabaseByEmail(context, timeStampPath);
                    Toast.makeText(context, "Database successfully copied to sd card", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Database copy failed cant write to sd card", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, including one from FileProvider or from starting the chooser, is
            // shown in a toast and logged instead of being passed on.
            Toast.makeText(context, "Database copy failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Timber.e(e);
        }
    }

    public static void sendDatabaseByEmail(Context context, String timeStampPath) {

        File filelocation = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), timeStampPath);
        // The package name is used as the FileProvider authority. getUriForFile throws if that
        // provider's configuration does not cover the backup file's path.
        Uri path =
                FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), filelocation);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("vnd.android.cursor.dir/email");
        String to[] = {""};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);

        emailIntent.putExtra(Intent.EXTRA_STREAM, path);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Smartshop DB");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "I'm sending you the smartshop db backup");
        // createChooser lets the user pick which app sends the attachment.
        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }
}
