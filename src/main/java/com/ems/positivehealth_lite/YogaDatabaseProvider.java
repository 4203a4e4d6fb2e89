/*
 * Defines the SQLite schema for the database file Yoga.db at version 1, and the column-name
 * constants that YogaDatabaseHelper uses in its queries. SQLiteOpenHelper calls onCreate when the
 * file does not yet exist, creating the Products, Favorite and Storage tables in one pass.
 * onUpgrade discards all three tables and rebuilds them, so raising DATABASE_VERSION erases saved
 * downloads, favourites and the storage choice.
 */
package com.ems.positivehealth_lite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class YogaDatabaseProvider extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String CH_VIDEO_NAME = "videoName";
    public static final String IS_SELECTED = "isSelected";
    public static final String CH_XML_NAME = "chapterXmlName";
    public static final String CHAPTER_NO = "chapterNo";
    public static final String CLIP_IMAGE = "clipImage";
    public static final String CLIP_TITTLE = "clipTittle";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String DESCRIPTION = "description";
    /**
     * The constant name's casing differs, but the stored column is the lowercase isdownloaded, and
     * raw queries in the helper use that exact spelling.
     */
    public static final String Is_DOWNLOADED = "isdownloaded";
    public static final String EN_VIDEO_SIZE = "encryptedVideoSize";
    /**
     * The Products primary key is productId, and rows start with isdownloaded 0 unless the insert
     * sets it.
     */
    private static final String PRODUCTS_TABLE = "CREATE TABLE Products(productId INTEGER PRIMARY KEY,videoName TEXT,encryptedVideo TEXT NOT NULL,videoId TEXT NOT NULL,isdownloaded INTEGER DEFAULT 0,encryptedVideoSize INTEGER NOT NULL)";
    /**
     * No primary key here, so the same clip can be stored more than once, and every column except
     * isSelected must be supplied.
     */
    private static final String FAVORITES_TABLE = "CREATE TABLE Favorite(clipImage TEXT NOT NULL,clipTittle TEXT NOT NULL,chapterNo INTEGER NOT NULL,chapterXmlName TEXT NOT NULL,videoName TEXT NOT NULL,startTime TEXT NOT NULL,endTime TEXT NOT NULL,description TEXT NOT NULL,isSelected INTEGER DEFAULT 0)";
    /**
     * StorageId and PRODUCT_ID both name a productId column, one in Storage and one in Products.
     */
    public static final String StorageId = "productId";
    public static final String SdCard = "sdCard";
    public static final String Internal = "internal";
    public static final String PRODUCT_ID = "productId";
    public static final String VIDEONAME = "videoName";
    public static final String ENCRYPTED_VIDEO = "encryptedVideo";
    public static final String VIDEOID = "videoId";
    public static final String DATABASE_NAME = "Yoga.db";
    private static final String STORAGE_TABLE = "CREATE TABLE Storage(productId INTEGER PRIMARY KEY,sdCard INTEGER NOT NULL,internal INTEGER NOT NULL)";

    public YogaDatabaseProvider(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PRODUCTS_TABLE);
        db.execSQL(FAVORITES_TABLE);
        db.execSQL(STORAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop order does not matter because no table references another.
        db.execSQL("DROP TABLE IF EXISTS Products");
        db.execSQL("DROP TABLE IF EXISTS Favorite");
        db.execSQL("DROP TABLE IF EXISTS Storage");
        onCreate(db);
    }
}
