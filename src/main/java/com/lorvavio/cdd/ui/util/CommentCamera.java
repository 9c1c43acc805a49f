/*
 * Runs a capture screen that either opens the rear camera into a SurfaceView or, when an image
 * path is passed in, loads that file instead. In both cases the picture is shown in an EraserView
 * inside pic_body. The surface callbacks open and release the camera, and an accelerometer
 * listener keeps displayRotation current. A shutter tap copies that rotation into captureRotation
 * before the JPEG is decoded, rotated, recompressed and shown. Confirming renders pic_body to a
 * PNG under the external storage folder and hands its path, with type and spaceName, to the upload
 * route.
 */
package com.lorvavio.cdd.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.tool.R2;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.util.widget.EraserView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/util/comment_camera", group = "m_tool")
public class CommentCamera extends AbsView implements SensorEventListener, SurfaceHolder.Callback {

    @BindView(R2.id.body)
    RelativeLayout body;
    @BindView(R2.id.s_view)
    SurfaceView s_view;

    @BindView(R2.id.btn_take)
    ImageView btn_take;
    @BindView(R2.id.btn_ok)
    ImageView btn_ok;
    @BindView(R2.id.btn_retake)
    LinearLayout btn_retake;
    @BindView(R2.id.btn_redraw)
    LinearLayout btn_redraw;

    @BindView(R2.id.pic_body)
    RelativeLayout pic_body;
    @BindView(R2.id.eraser_view)
    EraserView eraser_view;
    @BindView(R2.id.pop_body)
    RelativeLayout pop_body;

    private SensorManager sensorManager;

    /**
     * Null whenever no camera is held; releaseCamera resets it so that open and release pair up
     * across surface and retake calls.
     */
    private Camera camera;
    private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private SurfaceHolder surfaceHolder;

    /**
     * Folder under the external storage root; onCreate creates it and btn_okClicked writes the PNG
     * into it.
     */
    private final String savePath = "/PhotoApp/Camera/";
    /**
     * Current picture, shared by the capture callback, the imgPath load, redraw and retake; retake
     * sets it back to null.
     */
    private Bitmap bitmap;

    /**
     * Latest rotation picked by onSensorChanged, one of 90, 0, -90 or -180; it starts at 90 before
     * any reading arrives.
     */
    private int displayRotation = 90;
    /**
     * Snapshot of displayRotation taken when the shutter is tapped, so turning the phone while the
     * picture is taken does not change the rotation applied to it.
     */
    private int captureRotation = 90;
    private AppInfoPrefs tipStore;

    /**
     * Filled by ARouter.inject from intent extras and passed on to the upload route; the empty
     * defaults stay when an extra is absent.
     */
    @Autowired
    String type = "";
    @Autowired
    String spaceName = "";
    @Autowired
    String imgPath = "";

    /**
     * Each flag is cleared when its action starts and set again when it finishes or fails, so a
     * repeated tap is ignored in between.
     */
    private boolean canTake;
    private boolean canRetake;
    private boolean canSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canTake = true;
        canRetake = true;
        canSave = true;
        setContentView(R.layout.comment_camera);
        ButterKnife.bind(this);
        // Injection must run before the imgPath check below, which chooses between loading a file
        // and using the camera.
        ARouter.getInstance().inject(this);
        tipStore = new AppInfoPrefs(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Registered for the activity's whole lifetime and removed in onDestroy; each reading
        // updates displayRotation.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Gives the preview frame a 3:4 shape from the screen width, dividing first: a width of
        // 1080 gives 1080 / 3 * 4 = 1440 pixels high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getScreenWidth() / 3 * 4);
        body.setLayoutParams(params);


        //判断内存卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Creates the save folder ahead of time so the later FileOutputStream has a directory
            // to write into.
            String camera = Environment.getExternalStorageDirectory().getAbsolutePath() + savePath;
            File newFile = new File(camera);
            if (!newFile.exists()) newFile.mkdirs();
        } else {
            showToast("创建文件失败");
            finish();
        }
        // With a file path the camera is never opened, because the surface callback is only
        // registered in the else branch, and the retake button stays hidden.
        if (!StringUtils.isEmpty(imgPath)) {//加载图片
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(imgPath));
                btn_take.setVisibility(View.GONE);
                btn_ok.setVisibility(View.VISIBLE);
                btn_retake.setVisibility(View.GONE);
                btn_redraw.setVisibility(View.GONE);

