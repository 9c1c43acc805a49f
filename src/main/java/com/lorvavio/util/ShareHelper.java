/*
 * Wraps the Umeng share SDK to send a web link, image or mini program card from one Activity. A
 * constructor fixes the content, the shareMode string and the shareId. After that, open2 picks
 * which platforms the share board shows, shareTo sends straight to the platform named in a
 * ShareInfoBean, and shareBitmap or shareImageWithText send the bitmap. Web links pass through
 * buildUrl, which tags them with the platform name. Some calls change description and shareImage,
 * and later calls on the same instance see those changes.
 */
package com.lorvavio.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.lorvavio.R;
import com.lorvavio.bean.common.ShareInfoBean;

public class ShareHelper {
    private final Activity activity;
    private final String title;
    /**
     * Not final because open2 clears it in the image-only modes.
     */
    private String description;
    private final String linkUrl;
    private String imageUrl;
    /**
     * Set only by the bitmap constructor and null otherwise, so shareBitmap and shareImageWithText
     * depend on that constructor.
     */
    private Bitmap bitmap;
    private final UMShareListener listener;
    /**
     * Drives the board layout in open2, the link tagging in buildUrl and the target in
     * shareImageWithText. It is compared with equals, so it must not be null.
     */
    private final String shareMode;
    /**
     * Replaces the 0 in from=0 when buildUrl rewrites links in modes 2 and 3.
     */
    private final String shareId;
    private UMImage shareImage;
    /**
     * Page path and account name for the mini program card. Only the ten-argument constructor sets
     * them; they stay null otherwise.
     */
    private String path;
    private String userName;
    private SHARE_MEDIA[] shareMedias;
    public ShareHelper(Activity activity, String title, String description, String linkUrl,
                       String imageUrl, final UMShareListener listener, String shareMode, String shareId, String path, String userName) {
        this.activity =activity;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.path = path;
        this.userName = userName;
        this.listener = listener;
        this.shareMode = shareMode;
        this.shareId = shareId;
    }
    public ShareHelper(Activity activity, String title, String description, String linkUrl,
                       String imageUrl, final UMShareListener listener, String shareMode,String shareId) {
        this.activity =activity;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.listener = listener;
        this.shareMode = shareMode;
        this.shareId = shareId;
    }

