/*
 * Stores and reads the app's local records in an SQLite database opened through
 * YogaDatabaseProvider: downloaded video products, favourite clips, and a single storage choice
 * between SD card and internal memory. Each public method gets the database from the provider,
 * runs one insert, update, delete or query, closes any cursor, and then closes the database, so no
 * connection is held between calls. Callers need no set-up beyond the constructor, because the
 * provider creates the tables on first access.
 */
package com.ems.positivehealth_lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ems.positivehealth_lite.utilities.FavoriteData;

import java.util.ArrayList;

/**
 * Column names come from YogaDatabaseProvider constants, but a few ("videoName", "endTime",
 * "description") are written as literals and must be kept in step with the table definitions
 * there.
 */
public class YogaDatabaseHelper {
    private SQLiteDatabase db;
    public Context mContext;
    YogaDatabaseProvider dataprovider;

    public YogaDatabaseHelper(Context context) {
        this.mContext = context;
        this.dataprovider = new YogaDatabaseProvider(this.mContext);
    }

    /**
     * The new row is always marked downloaded (isdownloaded 1), so every product added here counts
     * in getDownloadCount and makes isDownloaded true for its videoName.
     */
    public void insertData(int productId, String enVideo, String videoId, int enVSize, String videoName) {
        Log.i("Db Helper", "Inside  insertData");
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(YogaDatabaseProvider.PRODUCT_ID, productId);
        contentValues.put("videoName", videoName);
        contentValues.put(YogaDatabaseProvider.ENCRYPTED_VIDEO, enVideo);
        contentValues.put(YogaDatabaseProvider.VIDEOID, videoId);
        contentValues.put(YogaDatabaseProvider.Is_DOWNLOADED, 1);
        contentValues.put(YogaDatabaseProvider.EN_VIDEO_SIZE, enVSize);
        // productId is the Products primary key; SQLiteDatabase.insert returns -1 rather than
        // throwing when the id already exists, so the earlier row is kept unchanged.
        db.insert("Products", null, contentValues);
        Log.i("Yoga DatabaseHelper", "Data Inserted Successfully");
        close(db);
    }

    /**
     * A row changes only when productId, videoId and encryptedVideo all match; it is then flagged
     * downloaded and given the new videoName.
     */
    public void updateData(int productId, String videoId, String enVideoName, String VideoName) {
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        String[] whereArgs = {String.valueOf(productId), videoId, enVideoName};
        ContentValues args = new ContentValues();
        args.put(YogaDatabaseProvider.Is_DOWNLOADED, 1);
        args.put("videoName", VideoName);
        // k is the number of rows changed: 0 when nothing matches, and at most 1, because
        // productId is the primary key.
        int k = db.update("Products", args, "productId=? AND videoId=? AND encryptedVideo = ?", whereArgs);
        Log.i("Yoga DatabaseHelper", "Data updated Successfully ... " + k);
        close(db);
    }

    public void chooseStorage(int sd, int internal) {
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        Log.i("chooseStorage..", "Object value...  ==  " + this.dataprovider);
        ContentValues cv = new ContentValues();
        // The key is always 0, so Storage holds at most one row and the first choice saved stays
        // in place; a later insert with the same key returns -1 and changes nothing.
        cv.put(YogaDatabaseProvider.StorageId, 0);
        cv.put(YogaDatabaseProvider.SdCard, sd);
        cv.put(YogaDatabaseProvider.Internal, internal);
        db.insert("Storage", null, cv);
        close(db);
    }

    /**
     * Returns 1 when the saved sdCard value is 1, 2 for any other saved value, and 0 when no
     * choice has been saved. For example, after chooseStorage(0, 1) this returns 2.
     */
    public int getStorage() {
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        int i = 0;
        Log.i("getStorage ..", "Object value...  ==  " + this.dataprovider);
        Cursor c = db.rawQuery("SELECT sdCard FROM Storage", null);
        if (c != null) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    if (c.getInt(c.getColumnIndex(YogaDatabaseProvider.SdCard)) == 1) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (!c.isClosed()) {
            c.close();
        }
        close(db);
        return i;
    }

