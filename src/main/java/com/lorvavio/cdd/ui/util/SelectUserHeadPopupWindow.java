/*
 * A full-screen popup activity that lets the user take a photo or pick one from a gallery,
 * prepares an upload copy, and then opens another route or returns the path to the caller. Button
 * clicks, and FlagEvent bus events for codes 1001 and 1002, lead to takePhoto or pickFromGallery,
 * which start an activity for result with request code 1 or 0. onActivityResult resolves the file
 * path and prepares the image on a worker thread, then posts a Message to a main-thread Handler
 * that routes by pickType. The idle flag blocks a second launch until a result or failure resets
 * it. The fields imagePath, photoBitmap and imageFile carry state from one step to the next.
 */
package com.lorvavio.cdd.ui.util;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.router.module.MyService;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.tool.R2;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.event.FlagEvent;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.FileNameUtils;
import com.lorvavio.util.FileTypeUtils;
import com.lorvavio.util.ImageUtils;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.crypto.HashUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/util/upload_select", group = "m_tool")
public class SelectUserHeadPopupWindow extends AbsView {
    @BindView(R2.id.pop_layout)
    LinearLayout pop_layout;
    @BindView(R2.id.btn_take_photo)
    Button btn_take_photo;
    @BindView(R2.id.btn_pick_photo)
    Button btn_pick_photo;
    @BindView(R2.id.btn_cancel)
    Button btn_cancel;
    /**
     * Either a number, which the switch in onActivityResult routes (-1 crop, -6 or positive
     * upload, other negatives return a result or do nothing), or a comment-type string such as
     * "TicketComment_upload", which is handled in that switch's catch branch.
     */
    @Autowired
    String pickType = "";
    @Autowired
    String spaceName = "";
    /**
     * "2" hides the gallery button, and "3" posts the raw source path through MyService and
     * finishes without making an upload copy; any other value follows the normal flow.
     */
    @Autowired
    String mode = "1";
    /**
     * Appended to the external storage root; it holds both the captured sp_ photos and the thumb_
     * upload copies.
     */
    private final String cameraDir = "/SeltaTro/Camera/";
    /**
     * False while a camera or gallery request is outstanding; it is reset on cancel, launch
     * failure, a webp file, failed compression, or when no bitmap could be decoded, so the buttons
     * work again.
     */
    private boolean idle = true;
    /**
     * Decoded preview; being non-null after the worker's decode step is what triggers making the
     * upload copy, and it is sent as msg.obj to pass the handler's null check.
     */
    private Bitmap photoBitmap = null;
    /**
     * Source image path: set before the camera is launched, or resolved from the gallery Uri on
     * the worker thread.
     */
    private String imagePath;
    private String thumbPath;
    /**
     * The file handed to the next screen: the thumb_ copy, or the rotated copy when that copy's
     * EXIF orientation is not 1.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_window_userhead);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (mode.equals("2")) {
            btn_pick_photo.setVisibility(View.GONE);
        }
        // -1 is MATCH_PARENT for width and height, so the window covers the screen and touches
        // outside pop_layout reach onTouchEvent.
        this.getWindow().setLayout(-1, -1);
        // 消费内容区域的点击，避免触发 onTouchEvent 关闭页面
        pop_layout.setOnClickListener(v -> {
        });
    }

    /**
     * Any touch that no child view consumes closes the popup, so tapping outside the content area
     * dismisses it; returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        close();
        return true;
    }

    private void close() {
        finish();
        overridePendingTransition(com.lorvavio.cdd.tool.R.anim.activity_close, 0);
    }

    @OnClick(R2.id.btn_cancel)
    void btn_cancelClicked() {
        close();
    }

    @OnClick(R2.id.btn_take_photo)
    void btn_take_photoClicked() {
        // Both camera and storage permission are required. Otherwise requestCameraPermission is
        // called, and onEventMainThread repeats this same branch when a FlagEvent with code 1001
        // and enabled set arrives.
        if (AndPermission.hasPermissions(this, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Comment uploads use their own camera screen, passing type and spaceName, instead of
            // the system camera, and this popup closes.
            if (pickType.equals("TicketComment_upload") || pickType.equals("StoreComment_upload")) {
                ARouter.getInstance().build("/util/comment_camera", "m_tool").withString("type", pickType).withString("spaceName", spaceName).navigation();
                close();
                return;
            }
            takePhoto();
        } else {
            requestCameraPermission();
        }
    }

    @OnClick(R2.id.btn_pick_photo)
    void btn_pick_photoClicked() {
        if (AndPermission.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            pickFromGallery();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Code 1001 re-runs the camera branch of btn_take_photoClicked and code 1002 the gallery
     * branch, each only when enabled is set; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagEvent flagEvent) {
        if (flagEvent.getCode() == 1001) {
            if (flagEvent.isEnabled()) {
                if (pickType.equals("TicketComment_upload") || pickType.equals("StoreComment_upload")) {
                    ARouter.getInstance().build("/util/comment_camera", "m_tool").withString("type", pickType).withString("spaceName", spaceName).navigation();
                    close();
                    return;
                }
                takePhoto();
            }
        }
        if (flagEvent.getCode() == 1002) {
            if (flagEvent.isEnabled()) {
                pickFromGallery();
            }
        }
    }

    private void takePhoto() {
        // While a request is outstanding the call does nothing, so a double tap cannot start two
        // cameras.
        if (idle) {
            idle = false;
            String camFileName = "";
            // camFileName stays empty when external storage is not mounted; the check below turns
            // that into a toast and resets idle.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                camFileName = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + cameraDir;

                File file = new File(camFileName);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            if (StringUtils.isEmpty(camFileName)) {
                showToast("无法保存照片，请检查SD卡是否安装正确");
                idle = true;
                return;
            }
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = sDateFormat.format(new Date());
            // The 14-digit timestamp has one-second resolution, for example "sp_" + yyyyMMddHHmmss
            // + ".jpg".
            String fileName = "sp_" + date + ".jpg";
            File photoFile = new File(camFileName, fileName);
            // The camera returns no path, so the target path is stored here and read back in
            // onActivityResult for request code 1.
            imagePath = camFileName + fileName;
            try {
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.seltatro.app.fileprovider",
                            photoFile);
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                // Request code 1 marks a camera result in onActivityResult.
                startActivityForResult(intentCamera, 1);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                // Reached when no app handles ACTION_IMAGE_CAPTURE or the FileProvider call fails;
                // idle is reset so the user can retry.
                showToast("未找到系统相机程序");
                idle = true;
            }
        }
    }

    private void pickFromGallery() {
        if (idle) {
            idle = false;
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // Request code 0 marks a gallery result; the chooser lists apps that can return an
                // openable image.
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                showToast("没有找到照片");
                idle = true;
            }
        }
    }

    /**
     * Wraps showToast in a Runnable passed to ThreadUtil.postDelayed with zero delay; the worker
     * thread in onActivityResult uses it for the webp message.
     */
    private void showToastLater(final String text) {
        ThreadUtil.postDelayed("", new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        }, 0L);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        // A cancelled or failed result only re-enables launching; the loading dialog has not been
        // shown yet at this point.
        if (resultCode != RESULT_OK) {
            idle = true;
            return;
        }
        // Only codes 0 (gallery) and 1 (camera) are processed; any other code just dismisses
        // loading and resets idle.
        if (requestCode != 1 && requestCode != 0) {
            dismissLoading();
            idle = true;
        } else {
            try {
                showLoading("正在处理中，请稍后...");

                // Created on the main thread inside onActivityResult, so handleMessage runs there,
                // where navigation and close are called.
                final Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        // Only what 1 with a bitmap means a prepared image; what -1 (not a photo
                        // file) falls into the else branch and just closes.
                        if (msg.what == 1 && msg.obj != null) {
                            LogUtil.debug("SelectImage", imageFile.getAbsolutePath());
                            try {
                                Integer typeVal = Integer.valueOf(pickType);
                                // Integer.valueOf throws on non-numeric text, including the
                                // default "", which sends control to the catch below. For example,
                                // "5" reaches default with 5 > 0 and goes to upload_photo; "-7"
                                // returns a result; "-1" crops the source imagePath rather than
                                // imageFile; -2 to -5 only close.
                                switch (typeVal) {
                                    case -2:
                                    case -3:
                                    case -4:
                                    case -5:
                                        break;
                                    case -1:
                                        ARouter.getInstance().build("/util/crop_image", "m_tool").withString("path", imagePath).withString("spaceName", spaceName).navigation();
                                        break;
                                    case -6:
                                        ARouter.getInstance().build("/util/upload_photo", "m_tool").withString("path", imageFile.getAbsolutePath()).withString("type", pickType).navigation();
                                        break;
                                    default:
                                        if (typeVal > 0) {
                                            ARouter.getInstance().build("/util/upload_photo", "m_tool").withString("path", imageFile.getAbsolutePath()).withString("type", pickType).navigation();
                                        } else {
                                            // The caller reads the prepared file's path from the
                                            // result Intent's action string, not from an extra.
                                            setResult(RESULT_OK, new Intent().setAction(imageFile.getAbsolutePath()));
                                        }
                                        break;
                                }
                                close();
                            } catch (Exception e) {
                                // pickType 不是数字时走这里
                                if (pickType.equals("TicketComment_upload") || pickType.equals("StoreComment_upload")) {
                                    ARouter.getInstance().build("/util/comment_camera", "m_tool")
                                            .withString("type", pickType).withString("spaceName", spaceName)
                                            .withString("imgPath", imageFile.getAbsolutePath()).navigation();
                                    close();
                                } else {
                                    // Any other non-numeric type, including an empty one, goes to
                                    // upload_photo and also passes spaceName.
                                    ARouter.getInstance().build("/util/upload_photo", "m_tool").withString("path", imageFile.getAbsolutePath()).withString("type", pickType).withString("spaceName", spaceName).navigation();
                                    close();
                                }
                            }
                        } else {
                            close();
                        }
                    }
                };

