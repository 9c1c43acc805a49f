/*
 * Lets pages in the web view upload an image, either picked from the gallery or taken as a new
 * photo. Both the older openFileChooser path and onShowFileChooser store the page's callback and
 * show a two-button dialog. The chosen button starts an activity through activityHost with
 * REQUEST_FILE_CHOOSER or REQUEST_CAMERA. The host must forward its activity results to
 * onActivityResult, which answers the callback for the device's API level and then clears it.
 */
package com.lorvavio.cdd.ui.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.lorvavio.cdd.main.R;

import java.io.File;

public class WebUploadChromeClient extends WebChromeClient {
    /**
     * Public so the host can recognise these results and forward them to onActivityResult.
     */
    public final static int REQUEST_FILE_CHOOSER = 3123;
    public final static int REQUEST_CAMERA = 3133;
    /**
     * Pending answer for the single-Uri path; it is set to null after it is answered, so the page
     * gets only one answer.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackLollipop;
    private ActivityResultStarter activityHost;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public ProgressListener progressListener;
    /**
     * File location given to the camera app; it is read back after REQUEST_CAMERA, because the
     * camera writes the image there instead of returning it in the intent.
     */
    private Uri cameraImageUri;
    /**
     * Authority passed to FileProvider.getUriForFile in takePhoto; it must be set to a provider
     * declared by the app before a photo is taken.
     */
    private String fileProviderAuthority = "";
    private Context context;
    public WebUploadChromeClient(Context context, ActivityResultStarter activityHost) {
        this.context = context;
        this.activityHost = activityHost;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) {
            progressListener.onProgress(newProgress);
        }
    }
    public void setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
    }
    public void openChooser(ValueCallback<Uri> callback) {
        openChooserWithType(callback, null);
    }
    public void openChooserWithType(ValueCallback<Uri> callback, String acceptType) {
        openFileChooser(callback, acceptType, null);
    }
    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        this.fileCallback = callback;
        showUploadDialog();
    }
    /**
     * Returning true tells the web view that this client will answer filePathCallback, here
     * through the dialog and onActivityResult.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.fileCallbackLollipop = filePathCallback;
        boolean capture = fileChooserParams.isCaptureEnabled();
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        showUploadDialog();
        return true;
    }
    private void showUploadDialog() {
        View dialogView = View.inflate(context, R.layout.web_upload, null);
        Button btnPai = (Button) dialogView.findViewById(R.id.btn_pai);
        Button btnTu = (Button) dialogView.findViewById(R.id.btn_tu);
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.dialog_transparent)).create();
        // Both buttons call dismiss, which unlike cancel does not run the cancel listener, so the
        // callback stays pending until the launched activity returns.
        btnPai.setOnClickListener(v -> {
            takePhoto();
            dialog.dismiss();
        });
        btnTu.setOnClickListener(v -> {
            pickImage();
            dialog.dismiss();
        });
        // Backing out of the dialog answers the page with null, so its file input is not left
        // waiting.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                try {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }
                    if (fileCallbackLollipop != null) {
                        fileCallbackLollipop.onReceiveValue(null);
                    }
                } catch (Exception e) {
                }
            }
        });
        // The no-title feature is requested before show, because window features cannot be changed
        // once the content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(dialogView, 0, 0, 0, 0);
        dialog.show();
    }
    private void pickImage() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activityHost.startActivityForResult(i, REQUEST_FILE_CHOOSER);
    }
    private void takePhoto() {
        // createCacheFile returns null on failure, in which case the page is answered with null.
        File cameraFile = createCacheFile(context, "camera_" + System.currentTimeMillis() + ".jpg");
        if (cameraFile == null) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (fileCallbackLollipop != null) {
                fileCallbackLollipop.onReceiveValue(null);
                fileCallbackLollipop = null;
            }
            return;
        }
        // The file Uri is kept for the result, even though the camera app may be given a content
        // Uri below.
        this.cameraImageUri = Uri.fromFile(cameraFile);
        if (context.getApplicationInfo().targetSdkVersion > 23 && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, fileProviderAuthority, cameraFile));
            activityHost.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraImageUri);
            activityHost.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }
    /**
     * Uses the external cache when storage is mounted and the app has one, otherwise the internal
     * cache. An existing file with the same name is deleted and created again empty, and any
     * exception returns null.
     */
    private File createCacheFile(Context context, String fileName) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            appCacheDir = context.getExternalCacheDir();
            if (appCacheDir == null) {
                appCacheDir = context.getCacheDir();
            }
        } else {
            appCacheDir = context.getCacheDir();
        }
        File file = new File(appCacheDir, fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
    /**
     * The host must call this for every activity result; the API level decides whether the
     * single-Uri callback or the array callback is answered.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            handlePreLollipopResult(requestCode, resultCode, intent);
        } else {
            handleLollipopResult(requestCode, resultCode, intent);
        }
    }
    private void handlePreLollipopResult(int requestCode, int resultCode, Intent intent) {
        // With no pending callback the result was already answered or was not requested here, so
        // it is ignored.
        if (fileCallback == null) {
            return;
        }
        // A cancelled or failed activity answers null and clears the callback, whatever the
        // request code.
        if (resultCode != Activity.RESULT_OK) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
            return;
        }
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // The gallery returns the chosen item as the intent's data; a missing intent or a
            // missing Uri answers null.
            Uri result = intent == null ? null : intent.getData();
            if (result != null) {
                fileCallback.onReceiveValue(result);
            } else {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = null;
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera result ignores the intent and returns the file Uri prepared in takePhoto.
            if (this.cameraImageUri != null) {
                fileCallback.onReceiveValue(this.cameraImageUri);
            } else {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = null;
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleLollipopResult(int requestCode, int resultCode, Intent intent) {
        if (fileCallbackLollipop == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            fileCallbackLollipop.onReceiveValue(null);
            fileCallbackLollipop = null;
            return;
        }
        if (requestCode == REQUEST_FILE_CHOOSER) {
            Uri result = intent == null ? null : intent.getData();
            if (result != null) {
                // This path expects an array, so the single chosen Uri is wrapped in a one-element
                // array.
                fileCallbackLollipop.onReceiveValue(new Uri[]{result});
            } else {
                fileCallbackLollipop.onReceiveValue(null);
            }
            fileCallbackLollipop = null;
        } else if (requestCode == REQUEST_CAMERA) {
            if (this.cameraImageUri != null) {
                fileCallbackLollipop.onReceiveValue(new Uri[]{this.cameraImageUri});
            } else {
                fileCallbackLollipop.onReceiveValue(null);
            }
            fileCallbackLollipop = null;
        }
    }
}
