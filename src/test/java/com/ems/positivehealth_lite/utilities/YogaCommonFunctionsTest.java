/*
 * Exercises YogaCommonFunctions under Robolectric through its external-storage check, its
 * free-space queries and its popup menu. Storage state and file-system statistics are faked with
 * ShadowEnvironment and ShadowStatFs. The space methods are expected both to return bytes and to
 * leave formatted text in the static fields intspace and extspace. The popup test starts a real
 * PracticeActivity so the popup has a more button to anchor to.
 */
package com.ems.positivehealth_lite.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.uiscreens.PracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class YogaCommonFunctionsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built from the Robolectric application context. JUnit makes a new test instance for each
     * test, so each test gets its own instance.
     */
    private final YogaCommonFunctions functions = new YogaCommonFunctions(context);

    @Test
    public void anSdCardIsPresentOnlyWhenExternalStorageIsMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(functions.isSdPresent());
        // A read-only mount counts as absent. Each state is passed as the assertion message so a
        // failure names it.
        for (String state : new String[] {Environment.MEDIA_MOUNTED_READ_ONLY, Environment.MEDIA_UNMOUNTED,
                Environment.MEDIA_REMOVED, Environment.MEDIA_CHECKING}) {
            ShadowEnvironment.setExternalStorageState(state);
            assertFalse(state, functions.isSdPresent());
        }
    }

    @Test
    public void theSpaceCallsReturnTheFreeBytesAndSetTheirText() {
        // The arguments are total, free and available blocks. The expected results below use the
        // available count, 500 and 2000, not the free count.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 500);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 3000, 2500, 2000);
        // The expected bytes are available blocks times the shadow's fixed block size.
        long internal = 500L * ShadowStatFs.BLOCK_SIZE;
        long external = 2000L * ShadowStatFs.BLOCK_SIZE;

        assertEquals(internal, functions.getInternalStorageSpace());
        // intspace and extspace are static, so each check follows the call that sets it.
        assertEquals(Formatter.formatFileSize(context, internal), YogaCommonFunctions.intspace);
        assertEquals(external, functions.getExternalStorageSpace());
        assertEquals(Formatter.formatFileSize(context, external), YogaCommonFunctions.extspace);
    }

    @Test
    public void thePopupShowsUnderTheMoreButtonAndItsItemsReportToTheScreen() {
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        YogaCommonFunctions.showPopupWindow((Button) practice.findViewById(R.id.more_btn), practice);

        // The shadow application records the most recently created popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        for (int item : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
            // assertSame requires the activity itself to be the click listener on each of the
            // three items.
            assertSame(practice, shadowOf((View) popup.getContentView().findViewById(item)).getOnClickListener());
        }
    }
}