                // The worker writes imagePath, photoBitmap, thumbPath and imageFile, and
                // handleMessage reads them after receiving the message.
                Thread run = new Thread() {
                    public void run() {
                        if (requestCode == 0) {

                            // Without data there is no Uri to resolve, so the thread returns
                            // without messaging the handler.
                            if (data == null) {
                                System.out.println("data is null");
                                return;
                            }

                            final Uri localUri = data.getData();
                            String path = localUri.getPath();
                            System.out.println("Uri:" + path);

                            String url;
                            // Document ids look like "<type>:<number>": the prefix picks the
                            // MediaStore table and the number is matched against _ID. For example,
                            // "image:42" queries the Images table with id "42". An id without a
                            // colon leaves uri null, because its whole text matches no case.
                            if (ImageUtils.isDocumentUri(localUri)) {
                                String wholeID = DocumentsContract.getDocumentId(localUri);
                                String[] idParts = wholeID.split(":");
                                String id = idParts.length > 1 ? idParts[1] : wholeID;
                                String sel = MediaStore.Images.Media._ID + "=?";

                                Uri uri = null;
                                String sel_type_id = idParts[0];
                                switch (sel_type_id) {
                                    case "image":
                                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                        break;
                                    case "video":
                                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                        break;
                                    case "audio":
                                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                        break;
                                    default:
                                        break;
                                }

                                url = ImageUtils.getDataColumn(SelectUserHeadPopupWindow.this, uri, sel, new String[]{id});
                            } else {
                                url = ImageUtils.uriToPath(localUri);
                            }

                            //处理不支持的图片
                            if (!StringUtils.isEmpty(url) && url.endsWith(".webp")) {
                                showToastLater("抱歉，暂不支持webp格式的图片");
                                dismissLoading();
                                idle = true;
                                return;
                            }

                            // Path resolution falls back in order: the data column or uriToPath,
                            // then ImageUtils.resolveImagePath, then getPathFromUri.
                            if (StringUtils.isEmpty(url)) {
                                imagePath = ImageUtils.resolveImagePath(SelectUserHeadPopupWindow.this, localUri);
                            } else {
                                imagePath = url;
                            }

                            if (StringUtils.isEmpty(imagePath)) {
                                imagePath = getPathFromUri(localUri);
                            }

                            // In mode "3" the resolved source path is posted as is, and no
                            // decoding or copy is made.
                            if (mode.equals("3")) {
                                MyService myService = ARouter.getInstance().navigation(MyService.class);
                                if (myService != null) {
                                    myService.postEvent(imagePath);
                                }
                                finish();
                                return;
                            }

                            // A file whose extension FileTypeUtils does not classify as "photo"
                            // sends what -1, which makes the handler close the popup.
                            if (!"photo".equals(FileTypeUtils.getFileType(FileNameUtils.getExtension(imagePath)))) {
                                Message msg = new Message();
                                msg.what = -1;
                                handler.sendMessage(msg);
                                return;
                            } else {
                                // When App.isSdkAtLeast(7) holds, a thumbnail is first looked up
                                // by file name; if that yields nothing, the file is decoded within
                                // 100 x 100 bounds.
                                if (App.isSdkAtLeast(7)) {
                                    String cameraPath = FileNameUtils.getFileName(imagePath);
                                    LogUtil.debug("cam", cameraPath);
                                    photoBitmap = ImageUtils.loadCameraThumbnail(SelectUserHeadPopupWindow.this, cameraPath, 1);
                                }
                                if (photoBitmap == null) {
                                    if (!StringUtils.isEmpty(imagePath)) {
                                        photoBitmap = ImageUtils.decodeBitmap(imagePath, 100, 100);
                                    }
                                }
                            }
                        } else if (requestCode == 1) {
                            // A camera result is decoded within 102 * 4 = 408 by 230 bounds, and
                            // only when no bitmap is already held.
                            if (photoBitmap == null) {
                                if (!StringUtils.isEmpty(imagePath)) {
                                    if (mode.equals("3")) {
                                        MyService myService = ARouter.getInstance().navigation(MyService.class);
                                        if (myService != null) {
                                            myService.postEvent(imagePath);
                                        }
                                        finish();
                                        return;
                                    }
                                    photoBitmap = ImageUtils.decodeBitmap(imagePath, 102 * 4, 230);
                                }
                            }

                        }
                        // A bitmap here means the source is readable, so an upload copy is
                        // prepared; otherwise loading is dismissed and idle reset.
                        if (photoBitmap != null) {
                            String camFileName = Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + cameraDir;

                            File file = new File(camFileName);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            String fileName = FileNameUtils.getFileName(imagePath);
                            String thumbPathmp = camFileName + fileName;
                            LogUtil.debug("SelectImage", "theLarge:" + imagePath);
                            // If the source file name already starts with thumb_ and a file of
                            // that name exists in cameraDir, that file is reused. Its EXIF
                            // orientation is rewritten from the source instead of compressing
                            // again.
                            if (fileName.startsWith("thumb_") && new File(thumbPathmp).exists()) {
                                LogUtil.debug("SelectImage", "缩略图已存在");
                                thumbPath = thumbPathmp;
                                imageFile = new File(thumbPath);
                                LogUtil.debug("SelectImage", "开始重写orientation");
                                ImageUtils.writeExifOrientation(thumbPath, ImageUtils.getExifOrientation(imagePath));
                            } else {
                                LogUtil.debug("SelectImage", "生成上传的图片");
                                // Otherwise the upload copy is thumb_<hash of the source path>_<name>
                                // in cameraDir (so only a copy of this same source is reused), limited
                                // by 1280 with quality 70, and reused if an earlier run already
                                // made it.
                                thumbPath = camFileName + "thumb_" + HashUtil.hash(imagePath) + "_" + fileName;
                                // A copy left by an earlier run also gets the source's orientation
                                // tag rewritten, so the check below sees the source's rotation.
                                if (new File(thumbPath).exists()) {
                                    imageFile = new File(thumbPath);
                                    ImageUtils.writeExifOrientation(thumbPath, ImageUtils.getExifOrientation(imagePath));
                                } else {
                                    try {
                                        // If compression fails, loading is dismissed and idle
                                        // reset without messaging the handler, so the popup stays
                                        // open.
                                        ImageUtils.compressImage(SelectUserHeadPopupWindow.this, imagePath, thumbPath, 1280, 70);
                                        imageFile = new File(thumbPath);
                                    } catch (IOException e) {
                                        ThrowableExtension.printStackTrace(e);
                                        dismissLoading();
                                        idle = true;
                                        return;
                                    }
                                }
                            }


                            // EXIF orientation 1 is the upright value; any other value makes
                            // rotateImage write an upright copy, and imageFile then points at that
                            // copy.
                            if (ImageUtils.getExifOrientation(imageFile.getAbsolutePath()) != 1) {
                                //图片角度旋转
                                String newPath = rotateImage(imageFile.getAbsolutePath());
                                LogUtil.debug("SelectImage", "newPath:" + newPath);
                                imageFile = new File(newPath);
                            }

                            // what 1 with the bitmap as obj meets both conditions handleMessage
                            // checks before routing.
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = photoBitmap;
                            handler.sendMessage(msg);
                        } else {
                            dismissLoading();
                            idle = true;
                        }
                    }
                };
                run.start();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Decodes the whole file, rotates it by ImageUtils.getRotateDegree, and saves it at quality 90
     * under SeltaTro/Images/Rotate with a millisecond-timestamp name. If decoding or rotating
     * throws, savedPath still holds the input, so the caller keeps the unrotated file. The finally
     * block frees the bitmap after saving.
     */
    private String rotateImage(String theLarge) {
        Bitmap bmp = null;
        String savedPath = theLarge;
        try {
            Matrix matrix = new Matrix();
            bmp = BitmapFactory.decodeFile(theLarge);

            LogUtil.debug("SelectImage", "startRotate:" + ImageUtils.getRotateDegree(theLarge));

            matrix.setRotate(ImageUtils.getRotateDegree(theLarge));
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), matrix, true);
            String fileName = System.currentTimeMillis() + ".jpg";
            String fileFolder = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/SeltaTro/Images/Rotate";
            File file = new File(fileFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            savedPath = fileFolder + File.separator + fileName;

            ImageUtils.saveBitmap(savedPath, bmp, 90);

        } catch (Exception e3) {
            ThrowableExtension.printStackTrace(e3);
        } finally {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }

        }
        return savedPath;
    }

    @SuppressWarnings("deprecation")
    private String getPathFromUri(Uri uri) {
        String filePath = null;
        if (uri == null)
            return null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        } else {
            filePath = uri.getPath();
        }
        return filePath;
    }

    @Override
    public void onDestroy() {
        try {
            // Frees the preview bitmap the worker thread may have decoded, since nothing else
            // recycles it.
            if (photoBitmap != null && !photoBitmap.isRecycled()) {
                photoBitmap.recycle();
                photoBitmap = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        super.onDestroy();
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }
}
