/*
 * Shows a swipeable full-screen gallery of images whose URLs or file paths arrive through ARouter
 * extras, with a "current/total" counter. currentPosition is the shared cursor: the page listener,
 * delete and save all read or move it. Taps and long presses on a page post CountEvents, and the
 * event handler uses them to close the screen or to show and hide the save button. Save runs in
 * stages: the click handler picks a file name on the main thread, a worker thread downloads,
 * decodes and writes a JPEG under external storage, and messageHandler reports the result back on
 * the main thread. Source type 2 shows a delete button, loads entries as local files and never
 * offers save.
 */
package com.lorvavio.cdd.ui.store;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.image.ImageLoadListener;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.event.CountEvent;
import com.lorvavio.util.DateUtil;
import com.lorvavio.widget.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分店画廊
 */
@Route(path = "/store/gallery", group = "m_shop")
public class StoreGallery extends AbsView {

    /**
     * Pager adapter over the gallery's URL list; it reads sourceType, imageLoader and
     * displayOptions from the enclosing activity.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        /**
         * Holds the list passed in, not a copy, so it sees removals the activity makes.
         */
        private ArrayList<String> imageUrls = new ArrayList<String>();

        PhotoPagerAdapter(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setImageUrls(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return this.imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        public View createPageView(@NonNull ViewGroup container, int position) {
            PhotoView photoView =
                    new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT ,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A tap posts count 1 (hide save / close), a long press count 2 (offer save).
            photoView.setOnViewTapListener((view, x, y) -> EventBus.getDefault().post(new CountEvent(1)));
            photoView.setOnLongClickListener(view -> { EventBus.getDefault().post(new CountEvent(2)); return true; });
            if(sourceType == 2){
                imageLoader.displayImage("file://"+imageUrls.get(position), photoView, displayOptions);
            }else{
                imageLoader.displayImage(imageUrls.get(position),photoView,displayOptions);
            }
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the PhotoView that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return createPageView(container, position);
        }

    }

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Backing list for the pager. It is filled once from extraImageUrls and shrinks on delete.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private ImageLoadingListener loadingListener = new ImageLoadListener();

    private DisplayImageOptions displayOptions;

    /**
     * Shown just before the save thread starts and dismissed by messageHandler.
     */
    private ProgressDialog progressDialog = null;

    private Bitmap bitmap;

    /**
     * Set on the main thread before the save thread starts, then read by that thread.
     */
    private String saveFileName;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.btn_del)
    Button btn_del;

    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Filled from the "imgUrls" extra. It stays null when no serialization service is registered.
     */
    @Autowired
    String[] extraImageUrls = null;

    /**
     * Index of the page on screen, taken from the "position" extra.
     */
    @Autowired
    int currentPosition;

    @Autowired
    int sourceType = 1;//1是店铺图片；2为插入图片；

    private ViewPager viewPager;

    private static final String picturePath = Environment.getExternalStorageDirectory() + "/SeltaTro/picture/";

