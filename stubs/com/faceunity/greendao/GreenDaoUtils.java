// Stand-in for the FaceUnity demo module's GreenDaoUtils (greenDAO database set-up; not served by
// any registry): opens (creating it if need be) the module's SQLite database. The app reads nothing
// from it, so it holds no tables.
package com.faceunity.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GreenDaoUtils {
    public static final String DATABASE_NAME = "faceunity.db";

    private static SQLiteOpenHelper helper;

    public static synchronized void initGreenDao(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }
}
