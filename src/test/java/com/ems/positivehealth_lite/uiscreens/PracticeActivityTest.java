/*
 * Drives PracticeActivity, whose endless gallery folds onto a library of four asanas. Selecting an
 * asana sets its title, page and either the favorite icon or the buy button. The favorite icon
 * adds and removes rows in the favorites table, back asks before finishing, and the library parsed
 * into the static asses_all_array keeps document order. The static helpers practiceOn and started
 * are shared with the other screen tests in this package: the first opens Practice on a chosen
 * asana, the second builds the screen the current one started.
 */
package com.ems.positivehealth_lite.uiscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.TextView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;
import com.ems.positivehealth_lite.utilities.FavoriteData;
import com.ems.positivehealth_lite.utilities.YogaLibaryModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    private PracticeActivity practice;

    /** Opens Practice and selects the given asana (0 the first) in its endless gallery. */
    static PracticeActivity practiceOn(int asana) {
        // The gallery starts on a huge position that folds onto the first asana, so adding the
        // asana index to it moves straight to that asana; the selection is handled through the
        // main looper, hence the idle before returning.
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        Gallery gallery = practice.findViewById(R.id.gallery);
        gallery.setSelection(gallery.getSelectedItemPosition() + asana);
        shadowOf(Looper.getMainLooper()).idle();
        return practice;
    }

    /** Builds the screen that {@code from} started last, after checking that it is the expected one. */
    static <T extends Activity> T started(Class<T> screen, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken once; if nothing was started it returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void select(int asana) {
        practice = practiceOn(asana);
    }

    private View view(int id) {
        return practice.findViewById(id);
    }

    @Test
    public void selectingAFreeAsanaShowsItsTitlePageAndFavoriteIcon() {
        // Library position 0 is Trikonasana, a free asana, so the favorite icon shows and buy is
        // hidden.
        select(0);
        assertEquals("Positive Health Lite", ((TextView) view(R.id.heare_text)).getText().toString());
        assertEquals("Trikonasana", ((TextView) view(R.id.galtext)).getText().toString());
        assertEquals("file:///android_asset/asanahtml/trikonasana.html",
                shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(R.id.favdeselect).getVisibility());
        assertEquals(View.GONE, view(R.id.buy_now).getVisibility());
        // getCreatedFromResId tells which drawable the background was loaded from, distinguishing
        // the deselected icon from the selected one.
        assertEquals(R.drawable.fav_deselected,
                shadowOf(view(R.id.favdeselect).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aLockedAsanaShowsBuyAndHidesTheFavoriteIcon() {
        // Index 3, Matsyasana, is locked: buy shows and the favorite icon is gone.
        select(3);
        assertEquals("Matsyasana", ((TextView) view(R.id.galtext)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.buy_now).getVisibility());
        assertEquals(View.GONE, view(R.id.favdeselect).getVisibility());
    }

    @Test
    public void theFavoriteIconAddsTheAsanaAndASecondTapRemovesIt() {
        select(1);
        // The helper opens the same application database the activity writes, so it sees each
        // click's effect.
        YogaDatabaseHelper db = new YogaDatabaseHelper(practice);

        // Index 1 stores Kapalabhati Kriya with image kapalabhathi1, chapter 8 and its xml, video
        // and html names; a second click deletes it again.
        view(R.id.favdeselect).performClick();
        ArrayList<FavoriteData> favorites = db.getFavoriteData();
        assertEquals(1, favorites.size());
        FavoriteData favorite = favorites.get(0);
        assertEquals("kapalabhathi1", favorite.getClipImage());
        assertEquals("Kapalabhati Kriya", favorite.getClipTittle());
        assertEquals(8, favorite.getChaptertNo());
        assertEquals("chapter08.xml", favorite.getChapterXml());
        assertEquals("kapalabhati_kriya.mp4", favorite.getVedioName());
        assertEquals("kapalabhati_kriya.html", favorite.getDescription());
        assertEquals(R.drawable.fav_selected,
                shadowOf(view(R.id.favdeselect).getBackground()).getCreatedFromResId());

        view(R.id.favdeselect).performClick();
        assertTrue(db.getFavoriteData().isEmpty());
        assertEquals(R.drawable.fav_deselected,
                shadowOf(view(R.id.favdeselect).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aStoredFavoriteShowsSelectedWhenItsAsanaIsSelected() {
        select(0);
        view(R.id.favdeselect).performClick();

        // Reopening Practice on the same asana must read the stored favorite and start with the
        // selected icon; the click after that removes the row.
        select(0);
        assertEquals(R.drawable.fav_selected,
                shadowOf(view(R.id.favdeselect).getBackground()).getCreatedFromResId());
        view(R.id.favdeselect).performClick();
        assertTrue(new YogaDatabaseHelper(practice).getFavoriteData().isEmpty());
    }

    @Test
    public void backAsksBeforeQuittingOkFinishesCancelStays() {
        select(0);
        // Back opens a confirm dialog; the negative button leaves Practice running, the positive
        // one finishes it once the looper runs.
        practice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to quit?", shadowOf(quit).getMessage().toString());
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(practice.isFinishing());

        practice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void theLibraryIsParsedInDocumentOrderWithEveryAttribute() {
        select(0);
        // asses_all_array is static and filled when Practice parses its library, so it is read
        // after select(0) has opened the screen.
        ArrayList<YogaLibaryModel> library = PracticeActivity.asses_all_array;
        assertEquals(4, library.size());
        String[] titles = {"Trikonasana", "Kapalabhati Kriya", "Instant Relaxation Technique", "Matsyasana"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], library.get(i).getChapterTitle());
        }
        YogaLibaryModel instant = library.get(2);
        // The chapter id stays the string "10" and the image keeps its .png suffix.
        assertEquals("10", instant.getChapterID());
        assertEquals("instant.mp4", instant.getChapterVideoName());
        assertEquals("irt1.png", instant.getChapterImage());
        assertEquals("chapter10.xml", instant.getChapterConetnt());
        assertEquals("instant.html", instant.getDescription());
    }

    @Test
    public void theEndlessGalleryFoldsEveryPositionOntoTheLibrary() {
        select(0);
        Gallery gallery = (Gallery) view(R.id.gallery);
        // The start position is a multiple of four above one million; getPosition folds by four,
        // so 4 gives 0, 23 gives 3 and Integer.MAX_VALUE - 1 = 2147483646 gives 2.
        assertEquals(0, gallery.getSelectedItemPosition() % 4);
        assertTrue(gallery.getSelectedItemPosition() > 1000000);
        assertEquals(0, practice.image_adap.getPosition(0));
        assertEquals(3, practice.image_adap.getPosition(3));
        assertEquals(0, practice.image_adap.getPosition(4));
        assertEquals(3, practice.image_adap.getPosition(23));
        assertEquals(2, practice.image_adap.getPosition(Integer.MAX_VALUE - 1));
    }
}