    /**
     * Written by the save thread and read by messageHandler.
     */
    private String resultMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_gallery);
        ButterKnife.bind(this);
        // Injection must come before the list fill and the switch below, because both read
        // injected fields.
        ARouter.getInstance().inject(this);

        Collections.addAll(imageUrls, extraImageUrls);

        // Any other type leaves btn_del as the layout declares it.
        switch (sourceType){
            case 1:
                btn_del.setVisibility(View.GONE);
                break;
            case 2:
                btn_del.setVisibility(View.VISIBLE);
                break;
        }

        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, and power-of-two subsampling
        // shrinks large images further.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picture_wait)
                .showImageForEmptyUri(R.drawable.picture_fail)
                .showImageOnFail(R.drawable.picture_fail)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new SimpleBitmapDisplayer()).build();

        // Runs after displayOptions is built, because adapter pages read it when they display.
        initPager();

    }

    private void initPager() {
        this.viewPager = new HackyViewPager(StoreGallery.this);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.viewPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        showPageIndex(position);
                        currentPosition = position;
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });

        this.pagerAdapter = new PhotoPagerAdapter(imageUrls);
        this.viewPager.setAdapter(this.pagerAdapter);

        // Sets the counter directly rather than waiting for a page-change callback.
        this.viewPager.setCurrentItem(currentPosition);
        showPageIndex(currentPosition);
    }

    private void showPageIndex(int position) {
        // Shows a 1-based index, e.g. position 0 of 3 reads "1/3".
        tv.setText((position+1)+"/"+imageUrls.size());
    }

    @OnClick(R.id.btn_del)
    void btn_delClicked(){
        // Deleting the only image closes the screen instead of leaving an empty pager.
        if(imageUrls.size() == 1){
            imageUrls.clear();
            close();
        }else{
            imageUrls.remove(currentPosition);
            // A fresh adapter makes the pager rebuild its pages from the shrunk list.
            pagerAdapter = new PhotoPagerAdapter(imageUrls);
            viewPager.setAdapter(pagerAdapter);
            int position;
            // Only deleting the last page steps back. With 3 images at position 2, the size
            // becomes 2 and 2 > 1 gives 1. At position 0 the index stays 0 and now shows the
            // former second image.
            if(currentPosition > imageUrls.size() -1){
                position = currentPosition -1;
            }else{
                position = currentPosition;
            }
            viewPager.setCurrentItem(position);
            showPageIndex(position);
            currentPosition = position;
        }
    }

    private void close() {
        finish();
        // Applies the fade animations to the finish that was just requested.
        overridePendingTransition(R.anim.activity_fade_in_go, R.anim.activity_fade_out_go);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it exits through close and its fade transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountEvent event) {
        if (event != null) {
            if (event.getCount() == 1) {
                if(btn_save.getVisibility() == View.VISIBLE){
                    btn_save.setVisibility(View.GONE);
                }else{
                    close();
                }
            }
            if(event.getCount() == 2) {
                if(sourceType != 2){
                    btn_save.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.btn_save)
    void btn_saveClicked(){
        if(!AndPermission.hasPermissions(StoreGallery.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // Without the permission it only requests it, so the user must tap save again
            // afterwards.
            requestSdCardPermission();
        }else{
            MobclickAgent.onEvent(StoreGallery.this, "153");

            btn_save.setVisibility(View.GONE);

            String fileName = imageUrls.get(currentPosition);
            // Keeps the dot, e.g. ".jpg", taken from the last path segment without query or
            // fragment; with no dot there, ".jpg" is used since the bytes are written as JPEG.
            String urlPath = fileName.split("[?#]")[0];
            int dotIndex = urlPath.lastIndexOf(".");
            String extensionName = dotIndex > urlPath.lastIndexOf("/") ? urlPath.substring(dotIndex) : ".jpg";

            saveFileName = DateUtil.getCompactNow() + extensionName;

            if (isSdCardMounted()) {
                // The last two arguments make the dialog indeterminate and cancelable.
                progressDialog = ProgressDialog.show(StoreGallery.this, "保存图片", "图片正在保存中，请稍等...", true, true);
                new Thread(saveRunnable).start();
            } else {
                showToast("SD卡不存在");
            }
        }
    }

    private boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            return true;
        }
        return false;
    }

    private Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Re-reads currentPosition on the worker thread. openImageStream returns null on
                // any failure.
                bitmap = BitmapFactory.decodeStream(openImageStream(imageUrls.get(currentPosition)));
                if (bitmap == null) {
                    // A null bitmap, from a failed request or undecodable bytes, becomes an
                    // IOException so the failure message is set.
                    throw new IOException("image could not be loaded");
                }
                //压缩存储
                saveBitmapToFile(bitmap, saveFileName);
                resultMessage = "已存至SD卡的CheDianDian/picture目录下";
            } catch (IOException e) {
                resultMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // Sent after either branch, so the dialog is dismissed whether the save worked or not.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. Here that is the
     * activity's field initialisation, so handleMessage runs on the main thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            showToast(resultMessage);
        }
    };

    private void saveBitmapToFile(Bitmap bitmap, String filename) throws IOException {
        File destDir = new File(picturePath);
        if (!destDir.exists()) {
            // mkdirs also creates any missing parent directories.
            destDir.mkdirs();
        }
        File file = new File(picturePath + filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Always writes JPEG at quality 80, whatever extension the name carries.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Opens a GET with a 5-second connect timeout. Only HTTP 200 yields the body stream; any other
     * code or exception yields null. The connection stays open so the caller can read the stream.
     */
    private InputStream openImageStream(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                return conn.getInputStream();
            return null;
        } catch (Exception e) {
        }
        return null;
    }

}
