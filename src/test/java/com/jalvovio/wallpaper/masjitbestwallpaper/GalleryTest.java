package com.jalvovio.wallpaper.masjitbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void startShowsTheGalleryOfThumbnails() {
        discipline activity = Robolectric.buildActivity(discipline.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.classy);
        assertEquals(3, gallery.getAdapter().getCount());
        int[] thumbnails = {R.drawable.thumb_red, R.drawable.thumb_green, R.drawable.thumb_blue};
        for (int i = 0; i < 3; i++) {
            ImageView item = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertEquals(thumbnails[i], shadowOf(item.getDrawable()).getCreatedFromResId());
        }
    }
}
