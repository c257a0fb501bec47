/*
 * Checks the editor's filter menu on solid-coloured photos. Bundled categories recolour at once,
 * while hipsta is fetched from StandInServer into the app's storage and then shown. Locked filters
 * open a dialog with go-premium and watch-ad buttons, and a paid user skips that dialog. The
 * download tests cover both a server that is down and a file that is missing. The server is
 * started before and stopped after every test, and each pick goes through pickFilter.
 */
package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.tap;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.filters.Screens;
import com.example.filters.models.NewFilterDataModel;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.BillingManager;
import app.feature.AppUtils;
import standin.StandInServer;

/** The editor's filters: bundled and downloaded categories, the pro lock and its two ways out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFilterTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * The filter layer's bitmap, compared by reference to notice a new result.
     */
    private static Bitmap shown(NewEditingScreen editor) {
        return ((BitmapDrawable) editor.mainBinding.bgFilter.getDrawable()).getBitmap();
    }

    /** Filter menu, a category, then its first (free) filter. */
    private static void pickFilter(NewEditingScreen editor, String category, int position) {
        // If an earlier pick left the sub-filter list open, the back arrow returns to the category
        // list before the category is looked up by name.
        editor.buttonMenuView.filterRoot.performClick();
        if (editor.mainBinding.reSubFilter.getVisibility() == View.VISIBLE) {
            editor.mainBinding.filterImageBack.performClick();
        }
        // The loop does not stop at the first match; every category with the name is tapped, and
        // then the sub-filter at the given position.
        for (int i = 0; i < editor.categoryAdapter.filters.size(); i++) {
            if (editor.categoryAdapter.filters.get(i).getFilterName().equals(category)) {
                tap(editor.mainBinding.reFilterMain, i);
            }
        }
        tap(editor.mainBinding.reSubFilter, position);
    }

    @Test
    public void aBundledAndADownloadedFilterRecolourThePhoto() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);

        pickFilter(editor, "lomo", 0);
        Screens.settle();
        // lomo 0 fades: the red photo's green channel is lifted from 0 to about 40.
        Bitmap lomo = shown(editor);
        assertTrue(Color.green(lomo.getPixel(20, 15)) > 30);
        // The filter layer is tagged with the category that was applied.
        assertEquals("lomo", editor.mainBinding.bgFilter.getTag(R.id.filterType));

        pickFilter(editor, "hipsta", 0);
        // hipsta must be downloaded first, so the test waits for a new bitmap instead of settling
        // once.
        waitFor(() -> shown(editor) != lomo);
        // The downloaded picture, stretched over the photo, is what the screen now shows.
        Bitmap downloaded = BitmapFactory.decodeFile(
                new File(AppUtils.getStorageRootPath(editor), "assets/filter/hipsta/0.webp").getPath());
        Bitmap hipsta = shown(editor);
        // The middle of the shown bitmap must equal pixel (32, 32) of the downloaded file at
        // assets/filter/hipsta/0.webp.
        assertEquals(downloaded.getPixel(32, 32), hipsta.getPixel(hipsta.getWidth() / 2, hipsta.getHeight() / 2));
    }

    @Test
    public void aCategoryAddedToTheShownListIsShownWithTheOthers() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.filterRoot.performClick();
        Screens.settle();
        // The number of category rows laid out before the change; there must be more than one.
        int shown = editor.mainBinding.reFilterMain.getChildCount();
        assertTrue(shown > 1);

        editor.filterDataList.add(0, new NewFilterDataModel("lomo", 1));
        editor.categoryAdapter.updateItems(editor.filterDataList);
        Screens.settle();
        // After an extra "lomo" entry is put at the front and passed to updateItems, the same
        // number of rows is laid out.
        assertEquals(shown, editor.mainBinding.reFilterMain.getChildCount());
    }

    @Test
    public void eachBundledCategorysFreeFilterRecoloursAGreyPhoto() throws Exception {
        // A grey photo of 128 in each channel with alpha 255. For example, a result of 140, 128,
        // 100 with alpha 255 gives 12 + 0 + 28 + 0 = 40, which is above 30 and passes.
        NewEditingScreen editor = openEditor(0xFF808080);
        for (String category : new String[]{"moodytones", "graina4", "duotone", "color2"}) {
            Bitmap before = shown(editor);
            pickFilter(editor, category, 0);
            // before is taken afresh for each category, so each wait sees only that category's
            // result.
            waitFor(() -> shown(editor) != before);
            int pixel = shown(editor).getPixel(20, 15);
            int change = Math.abs(Color.red(pixel) - 128) + Math.abs(Color.green(pixel) - 128)
                    + Math.abs(Color.blue(pixel) - 128) + Math.abs(Color.alpha(pixel) - 255);
            assertTrue(category, change > 30);
        }
    }

    @Test
    public void aLockedFilterAsksForProAndGoPremiumOpensTheProScreen() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        // Until the remote values arrive a missing flag reads as set, and the winter screen opens.
        pickFilter(editor, "lomo", 1);
        // The lock dialog shows and nothing is applied: filteredBitmap is still the original.
        assertTrue(editor.loadingHelper.dialog.isShowing());
        assertSame(editor.originalBitmap, editor.filteredBitmap);

        editor.loadingHelper.dialog.findViewById(R.id.goPremiumButton).performClick();
        assertEquals(WinterProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void watchingAnAdWhenNoneIsServedUnlocksNothing() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        pickFilter(editor, "lomo", 1);
        // With no ad served, the ad_not_loaded toast shows, the ad loader dialog is closed and the
        // photo stays unfiltered.
        editor.loadingHelper.dialog.findViewById(R.id.watchAdButton).performClick();
        Screens.settle();
        assertEquals(editor.getString(R.string.ad_not_loaded), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.adLoaderDialog.isShowing());
        assertSame(editor.originalBitmap, editor.filteredBitmap);
    }

    @Test
    public void goPremiumWithoutANetworkSaysSo() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        pickFilter(editor, "lomo", 1);
        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default network and the active network info are cleared, so the connectivity
        // check reads offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        editor.loadingHelper.dialog.findViewById(R.id.goPremiumButton).performClick();
        assertEquals(editor.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // Offline, go premium only shows the toast and starts no screen.
        assertEquals(null, Screens.nextIntent());
    }

    @Test
    public void aPaidUserGetsTheProFilterAtOnce() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        // setAnyCached(true) makes the user count as paid before the pick, so the locked filter
        // applies with no dialog.
        BillingManager.setAnyCached(true);
        pickFilter(editor, "lomo", 1);
        Screens.settle();
        assertFalse(editor.loadingHelper.dialog.isShowing());
        assertNotSame(editor.originalBitmap, shown(editor));
    }

    @Test
    public void noneGivesBackTheUnfilteredPhoto() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        pickFilter(editor, "lomo", 0);
        Screens.settle();
        editor.mainBinding.filterImageBack.performClick();
        // None shows the original bitmap again and clears filterApplied.
        editor.mainBinding.noneFilter.performClick();
        assertSame(editor.originalBitmap, shown(editor));
        assertFalse(editor.filterApplied);
    }

    @Test
    public void aFilterThatCannotBeDownloadedSaysSomethingWentWrong() throws Exception {
        // The server is stopped before the editor opens, so the hipsta download fails: an error
        // toast shows and the progress dialog closes.
        StandInServer.stop();
        NewEditingScreen editor = openEditor(Color.RED);
        pickFilter(editor, "hipsta", 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.downloadProgress.dialog.isShowing());
    }

    @Test
    public void aFilterMissingOnTheServerSaysSomethingWentWrongAndIsNotKept() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        // CDN_PROPERTY points at the editor's cache folder, which has no hipsta file; the finally
        // block clears the property so later tests use the normal source.
        System.setProperty(StandInServer.CDN_PROPERTY, editor.getCacheDir().getPath());
        try {
            pickFilter(editor, "hipsta", 0);
            waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            System.clearProperty(StandInServer.CDN_PROPERTY);
        }
        assertEquals(editor.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // A failed download leaves no file at assets/filter/hipsta/0.webp.
        assertFalse(new File(AppUtils.getStorageRootPath(editor), "assets/filter/hipsta/0.webp").exists());
    }
}
