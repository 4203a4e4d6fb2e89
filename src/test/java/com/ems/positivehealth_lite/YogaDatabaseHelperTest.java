/*
 * Exercises YogaDatabaseHelper against the SQLite database of the fresh application Robolectric
 * builds for each test, so every test starts with empty tables. It covers download bookkeeping in
 * Products, the storage choice and favorites. One test writes a Products row straight through
 * YogaDatabaseProvider to reach a state insertData does not produce. Another calls the provider's
 * onUpgrade directly and then reads every table back through the helper.
 */
package com.ems.positivehealth_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YogaDatabaseHelperTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own helper.
     */
    private final YogaDatabaseHelper db = new YogaDatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Inserts one favorite for the given image with all other columns fixed; calling it twice with
     * one image shows that duplicates are kept.
     */
    private void favorite(String image) {
        db.insertInFavorite(image, "Trikonasana", 1, "chapter01.xml", "trikonasana.mp4", "5:55", "6:30",
                "trikonasana.html", 1);
    }

    @Test
    public void insertDataRecordsADownloadAndKeepsTheFirstRowOfAProduct() {
        assertFalse(db.isDownloaded("trikonasana"));
        db.insertData(1, "trikonasana.enc", "v1", 100, "trikonasana");
        assertTrue(db.isDownloaded("trikonasana"));

        // Same productId as the row above but another name: it is not recorded as a download and
        // the count stays 1, so the first row of a product wins.
        db.insertData(1, "instant.enc", "v2", 200, "instant");
        assertFalse(db.isDownloaded("instant"));
        assertTrue(db.isDownloaded("trikonasana"));
        assertEquals(1, db.getDownloadCount());
    }

    @Test
    public void updateDataChangesARowOnlyWhenProductVideoIdAndEncryptedVideoAllMatch() {
        db.insertData(1, "trikonasana.enc", "v1", 100, "trikonasana");
        // Each of these three calls differs from the stored row in exactly one of productId,
        // videoId and encryptedVideo, and none of them may rename it.
        db.updateData(2, "v1", "trikonasana.enc", "wrong product");
        db.updateData(1, "v2", "trikonasana.enc", "wrong video id");
        db.updateData(1, "v1", "instant.enc", "wrong encrypted video");
        assertTrue(db.isDownloaded("trikonasana"));

        db.updateData(1, "v1", "trikonasana.enc", "renamed");
        assertTrue(db.isDownloaded("renamed"));
        assertFalse(db.isDownloaded("trikonasana"));
    }

    @Test
    public void getDownloadCountCountsOnlyDownloadedRows() {
        assertEquals(0, db.getDownloadCount());
        db.insertData(1, "trikonasana.enc", "v1", 100, "trikonasana");
        db.insertData(2, "instant.enc", "v2", 200, "instant");
        // A Products row written with only these five columns, bypassing insertData, stands for a
        // product whose download was not recorded, and getDownloadCount must skip it.
        ContentValues pending = new ContentValues();
        pending.put("productId", 3);
        pending.put("videoName", "matsyasana");
        pending.put("encryptedVideo", "matsyasana.enc");
        pending.put("videoId", "v3");
        pending.put("encryptedVideoSize", 300);
        new YogaDatabaseProvider(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("Products", null, pending);

        assertEquals(2, db.getDownloadCount());
        assertFalse(db.isDownloaded("matsyasana"));
    }

    @Test
    public void theFirstStorageChoiceStaysAndAnSdCardReadsOne() {
        // With nothing stored getStorage reads 0; chooseStorage(1, 0) then reads 1, and the later
        // chooseStorage(0, 1) does not replace it.
        assertEquals(0, db.getStorage());
        db.chooseStorage(1, 0);
        assertEquals(1, db.getStorage());
        db.chooseStorage(0, 1);
        assertEquals(1, db.getStorage());
    }

    @Test
    public void anInternalStorageChoiceReadsTwo() {
        db.chooseStorage(0, 1);
        assertEquals(2, db.getStorage());
    }

    @Test
    public void favoritesAllowDuplicatesAndDeleteRemovesEveryRowOfThatImage() {
        assertFalse(db.isSelected("trikonasana1"));
        favorite("trikonasana1");
        favorite("trikonasana1");
        favorite("irt1");
        assertEquals(3, db.getFavoriteData().size());
        assertTrue(db.isSelected("trikonasana1"));

        db.deleteFromFavorite("trikonasana1");
        assertFalse(db.isSelected("trikonasana1"));
        assertEquals(1, db.getFavoriteData().size());
        assertEquals("irt1", db.getFavoriteData().get(0).getClipImage());
    }

    @Test
    public void closingTheHelperItselfLeavesTheDataInPlace() {
        favorite("irt1");
        // A read made after close must still find the favorite written before it.
        db.close();
        assertTrue(db.isSelected("irt1"));
    }

    @Test
    public void anUpgradeDropsEveryTableAndCreatesItAgain() {
        favorite("irt1");
        db.chooseStorage(1, 0);
        db.insertData(1, "trikonasana.enc", "v1", 100, "trikonasana");
        YogaDatabaseProvider provider = new YogaDatabaseProvider(RuntimeEnvironment.getApplication());
        // Runs the upgrade from version 1 to 2 on the provider's writable database; afterwards
        // every table reads empty, and the last insert and lookup show it is usable again.
        provider.onUpgrade(provider.getWritableDatabase(), 1, 2);

        assertEquals(0, db.getFavoriteData().size());
        assertEquals(0, db.getStorage());
        assertEquals(0, db.getDownloadCount());
        favorite("irt1");
        assertTrue(db.isSelected("irt1"));
    }
}
