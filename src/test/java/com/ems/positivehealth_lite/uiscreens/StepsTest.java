/*
 * Tests the Steps screen (StpesActivity) opened by Practice's step button, its clip gallery, the
 * clip video screen YogaClipsVideo and the chapter XML parser on the application. A free asana
 * opens Steps with one gallery item per clip of its chapter, while a locked one shows a buy dialog
 * instead. Tapping a clip starts the chapter video at the clip's start time. The parser is checked
 * on a small inline document and on every chapter resource the library names.
 */
package com.ems.positivehealth_lite.uiscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.VideoView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.utilities.PhotoRecipeClipModel;
import com.ems.positivehealth_lite.utilities.YogaLibaryModel;
import com.ems.positivehealth_lite.utilities.YogaVyasaApplication;
import com.ems.positivehealth_lite.utilities.YogaVyasaChapterModel;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    private PracticeActivity practice;

    /**
     * Opens Practice on the asana and clicks step; whatever that starts stays queued on Practice
     * for the test to build.
     */
    private void stepsOn(int asana) {
        practice = PracticeActivityTest.practiceOn(asana);
        practice.findViewById(R.id.step_btn).performClick();
    }

    /**
     * xmlchapterParsing fills the given model in place, so the same object is returned; the cast
     * requires the test application to be YogaVyasaApplication.
     */
    private static YogaVyasaChapterModel parse(java.io.InputStream xml) {
        YogaVyasaChapterModel chapter = new YogaVyasaChapterModel();
        ((YogaVyasaApplication) RuntimeEnvironment.getApplication()).xmlchapterParsing(xml, chapter);
        return chapter;
    }

    @Test
    public void stepsOfAFreeAsanaListItsClipsAndShowTheSelectedOne() {
        stepsOn(0);
        StpesActivity steps = PracticeActivityTest.started(StpesActivity.class, practice);
        Gallery clips = steps.findViewById(R.id.gallery);
        // Trikonasana's chapter has two clips; the second shows the asana as header and Final
        // position as clip title, and its text is loaded into the web view as data rather than
        // from a URL.
        assertEquals(2, clips.getCount());

        clips.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trikonasana", ((TextView) steps.findViewById(R.id.heare_text)).getText().toString());
        assertEquals("Final position", ((TextView) steps.findViewById(R.id.galtext)).getText().toString());
        String page = shadowOf((WebView) steps.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("place the right palm beside the right foot"));
    }

    @Test
    public void stepsOfALockedAsanaOfferBuyInstead() {
        stepsOn(3);
        // Nothing is started for the locked asana; the dialog's message is the buysteps string.
        assertNull(shadowOf(practice).getNextStartedActivity());
        AlertDialog buy = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(practice.getString(R.string.buysteps), shadowOf(buy).getMessage().toString());
    }

    @Test
    public void tappingAClipPlaysTheChapterVideoFromItsStartTime() {
        stepsOn(1);
        StpesActivity steps = PracticeActivityTest.started(StpesActivity.class, practice);
        Gallery clips = steps.findViewById(R.id.gallery);
        // Clicking clip 1 of Kapalabhati Kriya passes the chapter video and start time "01:05",
        // which the video screen seeks to as 1 * 60 + 5 = 65 s, the 65000 ms checked below.
        clips.performItemClick(clips.getChildAt(1), 1, 1);

        Intent intent = shadowOf(steps).getNextStartedActivity();
        assertEquals(YogaClipsVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals("kapalabhati_kriya.mp4", intent.getStringExtra("ChaptersVideoName"));
        assertEquals("01:05", intent.getStringExtra("StartTimeVideo"));
        YogaClipsVideo video = Robolectric.buildActivity(YogaClipsVideo.class, intent).setup().get();
        VideoView surface = video.findViewById(R.id.surface);
        // The chapter video plays from the raw resource named like the file without .mp4,
        // addressed by its id under the package.
        assertEquals("android.resource://com.ems.positivehealth_lite/" + R.raw.kapalabhati_kriya,
                shadowOf(surface).getVideoURIString());
        assertEquals(65000, surface.getCurrentPosition());

        // Completion is fired by hand, since Robolectric plays no media; the screen must finish on
        // it.
        shadowOf(surface).getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void theChapterParseKeepsClipsInDocumentOrderAndGathersEachClipsText() {
        // The &amp; entity must come back decoded, and the two clips must keep document order.
        String xml = "<chapter>"
                + "<clip title='First' image='a.png' start_time='00:01' end_time='00:09'><text>Inhale &amp; exhale</text></clip>"
                + "<clip title='Second' image='b.png' start_time='00:09' end_time='00:20'><text>Rest</text></clip>"
                + "</chapter>";
        YogaVyasaChapterModel chapter = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, chapter.clip_model.size());
        PhotoRecipeClipModel first = chapter.clip_model.get(0);
        assertEquals("First", first.getClipTitle());
        assertEquals("a.png", first.getClipimage());
        assertEquals("00:01", first.getStartTime());
        assertEquals("00:09", first.getEndTime());
        assertEquals("Inhale & exhale", first.getClipText());
        assertEquals("Second", chapter.clip_model.get(1).getClipTitle());
        assertEquals("Rest", chapter.clip_model.get(1).getClipText());
    }

    @Test
    public void everyChapterOfTheLibraryShipsClipsWithImagesAndMinuteSecondStartTimes() {
        Robolectric.setupActivity(PracticeActivity.class);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (YogaLibaryModel asana : PracticeActivity.asses_all_array) {
            // Chapter content holds names such as chapter01.xml, whose first nine characters give
            // the raw resource name chapter01.
            String name = asana.getChapterConetnt().substring(0, 9);
            int raw = res.getIdentifier(name, "raw", pkg);
            // getIdentifier returns 0 for an unknown name, which fails here with that name as the
            // message.
            assertNotEquals(name, 0, raw);
            YogaVyasaChapterModel chapter = parse(res.openRawResource(raw));
            assertTrue(name, chapter.clip_model.size() >= 2);
            for (PhotoRecipeClipModel clip : chapter.clip_model) {
                // Start times must be two digits, a colon and two digits, the minutes and seconds
                // form the clip video screen seeks to.
                assertTrue(name, clip.getStartTime().matches("\\d\\d:\\d\\d"));
                assertTrue(name, clip.getClipText().trim().length() > 0);
                // Each clip image, without .png, must name a drawable.
                assertNotEquals(clip.getClipimage(), 0,
                        res.getIdentifier(clip.getClipimage().replace(".png", ""), "drawable", pkg));
            }
        }
    }
}
