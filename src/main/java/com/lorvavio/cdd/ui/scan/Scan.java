/*
 * Ties the camera's lifetime to resume and pause, and starts the preview as soon as both the
 * camera and the surface are ready, whichever comes last. Each preview frame goes through the one
 * ZXing reader, and frames without a code are dropped. The first decoded result stops further
 * frame delivery. The camera field and the surface holder are the shared state: startPreview needs
 * both, and the lifecycle and surface callbacks set and clear them.
 */
package com.lorvavio.cdd.ui.scan;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorvavio.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;

/**
 * 扫一扫: shows the back camera's preview and reads QR codes from its frames. A link opens in the
 * in-app browser and closes this screen; any other text is shown under the preview. Callers check
 * the camera permission before opening it.
 */
@Route(path = "/scan/main", group = "m_tool")
public class Scan extends AbsBackView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * camera is non-null only between a successful onResume and the following onPause.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private TextView tipView;
    /**
     * One reader serves every frame, and it is reset after each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan);
        ((TitleBar) findViewById(R.id.title_bar)).setTitleText("扫一扫");
        tipView = (TextView) findViewById(R.id.scan_tip);
        ((SurfaceView) findViewById(R.id.scan_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open opens the first back-facing camera. It returns null when there is none
            // and throws when the camera is busy or not permitted.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            showToast("无法打开相机，请检查相机权限");
            return;
        }
        startPreview();
    }

    @Override
    protected void onPause() {
        // The frame callback is removed before stopPreview and release so that no frame is handled
        // with a released camera.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /** The preview runs only once both the camera and its surface are there. */
    private void startPreview() {
        // Whichever of onResume and surfaceChanged arrives second starts the preview. The first
        // one returns here.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            // Rotates only the on-screen preview by 90 degrees for portrait. The frame bytes keep
            // the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            showToast("无法打开相机，请检查相机权限");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceChanged always follows surfaceCreated, so the holder is captured here together
        // with its final size.
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Without a surface, startPreview does nothing until surfaceChanged runs again.
        surfaceHolder = null;
    }

    /** Preview frames are NV21: the first width x height bytes are the luminance that is read. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        Result result;
        try {
            // The whole frame is scanned with no crop and no mirroring.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (Exception e) {
            return; // no code in this frame
        } finally {
            // The reader is reset after every attempt, whether or not it found a code.
            reader.reset();
        }
        // Further frames stop arriving until startPreview sets the callback again, which happens
        // after the next onResume or surfaceChanged.
        cam.setPreviewCallback(null);
        String text = result.getText();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", text).navigation();
            finish();
        } else {
            tipView.setText(text);
        }
    }
}
