/*
 * Robolectric tests drive MainActivity through menu clicks, page changes and taps, and assert
 * titles, dialogs, download requests and that pages are released. Each step is followed by idle()
 * so that fragment transactions and dialogs have run before anything is checked. page() finds the
 * single resumed fragment's view, tap clicks inside it, and showPage selects a section and page.
 * setUp gives each test a fresh, resumed activity on the first holidays page.
 */
package com.ralteza.russiacalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both must be requested together with request code 1, even when one is already granted.
     */
    private static final String[] PERMISOS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Rebuilt for each test; aClosedScreenKeepsNoPageAlive replaces it and then clears it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Android creates the manifest's providers; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() runs create, start, resume and makes the window visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the pager's first fragment transaction commit, so that page's onResume has set the
        // title.
        idle();
    }

    @Test
    public void startsOnTheFirstHolidaysPage() {
        // Titles take the form "month (section)".
        assertEquals(s(R.string.mes_anterior) + " (" + s(R.string.titulo_festivos) + ")",
                activity.getTitle().toString());
    }

    @Test
    public void everyPageOfEverySectionIsShownWithItsOwnTitle() {
        int[] year = {R.string.mes_anterior, R.string.mes_1, R.string.mes_2, R.string.mes_3,
                R.string.mes_4, R.string.mes_5, R.string.mes_6, R.string.mes_7, R.string.mes_8,
                R.string.mes_9, R.string.mes_10, R.string.mes_11, R.string.mes_12,
                R.string.mes_siguiente};
        // The lunar row holds only April and August, matching its two pages.
        int[][] months = {year, year, {R.string.mes_4, R.string.mes_8}};
        int[] sections = {R.string.titulo_festivos, R.string.titulo_especiales, R.string.titulo_lunares};
        ViewPager pager = activity.findViewById(R.id.pager);
        int shown = 0;
        for (int section = 0; section < 3; section++) {
            // Succeeds only because onOptionsItemSelected returns true.
            assertTrue(shadowOf(activity).clickMenuItem(section));
            idle();
            // Switching sections must return to the first page, because mostrar sets a new
            // adapter.
            assertEquals(0, pager.getCurrentItem());
            assertEquals(months[section].length, pager.getAdapter().getCount());
            for (int page = 0; page < months[section].length; page++) {
                pager.setCurrentItem(page);
                idle();
                // page() also fails if more than one fragment is resumed.
                assertTrue(page().isShown());
                assertEquals(s(months[section][page]) + " (" + s(sections[section]) + ")",
                        activity.getTitle().toString());
                shown++;
            }
        }
        // 14 + 14 + 2 pages.
        assertEquals(30, shown);
    }

    @Test
    public void aClosedScreenKeepsNoPageAlive() {
        // Keeps its own controller so this test can destroy the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        List<WeakReference<View>> pages = new ArrayList<>();
        for (int section = 0; section < 3; section++) {
            ViewPager pager = activity.findViewById(R.id.pager);
            showPage(section, 0);
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                idle();
                // Weak references let the collector free the views despite this list.
                pages.add(new WeakReference<>(page()));
            }
        }
        // The field and the controller would otherwise keep the activity, and through it the
        // pages, reachable.
        activity = null;
        controller.pause().stop().destroy();
        controller = null;
        idle();
        for (WeakReference<View> page : pages) {
            // System.gc is only a request, so it is retried up to ten times before failing.
            for (int i = 0; i < 10 && page.get() != null; i++) {
                System.gc();
            }
            assertNull(page.get());
        }
    }

    @Test
    public void tappingADayShowsThatDaysDialog() {
        // Page 1 is January, because page 0 is the previous December.
        showPage(0, 1); // FestivosEnero
        assertDialog(tap(R.id.Dia14), "Рождество", "7 января");
        assertDialog(tap(R.id.Dia8), "Новый Год", "В России Новый Год");

        showPage(1, 1); // EspecialesEnero
        assertDialog(tap(R.id.Dia21), "Старый Новый Год", "С 8 по 14 января");

        showPage(2, 0); // LunaresAbril
        // Moon-phase dialogs take their title and text from resources, not literals.
        assertDialog(tap(R.id.Dia15), s(R.string.titulo_luna_nueva), s(R.string.luna_nueva));
        assertDialog(tap(R.id.Dia30), s(R.string.titulo_luna_llena), s(R.string.luna_llena));
    }

    @Test
    public void downloadAsksForBothPermissionsThenSavesThePagesImage() {
        // The shadow records enqueued requests without downloading anything.
        ShadowDownloadManager downloads = shadowOf(
                (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        // Holidays page: nothing is saved until both permissions are held.
        tap(R.id.download15);
        // With neither permission held, the tap asks for both.
        assertPermissionsRequested();
        // Holding only one permission still triggers a request for both, and nothing is enqueued.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.download15);
        assertPermissionsRequested();
        assertEquals(0, downloads.getRequestCount());

        shadowOf(activity.getApplication()).grantPermissions(PERMISOS);
        tap(R.id.download15);
        // The holidays page's address comes from a string resource, and the file lands under
        // Pictures/IMAGES.
        assertSaved(downloads, 0, s(R.string.mes15), "/Pictures/IMAGES/festivos_00_diciembre_ant.jpg");

        // Moon-phase page: a fixed address.
        showPage(2, 0);
        // Becomes the second recorded request, index 1.
        tap(R.id.download33);
        assertSaved(downloads, 1, "https://storage.googleapis.com/brasil_desc_comp_2022/lun5.jpg",
                "/Pictures/IMAGES/lun5.jpg");
    }

    private void assertPermissionsRequested() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISOS, request.requestedPermissions);
    }

    private void assertSaved(ShadowDownloadManager downloads, int index, String url, String path) {
        // A count of exactly index + 1 proves each save enqueued one request and no more.
        assertEquals(index + 1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(index);
        assertEquals(url, shadowOf(request).getUri().toString());
        // Only the tail is compared, because the external storage root depends on the host.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith(path));
        assertEquals(s(R.string.mensaje_descargado), ShadowToast.getTextOfLatestToast());
    }

    private void assertDialog(Dialog dialog, String title, String textStart) {
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        String text = ((TextView) dialog.findViewById(R.id.text_descripction)).getText().toString();
        // The full text is passed as the failure message.
        assertTrue(text, text.startsWith(textStart));
    }

    private void showPage(int section, int page) {
        // The click's result is not checked here, unlike in the page-walking test.
        shadowOf(activity).clickMenuItem(section);
        idle();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        idle();
    }

    /** Clicks a view of the page on screen and returns the latest dialog. */
    private Dialog tap(int id) {
        page().findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The view of the one resumed page. */
    private View page() {
        View shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // With resume-only-current behaviour, exactly one page should be resumed; a second one
            // trips the assertNull, and none yields null.
            if (fragment.isResumed()) {
                assertNull(shown);
                shown = fragment.getView();
            }
        }
        return shown;
    }

    private String s(int id) {
        return activity.getString(id);
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, since Robolectric does not run them on
        // its own.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
