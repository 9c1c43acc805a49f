/*
 * A Robolectric test that starts Scan, fires its preview surface callbacks by hand so the camera
 * preview starts, and then feeds the camera one NV21 frame. The frame helper draws a QR code into
 * the luminance plane at the camera's own preview size. The test passes when scan_tip shows the
 * encoded text.
 */
package com.lorvavio.cdd.ui.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** P-5: the scan screen opens the camera and reads a QR code from a preview frame. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void readsAQrCodeFromTheCameraPreview() throws Exception {
        Intent intent = new Intent().putExtras(new android.os.Bundle());
        try (ActivityController<Scan> controller = Robolectric.buildActivity(Scan.class, intent).setup()) {
            Scan scan = controller.get();
            // the phone's surface comes up: the preview starts on it
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.scan_preview)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                // Calling every registered callback plays the surface coming up at 720x1000, which
                // is what leads Scan to start previewing on its camera.
                callback.surfaceChanged(holder, 0, 720, 1000);
            }
            Camera camera = ReflectionHelpers.getField(scan, "camera");
            assertTrue(shadowOf(camera).isPreviewing());

            // The frame must use the camera's preview size so that the decoder's width-by-height
            // indexing matches the bytes.
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadowOf(camera).invokePreviewCallback(frame("CDD-ENT-1001", size.width, size.height));
            TextView tip = scan.findViewById(R.id.scan_tip);
            assertTrue("CDD-ENT-1001".contentEquals(tip.getText()));
        }
    }

    /** An NV21 preview frame showing the QR code of text, black on white, in its luminance plane. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code fills three quarters of the shorter edge and is centred; for example, at
        // 640x480 the side is 360, left is 140 and top is 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full width*height luminance plane followed by half as many chroma bytes,
        // hence the 3/2; filling with 0xff makes the luminance white.
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0xff);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Only the luminance plane, stored row-major, is written: each set module
                    // becomes a black pixel at row top+y, column left+x.
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }
}
