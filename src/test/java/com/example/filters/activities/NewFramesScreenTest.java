/*
 * Each test opens the free template from the home screen with FramesFlow.openFreeTemplate, which
 * picks a 40 x 60 blue photo and waits until the template's text is in. It then drives one job of
 * NewFramesScreen: filters, adjustments, stickers, text, crop, saving, feedback or back. The
 * template, its pictures and the stickers come from StandInServer, which is started before each
 * test and stopped after it; some tests stop it early to make a download fail. Bottom-menu entries
 * are reached by adapter position through menuItem, so the tests rely on the order the asserts
 * show: 0 text, 1 filters, 3 adjustments, 4 crop, 5 stickers, 6 emoji. Native graphics mode lets
 * the tests read and compare real pixels of the shown bitmaps.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.lomographic.vintage.camera.filters.R;

import org.robolectric.shadows.ShadowToast;

import java.io.File;

import per.wsj.library.AndRatingBar;

import app.billing.SubFilterAdapter;
import app.databinding.SaveRootBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.Screens;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StickerEditorBinding;
import standin.StandInServer;

/** The frame templates screen's jobs, each from the home screen (templates on the stand-in CDN). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewFramesScreenTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aFreeTemplateOpensWithThePhotoInItsLayoutAndItsPicturesAndStyledText() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;

        // The picked photo fills the template's user picture, placed at its 30dp, 30dp.
        assertEquals(FramesFlow.PHOTO_WIDTH, frames.mainBitmap.getWidth());
        assertEquals(FramesFlow.PHOTO_HEIGHT, frames.mainBitmap.getHeight());
        assertEquals(frames.mainBitmap, ((BitmapDrawable) binding.mainImageView.getDrawable()).getBitmap());
        // The template is laid out 360 units wide, and scale maps those units to the frame's
        // pixels. For example, a 720 px frame gives a scale of 2, so the photo's x of 30 is
        // expected at 60.
        double scale = binding.frameView.getWidth() / 360.0;
        assertEquals(30 * scale, binding.mainImageView.getX(), 0.01);
        // The frame takes the template's 360 x 480 shape.
        assertEquals(480.0 / 360, binding.frameView.getHeight() / (double) binding.frameView.getWidth(), 0.01);

        // Four corner pieces and the movable sun, each showing its downloaded picture.
        List<ImageView> corners = new ArrayList<>();
        List<CustomImageView> pictures = new ArrayList<>();
        // Sorts the frame's children. CustomImageView children are the movable pictures, and the
        // other ImageViews, except the main photo, are the corner pieces.
        for (int i = 0; i < binding.frameView.getChildCount(); i++) {
            View child = binding.frameView.getChildAt(i);
            if (child instanceof CustomImageView) {
                pictures.add((CustomImageView) child);
            } else if (child instanceof ImageView && child != binding.mainImageView) {
                corners.add((ImageView) child);
            }
        }
        assertEquals(4, corners.size());
        assertEquals(1, pictures.size());
        // The pictures load asynchronously, so the test waits for the last corner and the sun
        // before checking places.
        Screens.waitFor(() -> corners.get(3).getDrawable() != null
                && pictures.get(0).getImageView().getDrawable() != null);
        // Both sides are rounded, so a scaled value off by a fraction of a pixel still matches.
        // Corner 1 sits at x 320, corner 3 at y 440, and the sun is 60 units wide.
        assertEquals(Math.round(320 * scale), Math.round(corners.get(1).getX()));
        assertEquals(Math.round(440 * scale), Math.round(corners.get(3).getY()));
        assertEquals(Math.round(60 * scale), pictures.get(0).getLayoutParams().width);

        // The text, with the template's font, colour, shadow and place.
        CustomTextView text = (CustomTextView) binding.frameView.getChildAt(binding.frameView.getChildCount() - 1);
        TextView label = text.getTextView();
        assertEquals("Love", label.getText().toString());
        assertEquals(Color.parseColor("#C62828"), label.getCurrentTextColor());
        assertEquals(Color.parseColor("#80000000"), label.getShadowColor());
        assertEquals(3f, label.getShadowRadius(), 0f);
        assertEquals(2f, label.getShadowDy(), 0f);
        assertNotNull(label.getTypeface());
        // A typeface other than the default shows that the template's font was loaded and applied.
        assertNotEquals(Typeface.DEFAULT, label.getTypeface());
        // Text size scales like the positions do: 28 units becomes 28 * scale pixels.
        assertEquals(28 * scale, label.getTextSize(), 0.01);
        assertEquals(110 * scale, text.getX(), 0.01);
    }

    @Test
    public void aFilterPickedFromTheFilterListsColoursThePhoto() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;
        // Entry 1 opens the filter list. Its first filter opens the sub-filters, and the first
        // sub-filter is applied.
        menuItem(binding.bottomMenu.binding.menuList, 1).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, binding.filterListRecyclerView.getVisibility());

        binding.filterListRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, binding.subFilterRecyclerView.getVisibility());
        binding.subFilterRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();

        Bitmap shown = ((BitmapDrawable) binding.mainImageView.getDrawable()).getBitmap();
        // mainBitmap stays the picked photo. The filter result is a separate editedBitmap, which
        // the image view shows.
        assertSame(frames.editedBitmap, shown);
        assertNotEquals(frames.mainBitmap.getPixel(5, 5), shown.getPixel(5, 5));
    }

    @Test
    public void anAdjustmentOnTheRulerBrightensThePhoto() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;
        // Entry 3 opens the adjustments menu, and its entry 1 brings up the ruler in stickerView.
        menuItem(binding.bottomMenu.binding.menuList, 3).performClick();
        Screens.settle();
        menuItem(binding.bottomAdjustmentsMenu.binding.menuList, 1).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, binding.stickerView.getVisibility());
        // Read before the change, because the adjustment replaces editedBitmap's place in the view
        // with a new bitmap.
        int before = frames.editedBitmap.getPixel(5, 5);

        binding.stickerView.increment.performClick();
        Screens.settle();
        // One increment moves brightnessProgress above 50.
        assertTrue(frames.brightnessProgress > 50);
        // The brightened picture is a different bitmap object, so the wait compares identity
        // against editedBitmap.
        Screens.waitFor(() -> binding.mainImageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) binding.mainImageView.getDrawable()).getBitmap() != frames.editedBitmap);
        int after = ((BitmapDrawable) binding.mainImageView.getDrawable()).getBitmap().getPixel(5, 5);
        // On the blue photo the red channel starts low, so any brightening raises it.
        assertTrue(Color.red(after) > Color.red(before));
    }

    @Test
    public void aStickerAndAnEmojiFromTheirPanelsAreLaidOnTheFrame() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;
        // Counts the stickers already on the frame, so the checks hold whatever the template put
        // there.
        int stickers = binding.stickerContainer.getChildCount();

        menuItem(binding.bottomMenu.binding.menuList, 5).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, frames.stickerRootBinding.root.getVisibility());
        frames.stickerRootBinding.stickerRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Stickers are downloaded, so the test waits for the count to grow by one.
        Screens.waitFor(() -> binding.stickerContainer.getChildCount() == stickers + 1);

        // Back closes the sticker panel before the emoji panel is opened.
        frames.onBackPressed();
        menuItem(binding.bottomMenu.binding.menuList, 6).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, frames.emojieRootBinding.getRoot().getVisibility());
        ((RecyclerView) frames.emojieRootBinding.third).findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.waitFor(() -> binding.stickerContainer.getChildCount() == stickers + 2);
        // The emoji is the newest child of the container, and the screen keeps it as imageSticker.
        assertSame(binding.stickerContainer.getChildAt(stickers + 1), frames.imageSticker);
        assertNotNull(frames.imageSticker.getImageView().getDrawable());
    }

    @Test
    public void aPhotoImportedFromTheGalleryIsLaidOnTheFrameAsASticker() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;
        int stickers = binding.stickerContainer.getChildCount();
        menuItem(binding.bottomMenu.binding.menuList, 5).performClick();
        Screens.settle();

        // The sticker panel's done button starts the image picker, and FramesFlow.pickPhoto
        // answers it with the blue photo.
        frames.stickerRootBinding.doneButton.performClick();
        FramesFlow.pickPhoto(frames);
        Screens.waitFor(() -> binding.stickerContainer.getChildCount() == stickers + 1);
        // Once the photo is laid on as a sticker, the panel is closed. Its centre pixel must still
        // pass isPhotoColour.
        assertEquals(View.GONE, frames.stickerRootBinding.stickerRootLayout.getVisibility());
        assertSame(binding.stickerContainer.getChildAt(stickers), frames.imageSticker);
        Bitmap shown = ((BitmapDrawable) frames.imageSticker.getImageView().getDrawable()).getBitmap();
        assertTrue(FramesFlow.isPhotoColour(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }

    @Test
    public void aTypedTextIsAddedToTheFrame() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;
        menuItem(binding.bottomMenu.binding.menuList, 0).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, binding.textLayout.getVisibility());

        // Add places a new textSticker directly in frameView and closes the text panel.
        binding.textInput.setText("Hello");
        binding.addTextButton.performClick();
        Screens.settle();
        assertEquals(View.GONE, binding.textLayout.getVisibility());
        assertSame(binding.frameView, frames.textSticker.getParent());
        assertEquals("Hello", frames.textSticker.getTextView().getText().toString());
    }

    @Test
    public void theCropKeepsASquareOfThePhoto() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        menuItem(frames.mainBinding.bottomMenu.binding.menuList, 4).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, frames.croppingRootBinding.root.getVisibility());

        // Done, with the starting crop window left as it is.
        frames.croppingRootBinding.doneButton.performClick();
        Screens.waitFor(() -> frames.croppingRootBinding.root.getVisibility() == View.GONE);
        // The starting 1:1 crop window: a square as wide as the 40 x 60 photo.
        assertEquals(FramesFlow.PHOTO_WIDTH, frames.mainBitmap.getWidth());
        assertEquals(FramesFlow.PHOTO_WIDTH, frames.mainBitmap.getHeight());
        // Pixel (20, 20) is the centre of the 40 x 40 result.
        assertTrue(FramesFlow.isPhotoColour(frames.mainBitmap.getPixel(20, 20)));
        assertSame(frames.mainBitmap, ((BitmapDrawable) frames.mainBinding.mainImageView.getDrawable()).getBitmap());
    }

    @Test
    public void savingWritesTheFrameToThePhotosAndTheAppFolderAndShareSendsIt() throws Exception {
        // save runs through the save dialog and waits for the panel, so every check below sees the
        // finished save.
        NewFramesScreen frames = save(FramesFlow.openFreeTemplate());

        // The frame as shown, into the photos (DCIM/Lomographic) and the app's saveData copy.
        ContentValues photo = shadowOf(frames.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The first MediaStore insert carries the DCIM/Lomographic path and the JPEG type.
        assertEquals("DCIM/Lomographic", photo.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/jpeg", photo.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The first file in saveData is taken as the app's copy.
        File copy = new File(AppUtils.getStorageRootPath(frames), "saveData").listFiles()[0];
        Bitmap saved = BitmapFactory.decodeFile(copy.getPath());
        RelativeLayout frame = frames.mainBinding.mainLayout;
        // The saved image has the frame layout's size in pixels, not the photo's 40 x 60.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        assertTrue(FramesFlow.isPhotoColour(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
        // The toast names the full path of the copy.
        assertEquals(frames.getString(R.string.file_saved_in) + " " + copy.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, frames.saveRootMain.root.getVisibility());

        // Past the feedback form, Share hands the saved copy to the system's share sheet.
        frames.saveRootMain.feedbackCloseButton.performClick();
        assertEquals(View.VISIBLE, frames.saveRootMain.saveOptionsLayout.getVisibility());
        frames.saveRootMain.shareButton.performClick();
        Intent chooser = Screens.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share wraps an ACTION_SEND intent in a chooser. Its stream is the copy's FileProvider
        // URI under AppConfig.providerAuthority.
        assertEquals(FileProvider.getUriForFile(frames, AppConfig.providerAuthority, copy),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Preview opens the same URI that Share sent.
        frames.saveRootMain.previewButton.performClick();
        assertEquals(send.getParcelableExtra(Intent.EXTRA_STREAM), Screens.nextIntent().getData());
    }

    @Test
    public void theSavePanelsFeedbackFormGathersTheTickedReasonsAndGivesWayToTheThanks() throws Exception {
        NewFramesScreen frames = save(FramesFlow.openFreeTemplate());
        SaveRootBinding panel = frames.saveRootMain;
        // A second on, the saving header gives way to the thanks with the form.
        assertEquals(View.GONE, panel.savingLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.savedLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.feedbackLayout.getVisibility());

        // Taps quality, other, crash, bug, more ads, then crash again. The second crash tap
        // unticks it, which leaves four reasons, keyed 1, 2, 4 and 5 as the asserts read them.
        panel.badQualityChip.performClick();
        panel.otherReasonChip.performClick();
        panel.crashChip.performClick();
        panel.bugChip.performClick();
        panel.moreAdsChip.performClick();
        panel.crashChip.performClick();
        assertEquals(frames.getString(R.string.bad_result_quality), frames.feedbackReasons.get(1));
        assertEquals(frames.getString(R.string.other_reason), frames.feedbackReasons.get(2));
        assertEquals(frames.getString(R.string.bug), frames.feedbackReasons.get(4));
        assertEquals(frames.getString(R.string.more_ads), frames.feedbackReasons.get(5));
        assertEquals(4, frames.feedbackReasons.size());

        // Closing the form hides it, its options and its title, and shows the save options.
        panel.feedbackCloseButton.performClick();
        assertEquals(View.GONE, panel.feedbackLayout.getVisibility());
        assertEquals(View.GONE, panel.feedbackOptions.getVisibility());
        assertEquals(View.GONE, panel.feedbackTitle.getVisibility());
        assertEquals(View.VISIBLE, panel.saveOptionsLayout.getVisibility());
    }

    @Test
    public void aLockedFilterWithNoAdServedSaysSoAndIsAppliedAnyway() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = openFilters(frames);
        // Sub-filter 1 carries the pro icon, so it goes through the ad path.
        RecyclerView.ViewHolder locked = binding.subFilterRecyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, ((SubFilterAdapter.SubFilterViewHolder) locked).proIcon.getVisibility());

        // With no ad loaded, the toast says so and the loader closes. The filter is applied
        // anyway: position 1 is current, and editedBitmap differs from the photo.
        locked.itemView.performClick();
        Screens.settle();
        assertEquals(frames.getString(R.string.ad_not_loaded), ShadowToast.getTextOfLatestToast());
        assertFalse(frames.loaderDialog.isShowing());
        assertEquals(1, frames.currentFilterPosition);
        assertSame(frames.editedBitmap, ((BitmapDrawable) binding.mainImageView.getDrawable()).getBitmap());
        assertNotEquals(frames.mainBitmap.getPixel(5, 5), frames.editedBitmap.getPixel(5, 5));
    }

    @Test
    public void aLockedFilterOfflineSaysThereIsNoInternetAndLeavesThePhoto() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = openFilters(frames);
        // The network is cleared after the filters are open. The locked filter then stops at the
        // connectivity check, and editedBitmap is still the same object as mainBitmap.
        shadowOf(frames.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        binding.subFilterRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.settle();
        assertEquals(frames.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertSame(frames.mainBitmap, frames.editedBitmap);
    }

    @Test
    public void aStickerThatCannotBeDownloadedSaysSomethingWentWrong() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        int stickers = frames.mainBinding.stickerContainer.getChildCount();
        menuItem(frames.mainBinding.bottomMenu.binding.menuList, 5).performClick();
        Screens.settle();
        // Stopped after the panel is open, so the list is still shown but the sticker download
        // fails.
        StandInServer.stop();

        frames.stickerRootBinding.stickerRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        String failed = frames.getString(R.string.something_went_wrong);
        Screens.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The failed download adds nothing to the container.
        assertEquals(stickers, frames.mainBinding.stickerContainer.getChildCount());
    }

    @Test
    public void theTemplatesTextIsEditedInPlace() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        StickerEditorBinding binding = frames.mainBinding;
        CustomTextView love = (CustomTextView) binding.frameView.getChildAt(binding.frameView.getChildCount() - 1);
        // Calls the click-down handler directly to select the template's text, which opens the
        // edit bar.
        frames.stickerTextViewClickDown(love);
        assertEquals(View.VISIBLE, binding.textEditLayout.getVisibility());

        // Done on the edit bar opens the text panel, filled with the current text.
        binding.textDoneButton.performClick();
        assertEquals(View.VISIBLE, binding.textLayout.getVisibility());
        assertEquals("Love", binding.textInput.getText().toString());
        binding.textInput.setText("Amor");
        // With a text selected, Add changes that view in place instead of adding a new one, and it
        // stays the frame's last child.
        binding.addTextButton.performClick();
        assertEquals("Amor", love.getTextView().getText().toString());
        assertSame(love, binding.frameView.getChildAt(binding.frameView.getChildCount() - 1));
    }

    @Test
    public void backClosesAnOpenPanelFirstThenAsksBeforeLeaving() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        menuItem(frames.mainBinding.bottomMenu.binding.menuList, 6).performClick();
        Screens.settle();

        // The first back only closes the emoji panel, without the exit dialog.
        frames.onBackPressed();
        Screens.settle();
        assertEquals(View.GONE, frames.emojieRootBinding.getRoot().getVisibility());
        assertFalse(frames.exitDialog.isShowing());

        frames.onBackPressed();
        assertTrue(frames.exitDialog.isShowing());
        // textView25 dismisses the exit dialog and stays on the screen. textView27 finishes the
        // screen.
        frames.exitDialog.findViewById(R.id.textView25).performClick();
        assertFalse(frames.exitDialog.isShowing());
        assertFalse(frames.isFinishing());
        frames.onBackPressed();
        frames.exitDialog.findViewById(R.id.textView27).performClick();
        assertTrue(frames.isFinishing());
    }

    @Test
    public void rateUsFromTheBackDialogOpensTheStoreAndIsNotOfferedAgain() throws Exception {
        NewFramesScreen frames = FramesFlow.openFreeTemplate();
        frames.onBackPressed();
        // textView26 in the exit dialog opens the rating dialog.
        frames.exitDialog.findViewById(R.id.textView26).performClick();
        assertFalse(frames.exitDialog.isShowing());
        assertTrue(frames.ratingController.dialog.isShowing());

        ((AndRatingBar) frames.ratingController.dialog.findViewById(R.id.ratingBar)).setRating(4);
        // With a rating of 4, textView20 closes the dialog and queues a market: URI.
        frames.ratingController.dialog.findViewById(R.id.textView20).performClick();
        assertFalse(frames.ratingController.dialog.isShowing());
        Intent store = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        // A second template screen, opened from the start, hides the rate-us entry, so having
        // rated is remembered beyond one screen.
        NewFramesScreen later = FramesFlow.openFreeTemplate();
        assertEquals(View.GONE, later.exitDialog.findViewById(R.id.textView26).getVisibility());
    }

    /**
     * Leaves the sub-filter list shown for the first filter, ready for a sub-filter tap.
     */
    private static StickerEditorBinding openFilters(NewFramesScreen frames) {
        StickerEditorBinding binding = frames.mainBinding;
        menuItem(binding.bottomMenu.binding.menuList, 1).performClick();
        Screens.settle();
        binding.filterListRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        return binding;
    }

    /** The toolbar's save, yes in the save dialog, then the save panel once the picture is written. */
    private static NewFramesScreen save(NewFramesScreen frames) {
        frames.mainBinding.saveButton.performClick();
        Screens.settle();
        assertTrue(frames.saveDialog.dialog.isShowing());
        frames.saveDialog.dialog.findViewById(R.id.yes).performClick();
        // isSaved turns true once the picture is written. The settle after it lets the save panel
        // come up.
        Screens.waitFor(() -> frames.isSaved);
        Screens.settle();
        return frames;
    }

    /** The entry of a bottom menu at position, scrolled into view. */
    private static View menuItem(Object menuList, int position) {
        RecyclerView list = (RecyclerView) menuList;
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // is not laid out.
        list.scrollToPosition(position);
        Screens.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
