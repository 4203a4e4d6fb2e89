/*
 * Covers the screens reached from Practice's buttons: theory (TheroyActivity), favorites
 * (CustomizedActivity), and the help and about pages of YogaShowHtml opened from the more menu.
 * Each test first marks favorites through Practice's own icon so the screens read a real favorites
 * table. It then taps a button, builds the started screen with PracticeActivityTest.started, and
 * checks its content or that it finished. With no favorites stored, each favorite button shows a
 * dialog and starts nothing.
 */
package com.ems.positivehealth_lite.uiscreens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;
import com.ems.positivehealth_lite.utilities.YogaChaptersVideo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class TheoryFavoritesAndMenuTest {

    private PracticeActivity practice;

    /** Opens Practice and taps the favorite icon of each of the given asanas. */
    private void practiceWithFavorites(int... asanas) {
        // Opens on the first asana and keeps its gallery position; each asana index is added to
        // it, and the selection is put back at the end so later checks start on Trikonasana.
        practice = PracticeActivityTest.practiceOn(0);
        Gallery gallery = practice.findViewById(R.id.gallery);
        int first = gallery.getSelectedItemPosition();
        for (int asana : asanas) {
            gallery.setSelection(first + asana);
            shadowOf(Looper.getMainLooper()).idle();
            // The idle before each click lets Practice apply the new selection first, so the click
            // stores the asana just selected.
            practice.findViewById(R.id.favdeselect).performClick();
        }
        gallery.setSelection(first);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the button and returns the screen it started, failing if another class was started.
     */
    private static <T extends Activity> T tap(Activity from, int button, Class<T> opens) {
        from.findViewById(button).performClick();
        return PracticeActivityTest.started(opens, from);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String url(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }

    /**
     * The dialog must be showing with the no-favorites message, and the screen must have started
     * nothing.
     */
    private static void assertNoFavoritesDialog(Activity screen) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Favorites are available.", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Clicks the more button and then the given item of the menu it shows. */
    private static void menu(Activity screen, int item) {
        // The item is delivered by calling the popup's item listener with the menu item found by
        // id.
        screen.findViewById(R.id.more_btn).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void theoryShowsItsPageAndWithoutFavoritesSaysSo() {
        practiceWithFavorites();
        TheroyActivity theory = tap(practice, R.id.theory_btn, TheroyActivity.class);
        assertEquals("file:///android_asset/theory.html", url(theory, R.id.theoryview));

        // Without favorites theory stays open under the dialog, while the practice button finishes
        // it.
        theory.findViewById(R.id.favorite_btn).performClick();
        assertNoFavoritesDialog(theory);
        assertFalse(theory.isFinishing());

        theory.findViewById(R.id.practice_btn).performClick();
        assertTrue(theory.isFinishing());
    }

    @Test
    public void theoryOpensTheStoredFavorites() {
        practiceWithFavorites(0);
        TheroyActivity theory = tap(practice, R.id.theory_btn, TheroyActivity.class);
        // With one favorite stored, theory's favorite button opens favorites and finishes theory.
        tap(theory, R.id.favorite_btn, CustomizedActivity.class);
        assertTrue(theory.isFinishing());
    }

    @Test
    public void withoutFavoritesPracticeShowsTheDialogInsteadOfFavorites() {
        practiceWithFavorites();
        practice.findViewById(R.id.favorite_btn).performClick();
        assertNoFavoritesDialog(practice);
    }

    @Test
    public void favoritesShowSelectPlayAndRemoveTheStoredAsanas() {
        // Favorites for asanas 0 and 2 give a gallery of two in storage order: Trikonasana, then
        // Instant Relaxation Technique.
        practiceWithFavorites(0, 2);
        CustomizedActivity favorites = tap(practice, R.id.favorite_btn, CustomizedActivity.class);
        Gallery gallery = favorites.findViewById(R.id.gallery);
        assertEquals("Favorites", text(favorites, R.id.heare_text));
        assertEquals(2, gallery.getCount());

        gallery.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Instant Relaxation Technique", text(favorites, R.id.galtext));
        assertEquals("file:///android_asset/asanahtml/instant.html", url(favorites, R.id.webview));

        // Tapping the selected favorite plays its chapter video through YogaChaptersVideo.
        gallery.performItemClick(gallery.getSelectedView(), 1, 1);
        Intent play = shadowOf(favorites).getNextStartedActivity();
        assertEquals(YogaChaptersVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("instant.mp4", play.getStringExtra("ChaptersVideoName"));

        // Removing the selected favorite shrinks the gallery and moves to the one left; removing
        // that last one empties the table and finishes the screen.
        favorites.findViewById(R.id.favdeselect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new YogaDatabaseHelper(favorites).getFavoriteData().size());
        assertEquals(1, gallery.getCount());
        assertEquals("Trikonasana", text(favorites, R.id.galtext));
        assertFalse(favorites.isFinishing());

        favorites.findViewById(R.id.favdeselect).performClick();
        assertTrue(new YogaDatabaseHelper(favorites).getFavoriteData().isEmpty());
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void favoritesStepsAndTheoryButtonsCarryTheSelectedFavorite() {
        practiceWithFavorites(1);
        CustomizedActivity favorites = tap(practice, R.id.favorite_btn, CustomizedActivity.class);
        // Steps opened from favorites get the selected favorite's chapter, here Kapalabhati Kriya
        // with two clips, and favorites finish.
        StpesActivity steps = tap(favorites, R.id.step_btn, StpesActivity.class);
        assertTrue(favorites.isFinishing());
        assertEquals("Kapalabhati Kriya", text(steps, R.id.heare_text));
        assertEquals(2, ((Gallery) steps.findViewById(R.id.gallery)).getCount());

        // The favorite button on Practice opens a new favorites screen; theory started from it
        // carries the favorite count, 1, as FavoriteListsize.
        favorites = tap(practice, R.id.favorite_btn, CustomizedActivity.class);
        TheroyActivity theory = tap(favorites, R.id.theory_btn, TheroyActivity.class);
        assertEquals(1, theory.getIntent().getIntExtra("FavoriteListsize", 0));
    }

    @Test
    public void favoritesStartedWithNoneStoredHideTheGallery() {
        // Started directly with no favorites stored, the gallery layout is hidden.
        CustomizedActivity favorites = Robolectric.setupActivity(CustomizedActivity.class);
        assertEquals(View.GONE, favorites.findViewById(R.id.image_layout).getVisibility());
    }

    @Test
    public void theMoreMenuOfEachScreenOpensHelp() {
        practiceWithFavorites(0);
        // Steps read the xmlname and titlename extras during setup, so it is built directly with
        // chapter01 and its title.
        Intent toSteps = new Intent().putExtra("xmlname", "chapter01.xml").putExtra("titlename", "Trikonasana");
        Activity[] screens = {practice,
                Robolectric.buildActivity(StpesActivity.class, toSteps).setup().get(),
                Robolectric.setupActivity(CustomizedActivity.class)};
        for (Activity screen : screens) {
            // Item btn1 must start YogaShowHtml with htmlnumber help on each of the three screens.
            menu(screen, R.id.btn1);
            Intent help = shadowOf(screen).getNextStartedActivity();
            assertEquals(YogaShowHtml.class.getName(), help.getComponent().getClassName());
            assertEquals("help", help.getStringExtra("htmlnumber"));
        }
    }

    @Test
    public void helpSwitchesToAboutInPlaceAndFeedbackSendsAMail() {
        practiceWithFavorites();
        menu(practice, R.id.btn1);
        YogaShowHtml page = PracticeActivityTest.started(YogaShowHtml.class, practice);
        assertEquals("Help", text(page, R.id.heare_text));
        assertEquals("file:///android_asset/help.html", url(page, R.id.indexwebview));

        // btn2 switches the same page to about without starting anything; btn3 wraps a send intent
        // carrying the feedback address in a chooser.
        menu(page, R.id.btn2);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("About", text(page, R.id.heare_text));
        assertEquals("file:///android_asset/about.html", url(page, R.id.indexwebview));

        menu(page, R.id.btn3);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void helpPageButtonsLeaveForPracticeTheoryOrFavorites() {
        practiceWithFavorites();
        Intent help = new Intent().putExtra("htmlnumber", "help");
        YogaShowHtml page = Robolectric.buildActivity(YogaShowHtml.class, help).setup().get();
        // With no favorites the help page's favorite button shows the dialog; theory and practice
        // buttons finish the page.
        page.findViewById(R.id.favorite_btn).performClick();
        assertNoFavoritesDialog(page);

        tap(page, R.id.theory_btn, TheroyActivity.class);
        assertTrue(page.isFinishing());

        // The first page finished when theory opened, so a new one is built for the practice
        // button.
        page = Robolectric.buildActivity(YogaShowHtml.class, help).setup().get();
        page.findViewById(R.id.practice_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theHelpAndAboutPagesCloseThroughTheirDemoScript() throws IOException {
        practiceWithFavorites();
        for (int item : new int[] {R.id.btn1, R.id.btn2}) {
            menu(practice, item);
            YogaShowHtml page = PracticeActivityTest.started(YogaShowHtml.class, practice);
            // The asset named by htmlnumber plus .html must call demo.starTActivity(), and calling
            // the interface registered as demo must finish the page.
            try (InputStream html = page.getAssets().open(page.getIntent().getStringExtra("htmlnumber") + ".html")) {
                assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("demo.starTActivity()"));
            }
            WebView webView = page.findViewById(R.id.indexwebview);
            ((YogaShowHtml.DemoJavaScriptInterface) shadowOf(webView).getJavascriptInterface("demo")).starTActivity();
            assertTrue(page.isFinishing());
        }
    }
}
