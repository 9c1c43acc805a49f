/*
 * Exercises the gallery chooser, crop, comment camera and upload screens under Robolectric with
 * native graphics, on a 360x640 dp xhdpi screen with mounted external storage. setUp signs in,
 * grants camera and storage permissions, writes a 400x300 blue JPEG into DCIM and registers a
 * Caller on the default EventBus. Each upload is checked through the UploadEvent that Caller
 * collects and through the Uploads record the backend keeps. choose takes
 * SelectUserHeadPopupWindow through a gallery pick and returns the intent for the next screen,
 * which tests then start themselves. tearDown unregisters the Caller, so each test's new Caller is
 * the only one that receives events.
 */
package com.lorvavio.cdd.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.testing.BackendRule;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * U-1..U-4: a photo chosen from the gallery (a file this run made) goes to the own upload call or
 * to the UpYun form upload, both of which keep it and answer its address to the caller; the crop
 * screen hands on the framed part; the comment camera saves the picture and hands it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {
    /**
     * A new rule for each test; its store() holds the Uploads records that the tests look up.
     */
    @Rule public final BackendRule backend = new BackendRule();

    /** What a caller of the upload screens receives. */
    public static class Caller {
        /**
         * EventBus fills this on the thread that posts the event, so tests read it only after
         * idleUntil has seen it become non-empty.
         */
        final List<UploadEvent> got = new ArrayList<>();

        /**
         * EventBus finds this method at register time only because it is public and annotated.
         */
        @Subscribe
        public void on(UploadEvent event) {
            got.add(event);
        }
    }

    private final Caller caller = new Caller();
    /**
     * The gallery file that is handed back as picked; one test points it at a second file.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        MyArea.signIn();
        // Reports external storage as mounted so the screens can use it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // A solid 400x300 picture; the crop test's 240 and the resend test's 200 are measured
        // against this size.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Written under the external storage root, so the chooser receives a file Uri to a file
        // that really exists.
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/car.jpg");
        // DCIM may not exist yet in a fresh environment, so the folders are made first.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered only after the photo is written, so the Caller listens just for the test's
        // own uploads.
        EventBus.getDefault().register(caller);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(caller);
    }

    /** Opens the chooser for that type and space, picks the photo from the gallery; returns the next screen's route. */
    private Intent choose(String type, String spaceName, Class<? extends Activity> next) throws Exception {
        Intent extras = new Intent().putExtra("type", type).putExtra("spaceName", spaceName);
        SelectUserHeadPopupWindow chooser = MyArea.start(backend, SelectUserHeadPopupWindow.class, extras);
        // Finds the gallery option by its label among the window's views and taps it.
        MyArea.withText(chooser.getWindow().getDecorView(), "从相册选择").performClick();
        Intent gallery = shadowOf(chooser).getNextStartedActivity();
        // The gallery pick goes out as a chooser intent, and its result is fed back as if a
        // picture had been picked.
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // Answers RESULT_OK with a file Uri to the photo.
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent route = HomeData.awaitStarted(next);
        assertNotNull(route);
        // Once the chooser has handed on the picture it finishes.
        assertTrue(chooser.isFinishing());
        return route;
    }

    private UploadEvent awaitUpload() throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the upload starts after 100 ms
        // Then polls until the Caller has an event and returns only the first one, so each test
        // expects a single upload before it calls this.
        assertTrue(BackendRule.idleUntil(() -> !caller.got.isEmpty()));
        return caller.got.get(0);
    }

    @Test
    public void aGalleryPhotoGoesToTheOwnUploadWhichKeepsIt() throws Exception {
        // Type 5 with an empty space name goes to the app's own upload.
        Intent route = choose("5", "", UploadPhoto.class);
        File sent = new File(route.getStringExtra("path"));
        // The chooser hands on a copy whose name starts with thumb_, not the gallery file itself.
        assertTrue(sent.getName().startsWith("thumb_"));
        UploadPhoto upload = MyArea.start(backend, UploadPhoto.class, route);

        UploadEvent answer = awaitUpload();
        assertEquals("5", answer.getType());
        // The own upload answers with JSON whose Data.ImgUrl is the address the backend stored the
        // file under.
        String url = JsonParser.parseString(answer.getResponse()).getAsJsonObject().getAsJsonObject("Data").get("ImgUrl").getAsString();
        // The record is found by that address; its Type and a Size equal to the copy's byte length
        // show that the whole file arrived with the caller's type.
        JsonObject kept = backend.store().find("Uploads", "Url", url);
        assertEquals("5", kept.get("Type").getAsString());
        assertEquals(sent.length(), kept.get("Size").getAsLong());
        // The upload screen finishes once it has answered.
        assertTrue(upload.isFinishing());
    }

    @Test
    public void aLaterPhotoOfTheSameNameFromAnotherFolderIsTheOneSent() throws Exception {
        choose("5", "", UploadPhoto.class);
        // A second picture of 200x100 with the same file name, in another folder.
        photo = new File(Environment.getExternalStorageDirectory(), "Pictures/car.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reads only the bounds of the copy that the second pick hands on; a width of 200 shows
        // the copy was made from the Pictures photo, not from the DCIM one with the same name.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(choose("5", "", UploadPhoto.class).getStringExtra("path"), size);
        assertEquals(200, size.outWidth); // the 400 wide first photo's copy was sent again
    }

    @Test
    public void anotherTypeGoesToTheSignedUpYunUpload() throws Exception {
        // Type head with a named space goes to the signed form upload.
        Intent route = choose("head", "cdd-file-upy", UploadPhoto.class);
        MyArea.start(backend, UploadPhoto.class, route);

        UploadEvent answer = awaitUpload();
        assertEquals("cdd-file-upy", answer.getSpaceName());
        // The reply carries code 200 and, under url, the name the file was stored under.
        JsonObject reply = JsonParser.parseString(answer.getResponse()).getAsJsonObject();
        assertEquals(200, reply.get("code").getAsInt());
        JsonObject kept = backend.store().find("Uploads", "Name", reply.get("url").getAsString());
        // The stored record's Bucket is the space name the chooser was given.
        assertEquals("cdd-file-upy", kept.get("Bucket").getAsString());
        // Shows that the screen called the backend's signing call before it uploaded.
        assertTrue(MyArea.called(backend, "@getUpYunSign"));
    }

    @Test
    public void aLaterSignedUploadGetsAPolicyThatRunsFromItsOwnTime() throws Exception {
        Intent route = choose("head", "cdd-file-upy", UploadPhoto.class);
        MyArea.start(backend, UploadPhoto.class, route);
        awaitUpload();
        // Waits over a second so the second upload reads a later clock second than the first.
        Thread.sleep(1100);
        // Seconds since the epoch, taken before the second screen starts, so that screen's
        // expiration can only be at or after this plus 50000.
        long now = System.currentTimeMillis() / 1000;
        UploadPhoto later = MyArea.start(backend, UploadPhoto.class, route);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        // Reads the private uploadPolicy field by reflection; it holds Base64 text of a JSON
        // policy, which is decoded here as UTF-8.
        java.lang.reflect.Field policy = UploadPhoto.class.getDeclaredField("uploadPolicy");
        policy.setAccessible(true);
        JsonObject sent = JsonParser.parseString(new String(android.util.Base64.decode((String) policy.get(later),
                android.util.Base64.DEFAULT), "UTF-8")).getAsJsonObject();
        // 50000 s from this upload, not from the first one, after which every upload of a long run failed
        assertTrue(sent.get("expiration").getAsLong() >= now + 50000);
    }

    @Test
    public void theCropScreenHandsOnTheFramedPartForTheHeadUpload() throws Exception {
        // Type -1 sends the picked photo to the crop screen instead of straight to the upload.
        Intent route = choose("-1", "cdd-head-upy", CropImage.class);
        CropImage crop = MyArea.start(backend, CropImage.class, route);
        crop.findViewById(com.lorvavio.cdd.tool.R.id.btn_rotateLeft).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the next tap after the click debounce
        crop.findViewById(com.lorvavio.cdd.tool.R.id.btn_ok).performClick();

        // Confirming the crop starts UploadPhoto with the chooser's type kept.
        Intent upload = HomeData.awaitStarted(UploadPhoto.class);
        assertEquals("-1", upload.getStringExtra("type"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(upload.getStringExtra("path"), size);
        // turned left the 400x300 photo stands 300x400; the square frame takes 80% of its width
        assertEquals(240, size.outWidth);
        assertEquals(240, size.outHeight);
        assertTrue(crop.isFinishing());

        MyArea.start(backend, UploadPhoto.class, upload); // the head goes to the chooser's space
        UploadEvent answer = awaitUpload();
        // The head upload lands in the chooser's space, both in the reply and in the stored
        // record's Bucket.
        assertEquals("cdd-head-upy", answer.getSpaceName());
        String name = JsonParser.parseString(answer.getResponse()).getAsJsonObject().get("url").getAsString();
        assertEquals("cdd-head-upy", backend.store().find("Uploads", "Name", name).get("Bucket").getAsString());
    }

    @Test
    public void theCommentCameraSavesThePictureAndHandsItOn() throws Exception {
        // imgPath points the camera screen at the test's photo; type and spaceName are handed on
        // unchanged.
        CommentCamera camera = MyArea.start(backend, CommentCamera.class, new Intent().putExtra("type", "StoreComment_upload")
                .putExtra("spaceName", "cddcomment-pic").putExtra("imgPath", photo.getAbsolutePath()));
        camera.findViewById(com.lorvavio.cdd.tool.R.id.btn_ok).performClick();

        Intent upload = HomeData.awaitStarted(UploadPhoto.class);
        assertEquals("StoreComment_upload", upload.getStringExtra("type"));
        assertEquals("cddcomment-pic", upload.getStringExtra("spaceName"));
        // The picture is saved as a non-empty PNG file, and its path is handed on along with the
        // type and space.
        assertTrue(upload.getStringExtra("path").endsWith(".png"));
        assertTrue(new File(upload.getStringExtra("path")).length() > 0);
        // The camera screen finishes after handing the picture on.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theCommentCameraPutsNoColourEffectOnThePhoto() throws Exception {
        // Registers camera 0 with Robolectric so that Camera.open(0) succeeds.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera probe = Camera.open(0);
        Camera.Parameters offered = probe.getParameters(); // the same object the screen's Camera.open(0) gets
        probe.release();
        // Offers three effects so the screen has a list to pick from; the test passes only if the
        // effect ends up as none.
        offered.set("effect-values", "none,solarize,aqua");
        CommentCamera camera = MyArea.start(backend, CommentCamera.class, new Intent().putExtra("type", "StoreComment_upload"));
        // Calls surfaceCreated directly, the callback in which the screen sets up the camera.
        camera.surfaceCreated(camera.s_view.getHolder());

        assertEquals(Camera.Parameters.EFFECT_NONE, offered.getColorEffect()); // it was aqua
        // The screen stays open, so the camera setup went through.
        assertFalse(camera.isFinishing());
    }

    @Test
    public void aCameraWithoutColourEffectsStillOpens() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // Robolectric's camera lists no effects
        CommentCamera camera = MyArea.start(backend, CommentCamera.class, new Intent().putExtra("type", "StoreComment_upload"));
        // No effect-values are set here, unlike in the test above.
        camera.surfaceCreated(camera.s_view.getHolder());

        assertFalse(camera.isFinishing()); // it closed with 相机初始化失败
    }

    @Test
    public void aDownloadsDocumentWithoutATypeClosesTheChooser() throws Exception {
        SelectUserHeadPopupWindow chooser = MyArea.start(backend, SelectUserHeadPopupWindow.class,
                new Intent().putExtra("type", "5").putExtra("spaceName", ""));
        MyArea.withText(chooser.getWindow().getDecorView(), "从相册选择").performClick();
        Intent gallery = shadowOf(chooser).getNextStartedActivity();
        // A downloads-provider document Uri, which is not a file Uri; the test expects only that
        // the chooser finishes.
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/1234")));
        assertTrue(BackendRule.idleUntil(chooser::isFinishing));
    }
}