    /**
     * Used only by mode 7, where the board shows just WEIXIN and WEIXIN_CIRCLE and this callback
     * decides what each tap sends.
     */
    private final ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if(share_media==null ) return;
            // WEIXIN sends a mini program card and WEIXIN_CIRCLE sends a web link tagged
            // "mements"; any other platform is ignored.
            if(share_media==SHARE_MEDIA.WEIXIN){
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(buildMiniProgram())
                        .setListenerList(listener)
                        .share();
            }else if(share_media==SHARE_MEDIA.WEIXIN_CIRCLE){
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareContent(buildShareContent("mements"))
                        .setListenerList(listener)
                        .share();
            }
        }
    };
    /**
     * The checks are separate ifs, but each one compares against a different value, so at most one
     * board opens. A mode outside 0 to 7 opens nothing.
     */
    public void open2() {
        if (shareMode.equals("1")||shareMode.equals("0")){
            shareMedias =new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE};
            // Each content entry is built with its own share tag, in the same order as the display
            // list.
            new ShareAction(activity)
                    .setDisplayList(shareMedias)
                    .setContentList(buildShareContent("wechat"), buildShareContent("mements"),
                            buildShareContent("qq"), buildShareContent("qzone"),
                            buildShareContent("weibo"))
                    .setListenerList(listener)
                    .open();
        }
        if (shareMode.equals("2")){
            shareMedias = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE
            };
            new ShareAction(activity)
                    .setDisplayList(shareMedias)
                    .setContentList(buildShareContent("wechat"), buildShareContent("mements"))
                    .setListenerList(listener)
                    .open();
        }
        if (shareMode.equals("3")){
            shareMedias = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN_CIRCLE,
            };
            new ShareAction(activity)
                    .setDisplayList(shareMedias)
                    .setContentList(buildShareContent("mements"))
                    .setListenerList(listener)
                    .open();
        }
        if (shareMode.equals("4")){
            shareMedias = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE
            };
            // The cleared description persists on the instance, so a later shareTo or mini program
            // card from this helper carries an empty description.
            description = "";
            new ShareAction(activity)
                    .setDisplayList(shareMedias)
                    .setContentList(buildImageContent(), buildImageContent())
                    .setListenerList(listener)
                    .open();
        }
        if (shareMode.equals("5")){
            shareMedias =new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE};
            description = "";
            new ShareAction(activity)
                    .setDisplayList(shareMedias)
                    .setContentList(buildImageContent(), buildImageContent(),
                            buildImageContent(), buildImageContent(),
                            buildImageContent())
                    .setListenerList(listener)
                    .open();
        }
        if (shareMode.equals("6")){
            shareMedias =new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
            };
            // Mode 6 attaches a single mini program media for the lone WEIXIN target instead of a
            // per-platform content list.
            new ShareAction(activity)
                    .withMedia(buildMiniProgram())
                    .setDisplayList(shareMedias)
                    .setListenerList(listener)
                    .open();
        }
        if (shareMode.equals("7")){
            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(shareBoardListener)
                    .open();
        }
    }
    /**
     * Bitmap form for shareBitmap and shareImageWithText; imageUrl, path and userName stay null.
     */
    public ShareHelper(Activity activity, String title, String description, String linkUrl,
                       Bitmap bitmap, final UMShareListener listener, String shareMode, String shareId) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.bitmap = bitmap;
        this.listener = listener;
        this.shareMode = shareMode;
        this.shareId = shareId;
    }

    /**
     * Maps the platform code to a target and a tag: 1 to WEIXIN/wechat, 2 to
     * WEIXIN_CIRCLE/mements, 4 to QQ/qq, 5 to QZONE/qzone and 0 to SINA/weibo. Any other code
     * leaves media null and nothing is shared.
     */
    public void shareTo(ShareInfoBean infoBean) {
        SHARE_MEDIA media=null;
        String shareName = "";
        if(infoBean.getSharePlatform().equals("1")){
            // The channel is checked only for platform 1. Channel 6 sends a mini program card
            // directly and returns before the web-link path.
            if(infoBean.getShareChannel().equals("6")){
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(buildMiniProgram())
                        .setListenerList(listener)
                        .share();
                return;
            }
            media=SHARE_MEDIA.WEIXIN;
            shareName="wechat";
        }
        if(infoBean.getSharePlatform().equals("2")) {
            media=SHARE_MEDIA.WEIXIN_CIRCLE;
            shareName="mements";
        }
        if(infoBean.getSharePlatform().equals("4")){
            media=SHARE_MEDIA.QQ;
            shareName="qq";
        }
        if(infoBean.getSharePlatform().equals("5")){
            media=SHARE_MEDIA.QZONE;
            shareName="qzone";
        }
        if(infoBean.getSharePlatform().equals("0")){
            media=SHARE_MEDIA.SINA;
            shareName="weibo";
        }

        if(media!=null){
            UMImage image;
            // With no image URL, the launcher icon is decoded and used as the thumbnail.
            if(StringUtils.isEmpty(imageUrl)) {
                image = new UMImage(activity,
                        BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher));
            }else{
                image =new UMImage(activity,imageUrl);
            }
            // For example, platform "4" in mode "1" with link page?id=7 shares
            // page?id=7&share=qq&st=android.
            UMWeb web = new UMWeb(buildUrl(linkUrl,shareName));
            web.setTitle(title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(description);//描述
            new ShareAction(activity)
                    .setPlatform(media)
                    .withMedia(web)
                    .setListenerList(listener)
                    .share();
        }
    }
    /**
     * Shows WEIXIN and WEIXIN_CIRCLE with the bitmap as both the image and its own thumbnail. The
     * listener is attached through setCallback here rather than setListenerList.
     */
    public void shareBitmap(){
        UMImage image = new UMImage(activity,bitmap);
        image.setThumb(new UMImage(activity,bitmap));
        shareMedias = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
        };
        new ShareAction(activity)
                .setDisplayList(shareMedias)
                .withMedia(image)
                .setCallback(listener)
                .open();
    }

    /**
     * Shares the bitmap with fixed text straight to WEIXIN for mode 1 or WEIXIN_CIRCLE for mode 2,
     * with no listener attached; other modes do nothing.
     */
    public void shareImageWithText(){
        UMImage image = new UMImage(activity, bitmap);
        if (shareMode.equals("1")){
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("示例应用")
                    .withMedia(image)
                    .share();
        }
        if (shareMode.equals("2")){
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("示例应用")
                    .withMedia(image)
                    .share();
        }
    }

    /**
     * Builds one web-link entry from the title, the description, a thumbnail (the launcher icon
     * when imageUrl is empty) and the link tagged with shareName.
     */
    private ShareContent buildShareContent(String shareName) {
        ShareContent shareContent = new ShareContent();

        UMImage image;
        if(StringUtils.isEmpty(imageUrl)) {
            image = new UMImage(activity,
                    BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher));
        }else{
            image =new UMImage(activity,imageUrl);
        }
        UMWeb web = new UMWeb(buildUrl(linkUrl,shareName));
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        shareContent.mMedia = web;

        return shareContent;
    }
    private String buildUrl(String linkUrl, String shareName) {
        // Rewrites from=0 in place. With shareId 9 and shareName wechat, page?from=0 becomes
        // page?from=9&st=android&share=wechat. A link without from=0 comes back unchanged, and a
        // null link throws.
        if (shareMode.equals("2")||shareMode.equals("3")){
            return linkUrl.replace("from=0","from="+shareId+"&st=android"+"&share="+shareName);
        }else if (!StringUtils.isEmpty(linkUrl)){
            // Uses ? or & depending on whether the link already has a query, so page?x=1 becomes
            // page?x=1&share=qq&st=android. An empty link gives an empty string.
            if(!linkUrl.contains("?")){
                return linkUrl+"?share="+shareName+"&st=android";
            }else{
                return linkUrl+"&share="+shareName+"&st=android";
            }
        }
        return "";
    }

    /**
     * Wraps imageUrl as plain image media with no empty-URL fallback and records it in shareImage.
     */
    private ShareContent buildImageContent() {
        ShareContent shareContent = new ShareContent();
        shareImage = new UMImage(activity, imageUrl);
        shareContent.mMedia = shareImage;
        return shareContent;
    }

    private ShareContent buildBitmapContent(){
        ShareContent shareContent = new ShareContent();
        shareImage = new UMImage(activity, bitmap);
        shareContent.mMedia = shareImage;
        return shareContent;
    }

    /**
     * Builds the mini program card from the untagged linkUrl, title, description, path and
     * userName, with a quality-compressed thumbnail.
     */
    private UMMin buildMiniProgram(){
        UMImage image;
        // This fallback passes the launcher resource id itself rather than a decoded bitmap.
        if(StringUtils.isEmpty(imageUrl))  image = new UMImage(activity,R.drawable.ic_launcher);
        else image =new UMImage(activity,imageUrl);
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        UMMin umMin = new UMMin(linkUrl);
        umMin.setTitle(title);
        umMin.setThumb(image);
        umMin.setDescription(description);

        umMin.setPath(path);
        umMin.setUserName(userName);
        return umMin;
    }
}
