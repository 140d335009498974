/*
 * Robolectric tests of the gallery activity discipline: its thumbnails, the preview decoded for
 * the selected one, and the set-wallpaper, save and share buttons. Native graphics mode gives real
 * pixels, so each image is told apart by the colour of its first pixel. Background decodes are
 * caught in a list instead of run, and runDecodes runs them in a chosen order before idling the
 * main looper to deliver their results. Actions that open canyon are checked by building canyon
 * from the started intent and reading its one text, and counters are read from the stored
 * preferences.
 */
package com.jalvovio.wallpaper.masjitbestwallpaper;

import static com.jalvovio.wallpaper.masjitbestwallpaper.TestSupport.prefs;
import static com.jalvovio.wallpaper.masjitbestwallpaper.TestSupport.setting;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * These are the first-pixel colours of the red and green images as decoded under native
     * graphics.
     */
    private static final int RED = Color.rgb(198, 40, 40);
    private static final int GREEN = Color.rgb(46, 125, 50);
    private final List<Runnable> decodes = new ArrayList<>();
    private discipline activity;
    private Gallery gallery;

    @Before
    public void start() {
        // Every AsyncTask sent to the executor is stored in decodes instead of run. The decode
        // queued while the activity starts is therefore still pending when a test begins.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        activity = Robolectric.buildActivity(discipline.class).setup().get();
        gallery = activity.findViewById(R.id.classy);
    }

    @Test
    public void startShowsTheGalleryOfThumbnails() {
        assertEquals(3, gallery.getAdapter().getCount());
        int[] thumbnails = {R.drawable.thumb_red, R.drawable.thumb_green, R.drawable.thumb_blue};
        for (int i = 0; i < 3; i++) {
            ImageView item = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertEquals(thumbnails[i], shadowOf(item.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void selectedThumbnailIsDecodedIntoThePreview() {
        assertEquals(0, gallery.getSelectedItemPosition());
        runDecodes(false);
        assertEquals(RED, previewColour());
        select(1);
        runDecodes(false);
        assertEquals(GREEN, previewColour());
    }

    @Test
    public void selectingAnotherThumbnailCancelsTheDecodeUnderWay() {
        // Selecting position 1 leaves the decode for position 0 queued. Running the newest first
        // means position 0's result would arrive last, yet the preview stays green, so the older
        // decode never reaches it.
        select(1);
        runDecodes(true);
        assertEquals(GREEN, previewColour());
    }

    @Test
    public void setWallpaperSetsCountsAndOpensCanyon() throws Exception {
        // No decode is run first. The wallpaper is still red, the image at the initial position 0,
        // and one click sets both "concierge" and "nirvan" to 1.
        activity.findViewById(R.id.software).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(RED, wallpaper.getPixel(0, 0));
        assertEquals(1, prefs().getLong("concierge", 0));
        assertEquals(1, prefs().getLong("nirvan", 0));
        assertEquals(setting("thangamani"), canyonText());
    }

    @Test
    public void saveWithPermissionCopiesIntoDownloadsAndReplacesOnASecondSave() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The saved file is a byte-for-byte copy of the raw wall_red resource, named wall_red plus
        // setting("publisher") in Downloads. A second save replaces it with the same bytes and
        // raises "fuse" to 2.
        activity.findViewById(R.id.primer).performClick();
        byte[] image = bytes(activity.getResources().openRawResource(R.drawable.wall_red));
        File saved = savedFile();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(1, prefs().getLong("fuse", 0));
        assertEquals(1, prefs().getLong("canadians", 0));
        assertEquals(setting("seizure") + "wall_red" + setting("publisher"), canyonText());

        activity.findViewById(R.id.primer).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(2, prefs().getLong("fuse", 0));
    }

    @Test
    public void aSaveThatCannotWriteIsNotCountedAndOpensNothing() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A directory made at the target path makes the write fail, so "fuse" stays 0 and canyon
        // is not opened.
        assertTrue(savedFile().mkdirs());
        activity.findViewById(R.id.primer).performClick();
        assertEquals(0, prefs().getLong("fuse", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWithoutPermissionAsksAndGoesOnOnlyWhenGranted() {
        File saved = savedFile();
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // intent. Taking that intent here keeps the later null check about canyon meaningful. A
        // denial saves and opens nothing; only the grant writes the file and counts the save.
        activity.findViewById(R.id.primer).performClick();
        assertTrue(List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(saved.exists());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertFalse(saved.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertTrue(saved.exists());
        assertEquals(1, prefs().getLong("fuse", 0));
    }

    @Test
    public void shareWritesAPngAndOffersItThroughTheFileProvider() throws Exception {
        // Share also asks for the permission first. After the grant, a chooser titled
        // setting("ekalavya") wraps an image/png ACTION_SEND. Its content URI uses the package
        // name as authority, carries read permission and decodes to the red image.
        activity.findViewById(R.id.alexis).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertFalse(setting("ekalavya").isEmpty());
        assertEquals(setting("ekalavya"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.jalvovio.wallpaper.masjitbestwallpaper", uri.getAuthority());
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertEquals(RED, shared.getPixel(0, 0));
    }

    /**
     * Selection changes reach the activity through the main looper, so the looper is idled before
     * the next decode runs.
     */
    private void select(int position) {
        gallery.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * newestFirst reverses the queue so that the decode queued last finishes first. The idle
     * afterwards delivers each finished decode's result to the preview.
     */
    private void runDecodes(boolean newestFirst) {
        if (newestFirst) {
            Collections.reverse(decodes);
        }
        decodes.forEach(Runnable::run);
        decodes.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int previewColour() {
        ImageView preview = activity.findViewById(R.id.beau);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * This replies to the last request with its own request code and a single result for
     * WRITE_EXTERNAL_STORAGE.
     */
    private void answerPermission(int result) {
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    private static File savedFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wall_red" + setting("publisher"));
    }

    /**
     * This consumes the next started intent, which must target canyon, and builds canyon with it
     * so canyon shows the text it reads from preferences.
     */
    private String canyonText() {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(canyon.class.getName(), opened.getComponent().getClassName());
        canyon screen = Robolectric.buildActivity(canyon.class, opened).setup().get();
        return findText(screen.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * This follows only first children down to the first TextView. That suits canyon's one
     * RelativeLayout holding one TextView; any other leaf view would fail the cast.
     */
    private static String findText(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        return findText(group.getChildAt(0));
    }

    /**
     * try (in) closes the passed stream once it has been read.
     */
    private static byte[] bytes(InputStream in) throws Exception {
        try (in) {
            return in.readAllBytes();
        }
    }
}
