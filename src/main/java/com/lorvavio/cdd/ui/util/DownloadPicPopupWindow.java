/*
 * Shows a popup-style activity that downloads the image at the routed imgUrl and saves it as a
 * JPEG under external storage. The download button checks the storage write permission, then
 * either requests it or starts savePicture. A FlagEvent with code 1002 and enabled set also starts
 * savePicture. savePicture runs the download and the save on a new thread, and both report through
 * the main-thread handler: start, success and failure each show a toast and set the download
 * button's clickability, and success also closes the screen. The cancel button and touches that no
 * view consumes close the screen with an exit animation.
 */
package com.lorvavio.cdd.ui.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.event.FlagEvent;
import com.lorvavio.cdd.ui.base.AbsView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载图片弹窗
 */
@Route(path = "/util/download_pic", group = "m_tool")
public class DownloadPicPopupWindow extends AbsView {

    @BindView(com.lorvavio.cdd.tool.R.id.pop_layout) LinearLayout pop_layout;

    @BindView(com.lorvavio.cdd.tool.R.id.btn_download) Button btn_download;

    /**
     * Filled from the "imgUrl" extra during injection and read by the worker thread in
     * savePicture.
     */
    @Autowired String imageUrl = "";//保存图片地址
    /**
     * Appended directly to the external storage root path, so it must begin and end with a slash.
     */
    private final String picDirectory = "/SeltaTro/WebPic/";//保存图片的文件夹名称

    /**
     * Message codes sent to handler: 0 for success, 1 for failure, 2 for start.
     */
    private static final int MSG_SAVE_SUCCESS = 0;
    private static final int MSG_SAVE_FAILED = 1;
    private static final int MSG_SAVE_START = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.tool.R.layout.pop_window_download_pic);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // An empty listener makes the inner layout consume taps, so they do not reach onTouchEvent
        // and close the popup.
        pop_layout.setOnClickListener(v -> {});
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches that no view consumed, such as taps outside pop_layout; returning
        // true marks the touch as handled.
        close();
        return true;
    }

    /**
     * 消息提示
     * @param message 提示消息
     */
    private void showToast2(String message){
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回
     */
    private void close() {
        finish();
        // Must follow finish() so that the activity_close animation replaces the default closing
        // transition.
        overridePendingTransition(com.lorvavio.cdd.tool.R.anim.activity_close, 0);
    }

    @OnClick(R.id.btn_cancel)
    void btn_cancelClicked() {
        close();
    }

    @OnClick(R.id.btn_download)
    void btn_downloadClicked() {
        // Without write permission no download starts from this tap; the save can then start only
        // through the 1002 FlagEvent below.
        if(!AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            requestSdCardPermission();
        }else{
            savePicture();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagEvent event) {

        // The save starts only when the code is 1002 and the flag is enabled; any other event is
        // ignored.
        if (event.getCode()==1002){
            if(event.isEnabled()){
                savePicture();
            }
        }
    }

    /**
     * 开始保存图片
     */
    private void savePicture() {
        // The network and file work run off the main thread; the results come back through
        // handler, because views and toasts must be handled on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // START is sent before the download and disables the download button while this
                // save runs.
                handler.obtainMessage(MSG_SAVE_START).sendToTarget();
                Bitmap bitmap = downloadBitmap(imageUrl);
                // When downloadBitmap fails it returns null; compress then throws inside
                // saveBitmap's try, so FAILED is posted a second time.
                saveBitmap(DownloadPicPopupWindow.this, bitmap);
            }
        }).start();
    }

    /**
     * 保存图片到磁盘上
     */
    private void saveBitmap(Context mContext, Bitmap bmp){
        String dir = "";
        File file = null;
        // If storage is not mounted, file stays null, and new File(null, fileName) becomes just
        // the bare relative file name.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + picDirectory;
            file = new File(dir);
            if(!file.exists()){
                file.mkdirs();// 创建文件夹
            }
        }
        // The name comes from the current time in milliseconds, such as 1234567890123.jpg, so two
        // saves in the same millisecond use the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(file,fileName);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);

            // Quality 100 is the highest JPEG setting; SUCCESS is posted only after compress,
            // flush and close all finish without an exception.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            handler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();

        } catch (Exception e) {
            handler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * 从网上下载图片资源
     */
    public final Bitmap downloadBitmap(String urlPath){

        Bitmap bitmap = null;

        try {

            // Any exception from URL parsing, connecting or reading posts FAILED and leaves bitmap
            // null; decodeStream returns null for data it cannot decode, and then no FAILED is
            // posted here.
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();

            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);

        } catch (Exception e) {
            handler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch btn_download.
     */
    private Handler handler = new Handler(){

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS: {
                    showToast2("图片已保存至/sdcard/SeltaTro/WebPic文件夹");
                    // The button is clickable again before the popup closes; on failure it is
                    // re-enabled so the user can retry.
                    btn_download.setClickable(true);
                    close();
                    break;
                }
                case MSG_SAVE_FAILED:
                    showToast2("图片保存失败...");
                    btn_download.setClickable(true);
                    break;
                case MSG_SAVE_START:
                    showToast2("开始保存图片...");
                    btn_download.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    };
}
