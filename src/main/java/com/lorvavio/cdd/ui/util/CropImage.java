/*
 * Decodes the image file named by the path extra, turns it upright and shows it in a
 * CropImageView. OK writes the cropped bitmap to a new file and routes to the upload screen,
 * passing spaceName through unchanged; cancel just closes the screen.
 */
package com.lorvavio.cdd.ui.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.cropimage.CropImageView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.tool.R2;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.util.ImageUtils;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;

import java.io.File;

/**
 * Crops the picture at "path" (opened by the photo chooser for type -1, the user head): the frame
 * can be moved and resized and the picture turned; OK saves the framed part as a JPEG beside the
 * camera files and hands it to the upload screen as type -1 with the chooser's "spaceName".
 */
@Route(path = "/util/crop_image", group = "m_tool")
public class CropImage extends AbsView {

    @BindView(R2.id.crop_image)
    CropImageView crop_image;
    @BindView(R2.id.btn_ok)
    Button btn_ok;
    @BindView(R2.id.btn_cancel)
    Button btn_cancel;
    @BindView(R2.id.btn_rotateLeft)
    Button btn_rotateLeft;
    @BindView(R2.id.btn_rotateRight)
    Button btn_rotateRight;

    @Autowired
    String path = "";
    @Autowired
    String spaceName = "";

    /**
     * Relative to external storage; btn_okClicked creates the directory when it is missing.
     */
    private final String cameraDir = "/SeltaTro/Camera/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);
        ButterKnife.bind(this);
        // path and spaceName are empty strings until this injection, so decoding must come after
        // it.
        ARouter.getInstance().inject(this);

        // An empty path and a failed decode both end the screen with a toast before anything is
        // shown.
        Bitmap bitmap = StringUtils.isEmpty(path) ? null : ImageUtils.decodeBitmap(path, 1280, 1280);
        if (bitmap == null) {
            showToast("获取图片地址失败");
            finish();
            return;
        }
        // The picture is shown upright: the EXIF turn is applied to the pixels first.
        int degree = ImageUtils.getRotateDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degree);
            // With filter true the rotated pixels are smoothed; the rotated copy replaces the
            // decoded bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        crop_image.setImageBitmap(bitmap);
    }

    @OnClick(R2.id.btn_ok)
    void btn_okClicked() {
        Bitmap cropped = crop_image.getCroppedImage();
        // A null crop keeps the screen open with a toast, so the user can try again.
        if (cropped == null) {
            showToast("裁剪图片失败");
            return;
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + cameraDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The millisecond timestamp gives each crop its own file name, crop_<millis>.jpg.
            String croppedPath = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            ImageUtils.saveBitmap(croppedPath, cropped, 90);
            ARouter.getInstance().build("/util/upload_photo", "m_tool")
                    .withString("path", croppedPath)
                    .withString("type", "-1")
                    .withString("spaceName", spaceName)
                    .navigation();
            // Closed only after the save and the navigation succeed; on an exception the screen
            // stays open with a toast and a log entry.
            finish();
        } catch (Exception e) {
            LogUtil.error("CropImage", "save: " + e.getMessage());
            showToast("裁剪图片失败");
        }
    }

    @OnClick(R2.id.btn_cancel)
    void btn_cancelClicked() {
        finish();
    }

    @OnClick(R2.id.btn_rotateLeft)
    void btn_rotateLeftClicked() {
        // Each tap turns the image a quarter turn; four taps in one direction bring it back to the
        // start.
        crop_image.rotate(-90);
    }

    @OnClick(R2.id.btn_rotateRight)
    void btn_rotateRightClicked() {
        crop_image.rotate(90);
    }
}