    public void insertInFavorite(String clipImageName, String clipTittleName, int chapterNo, String chapterXmlName, String vedioName, String startTime, String endTime, String description, int isSelected) {
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(YogaDatabaseProvider.CLIP_IMAGE, clipImageName);
        cv.put(YogaDatabaseProvider.CLIP_TITTLE, clipTittleName);
        cv.put(YogaDatabaseProvider.CHAPTER_NO, chapterNo);
        cv.put(YogaDatabaseProvider.CH_XML_NAME, chapterXmlName);
        cv.put("videoName", vedioName);
        cv.put(YogaDatabaseProvider.START_TIME, startTime);
        cv.put("endTime", endTime);
        cv.put("description", description);
        cv.put(YogaDatabaseProvider.IS_SELECTED, isSelected);
        db.insert("Favorite", null, cv);
        close(db);
    }

    public void deleteFromFavorite(String ClipImageName) {
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        // Favorite has no key, so this removes every row that shares the clip image name, not just
        // one.
        db.delete("Favorite", "clipImage=?", new String[]{String.valueOf(ClipImageName)});
        close(db);
    }

    /**
     * Reads only the first Products row with this videoName and returns true only if its
     * isdownloaded value is 1; an unknown name gives false.
     */
    public boolean isDownloaded(String videoName) {
        boolean flag = false;
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT isdownloaded FROM Products WHERE videoName=? ", new String[]{String.valueOf(videoName)});
        if (c != null) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    if (c.getInt(c.getColumnIndex(YogaDatabaseProvider.Is_DOWNLOADED)) == 1) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
            } else {
                flag = false;
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        close(db);
        return flag;
    }

    /**
     * Returns an empty list when Favorite has no rows; otherwise it returns one FavoriteData per
     * row, in the order the cursor yields them.
     */
    public ArrayList<FavoriteData> getFavoriteData() {
        ArrayList<FavoriteData> favoritedata = new ArrayList<>();
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT clipImage,clipTittle,chapterNo,chapterXmlName,videoName,startTime,endTime,description,isSelected FROM Favorite", null);
        if (c != null) {
            int count = c.getCount();
            if (count > 0) {
                while (c.moveToNext()) {
                    FavoriteData fb = new FavoriteData();
                    // Values are read by position, so indexes 0 to 8 must follow the column order
                    // of the SELECT above.
                    fb.setClipImage(c.getString(0));
                    fb.setClipTittle(c.getString(1));
                    // The INTEGER columns are fetched as text and parsed back; SQLite returns an
                    // integer value such as 3 as the string "3".
                    fb.setChaptertNo(Integer.parseInt(c.getString(2)));
                    fb.setChapterXml(c.getString(3));
                    fb.setVedioName(c.getString(4));
                    fb.setStartTime(c.getString(5));
                    fb.setEndTime(c.getString(6));
                    fb.setDescription(c.getString(7));
                    fb.setIsSelected(Integer.parseInt(c.getString(8)));
                    favoritedata.add(fb);
                }
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        close(db);
        return favoritedata;
    }

    /**
     * Counts every Products row whose isdownloaded is 1; rows are not grouped, so the result
     * equals the number of such products.
     */
    public int getDownloadCount() {
        Log.i("getDownloadCount.....", "Object value==  " + this.dataprovider);
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT videoName FROM Products WHERE isdownloaded=1", null);
        int i = 0;
        if (c != null) {
            i = c.getCount();
            Log.i("getDownloadCount ", "getCount = " + c.getCount());
        } else {
            Log.i("getDownloadCount ", "Cursor = " + c);
        }
        if (!c.isClosed()) {
            c.close();
        }
        close(db);
        return i;
    }

    /**
     * As with isDownloaded, only the first Favorite row with this clipImage decides the result,
     * and true means its isSelected value is 1.
     */
    public boolean isSelected(String ClipImageName) {
        boolean flag = false;
        SQLiteDatabase db = this.dataprovider.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT isSelected FROM Favorite WHERE clipImage=? ", new String[]{String.valueOf(ClipImageName)});
        if (c != null) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    if (c.getInt(c.getColumnIndex(YogaDatabaseProvider.IS_SELECTED)) == 1) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
            } else {
                flag = false;
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        close(db);
        return flag;
    }

    /**
     * Every query and write method above ends here, so the next call has to open the database
     * again through the provider.
     */
    public void close(SQLiteDatabase db) {
        if (db.isOpen()) {
            db.close();
        }
    }

    public void close() {
        if (this.db != null && this.db.isOpen()) {
            this.db.close();
        }
    }
}
