/*
 * Checks the gallery screen. It makes two PNGs and puts them into the backend's private file map,
 * then opens the gallery on their addresses with position 1. It expects the pager on the second
 * page, the counter at "2/2", no delete button, and both images loaded with their shapes. It also
 * expects the first page view to allow zoom and a long press to show the save button.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static com.lorvavio.cdd.ui.store.StoreArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.senab.photoview.PhotoView;

/** ST-6: the photo gallery opens at the tapped photo, shows it zoomable, and offers saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreGalleryTest {
    @Rule public final BackendRule backend = new BackendRule();

    /** Keeps a w x h PNG in the stand-in's file store; returns its address. */
    @SuppressWarnings("unchecked")
    private String photo(String name, int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank image of the given size; only its dimensions matter to the shape check.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        // The store's private files map is written directly through reflection.
        Field files = backend.store().getClass().getDeclaredField("files"); // the stand-in's file store
        files.setAccessible(true);
        // The map is changed while holding the store's lock.
        synchronized (backend.store()) {
            ((Map<String, byte[]>) files.get(backend.store())).put("/files/" + name, out.toByteArray());
        }
        // The address ends in the same /files/name path used as the key above, so a request for it
        // is served those bytes.
        return "https://img.vendor.example/files/" + name;
    }

    /** The width:height of the bitmap each page shows ("1:1", "2:1"). */
    private static Set<String> shapes(ViewPager pager) {
        Set<String> shapes = new HashSet<>();
        // Only the page views the pager has created are seen, and an image counts only once its
        // drawable is a loaded BitmapDrawable.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((PhotoView) pager.getChildAt(i)).getDrawable() instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) ((PhotoView) pager.getChildAt(i)).getDrawable()).getBitmap();
                // Integer division: 40 / 40 gives "1:1" and 64 / 32 gives "2:1"; a 3:2 image would
                // also read "1:1".
                shapes.add(b.getWidth() / b.getHeight() + ":1");
            }
        }
        return shapes;
    }

    @Test
    public void galleryShowsThePhotosFromTheTappedOne() throws Exception {
        String first = photo("a.png", 40, 40);
        String second = photo("b.png", 64, 32);
        StoreGallery gallery = start(backend, StoreGallery.class, new Intent()
                .putExtra("imgUrls", "[\"" + first + "\",\"" + second + "\"]").putExtra("position", 1));
        ViewPager pager = gallery.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The counter shows the position plus one over the photo count.
        assertEquals("2/2", text(gallery, R.id.tv));
        assertEquals(View.GONE, gallery.findViewById(R.id.btn_del).getVisibility()); // store photos can't be deleted

        // both photos come from the stand-in into zoomable views: the square one and the wide one
        assertTrue(BackendRule.idleUntil(() -> shapes(pager).equals(Set.of("1:1", "2:1"))));
        // The pager's child 0 is taken as is; child order need not match page order.
        PhotoView shown = (PhotoView) pager.getChildAt(0);
        assertTrue(shown.canZoom());

        shown.performLongClick(); // offers saving
        // The wait's result is ignored here; the assert that follows fails if the save button
        // never shows.
        BackendRule.idleUntil(() -> gallery.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.btn_save).getVisibility());
    }
}