                s_view.setVisibility(View.INVISIBLE);
                pic_body.setVisibility(View.VISIBLE);
                showPicture(bitmap);
                canTake = true;
                // The tip popup shows while the stored first-show flag is true; tapping pop_img
                // stores false.
                if ((Boolean) tipStore.getFirstShowCommentPop().get()) pop_body.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                showToast("获取图片失败，请重试");
            }
        } else {//拍摄图片
            s_view.setFocusable(true);
            surfaceHolder = s_view.getHolder();
            surfaceHolder.setKeepScreenOn(true);
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            // Registering this callback ties the camera's lifetime to the surface: surfaceCreated
            // opens it and surfaceDestroyed releases it.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @OnClick(R2.id.btn_take)
    void btn_takeClicked() {
        if (!canTake) return;
        canTake = false;
        captureRotation = displayRotation;
        try {
            // The picture arrives later on the callback, and canTake stays false until then. If no
            // camera is open, the call throws and the catch re-enables taking.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // decodeByteArray returns null for data it cannot decode; that path releases
                    // the camera and re-enables taking without showing a picture.
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {//解码成功
                        Matrix matrix = new Matrix();
                        matrix.setRotate(captureRotation);
                        // Rotates the whole bitmap by captureRotation, for example 90 for an
                        // upright phone, which swaps width and height for a quarter turn; the
                        // filter flag smooths the resampling.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        bitmap = compressBitmap(bitmap);
                        btn_take.setVisibility(View.GONE);
                        btn_ok.setVisibility(View.VISIBLE);
                        btn_retake.setVisibility(View.VISIBLE);
                        btn_redraw.setVisibility(View.GONE);
                        s_view.setVisibility(View.INVISIBLE);
                        pic_body.setVisibility(View.VISIBLE);
                        showPicture(bitmap);
                        canTake = true;
                        if ((Boolean) tipStore.getFirstShowCommentPop().get()) pop_body.setVisibility(View.VISIBLE);
                    } else {//解码失败
                        releaseCamera();
                        canTake = true;
                    }
                }
            });
        } catch (Exception e) {
            canTake = true;
        }
    }

    @OnClick(R2.id.btn_retake)
    void btn_retakeClicked() {
        if (!canRetake) return;
        canRetake = false;
        // Releasing before opening avoids opening camera 0 while this activity still holds it;
        // openCamera reattaches the preview to the existing surfaceHolder.
        releaseCamera();
        openCamera();
        bitmap = null;
        btn_take.setVisibility(View.VISIBLE);
        btn_ok.setVisibility(View.GONE);
        btn_retake.setVisibility(View.GONE);
        btn_redraw.setVisibility(View.GONE);
        s_view.setVisibility(View.VISIBLE);
        pic_body.setVisibility(View.GONE);
        canRetake = true;
    }

    @OnClick(R2.id.btn_ok)
    void btn_okClicked() {
        if (!canSave) return;
        canSave = false;
        pic_body.setDrawingCacheEnabled(true);
        pic_body.setDrawingCacheQuality(1024 * 1024);
        pic_body.setDrawingCacheBackgroundColor(Color.WHITE);
        // Renders the on-screen picture area, including anything drawn on the eraser view, rather
        // than saving the raw bitmap.
        Bitmap map = captureView(pic_body);
        try {
            // Naming the file by the current time in milliseconds keeps each save distinct from
            // earlier ones.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + savePath, Calendar.getInstance().getTimeInMillis() + ".png");
            FileOutputStream fout = new FileOutputStream(file);
            String path = file.getAbsolutePath();
            // PNG is lossless, so the quality value 90 does not change the output.
            map.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();
            // The upload screen receives the saved file's absolute path plus the injected type and
            // spaceName, and this screen closes only after the write has succeeded.
            ARouter.getInstance().build("/util/upload_photo", "m_tool")
                    .withString("path", path)
                    .withString("type", type)
                    .withString("spaceName", spaceName)
                    .navigation();
            finish();
        } catch (Exception e) {
            showToast("读取照片失败");
            // Re-enabling saving lets the user tap again after a failed write.
            canSave = true;
            e.printStackTrace();
        }
        pic_body.destroyDrawingCache();
    }

    /**
     * 截屏
     */
    private Bitmap captureView(View view) {
        // Uses the view's current laid-out size, so it must be called after layout; the white fill
        // shows through any transparent pixels.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 连接
     */
    private void openCamera() {
        try {
            // Camera id 0 is opened and its info is read into cameraInfo; getDisplayOrientation
            // reads the info for the same id.
            camera = Camera.open(0);//开启后置
            Camera.getCameraInfo(0, cameraInfo);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);//自动白平衡
            parameters.setJpegQuality(100);

            List<String> colorList = parameters.getSupportedColorEffects();
            // When NONE is listed it is set, so the photo gets no colour effect. A camera that
            // offers no colour effects lists none (null) and keeps its own.
            if (colorList != null)
            for (String s : colorList) {
                if (s.equals(Camera.Parameters.EFFECT_NONE)) {
                    parameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
                    break;
                }
            }

            // Continuous video focus is set whenever the camera supports it.
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);//设置视频自动模式
            }
            // getSupportedFlashModes returns null on cameras without a flash, hence the null check
            // before contains.
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(
                    Camera.Parameters.FLASH_MODE_AUTO)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);//设置闪光灯为自动模式
            }
            // The preview must target the holder before startPreview; when this is called from
            // surfaceCreated, the surface already exists.
            camera.setPreviewDisplay(surfaceHolder);
            camera.setDisplayOrientation(getDisplayOrientation());//设置预览旋转
            // Takes the listed size with the largest area, so the pair is always a size the
            // camera actually lists.
            Iterator<Camera.Size> iterator = parameters.getSupportedPictureSizes().iterator();
            int w = 0;
            int h = 0;
            while (iterator.hasNext()) {
                Camera.Size s = iterator.next();
                if (s.width * s.height > w * h) {
                    w = s.width;
                    h = s.height;
                }
            }
            // With sizes 4000x3000 and 4608x2592, areas of 12,000,000 and 11,943,936 pick
            // 4000x3000; on equal areas, the first size listed is kept.
            parameters.setPictureSize(w, h);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while configuring releases whatever was opened and closes the screen.
            e.printStackTrace();
            showToast("相机初始化失败");
            releaseCamera();
            finish();
        }
    }

    /**
     * 关闭
     */
    private void releaseCamera() {
        // The null check makes a second call do nothing, so surfaceDestroyed, retake and the
        // failure paths can all call it.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        sensorManager.unregisterListener(this);
        // Removes the accelerometer listener added in onCreate, which would otherwise keep
        // receiving readings.
        super.onDestroy();
    }

    /**
     * 设置旋转角度
     */
    public int getDisplayOrientation() {
        // Maps the screen rotation to degrees and combines it with the mount angle of camera 0. A
        // back camera at 90 on an unrotated screen gives (90 - 0 + 360) % 360 = 90. A front camera
        // at 270 gives (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90 to undo the preview
        // mirroring.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int rotation = getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degree) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degree + 360) % 360;
        }
        return result;
    }

    /**
     * 压缩照片
     */
    public static Bitmap compressBitmap(Bitmap cameraFile) {
        // Limit in KB; because of integer division, a length must reach 3073 * 1024 bytes to count
        // as over it.
        int maxImageKbSize = 1024 * 3;
        int scale = 98;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        cameraFile.compress(Bitmap.CompressFormat.JPEG, 100,
                baos);
        int err = 0;
        // Each pass re-encodes from the original bitmap at quality 98, 96, 94 and so on until the
        // output fits. For example, a 4,000,000-byte first pass (3906 KB) triggers quality 98, and
        // the loop stops at the first quality whose result is at most 3072 KB.
        while (baos.toByteArray().length / 1024 > maxImageKbSize) {
            baos.reset();
            cameraFile.compress(Bitmap.CompressFormat.JPEG, scale - err, baos);
            err += 2;
        }
        ByteArrayInputStream bain = new ByteArrayInputStream(baos.toByteArray());

        // Decoding the bytes back yields a bitmap of the same dimensions; only JPEG detail is
        // lost, and the compressed size is not kept.
        Bitmap bitmap = BitmapFactory.decodeStream(bain, null, null);
        return bitmap;
    }

    @OnClick(R2.id.btn_redraw)
    void btn_redrawClicked() {
        // Reinitialises the eraser view's mask at the frame size and reloads the current bitmap,
        // the same steps showPicture takes; with no bitmap it does nothing.
        if (bitmap != null) {
            eraser_view.initMask(getScreenWidth(), getScreenWidth() / 3 * 4);
            eraser_view.loadBitmap(bitmap);
        }
    }

    private void showPicture(Bitmap bitmap) {
        // The mask size matches the 3:4 frame set on body in onCreate.
        eraser_view.initMask(getScreenWidth(), getScreenWidth() / 3 * 4);
        eraser_view.loadBitmap(bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        // Only messages whose type is 190219 act here, revealing the redraw button on the main
        // thread.
        if (event != null && event.getType() == 190219) {
            btn_redraw.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.pop_img)
    void pop_imgClicked() {
        // Storing false keeps the tip hidden on later pictures and later visits.
        tipStore.getFirstShowCommentPop().put(false);
        pop_body.setVisibility(View.GONE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = event.values;
        if (Sensor.TYPE_ACCELEROMETER != sensorType) {
            return;
        }
        // 由x轴、y轴的加速度算出手机在屏幕平面内的旋转角度
        float x = values[0];
        float y = values[1];

        // d is the cosine of the tilt within the screen plane, taken from the gravity components
        // along x and y.
        double d = y / Math.sqrt(x * x + y * y);

        // Clamping keeps rounding from pushing d just past ±1, where acos would return NaN.
        d = d > 1 ? 1 : d;
        d = d < -1 ? -1 : d;

        double angle = Math.acos(d);//弧度
        if (x < 0)//第三象限和第四象限
            angle = 2 * Math.PI - angle;

        // Subtracting a quarter turn per display rotation step measures the tilt relative to the
        // current screen orientation; a negative result then matches the o < 45 branch.
        angle = angle - getWindowManager().getDefaultDisplay().getRotation() * Math.PI / 2;
        // Upright (x 0, y 9.8) gives angle 0, o 0 and displayRotation 90. x 9.8, y 0 gives o 90
        // and rotation 0. x -9.8, y 0 gives 3π/2, o 270 and rotation -180. If both x and y are 0,
        // d is NaN, the clamps leave it unchanged, and (int) NaN is 0, so 90 is chosen.
        int o = (int) (180 * angle / Math.PI);
        if (315 <= o || o < 45) displayRotation = 90;// 底部朝下，顺时针90
        if (45 <= o && o < 135) displayRotation = 0;// 底部朝左，顺时针0
        if (135 <= o && o < 225) displayRotation = -90;// 底部朝上，顺时针-90
        if (225 <= o && o < 315) displayRotation = -180;// 底部朝右，顺时针-180
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
