/**
 * Stand-in for Umeng's share action (Umeng share is not served here, and no WeChat, QQ or Weibo
 * app can be reached): share() reports onStart and then onCancel to the listeners on the main
 * thread. open() shows a plain board of the display list; picking an entry goes to the board
 * callback when one is set, else shares to that platform as share() does.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private ShareContent shareContent;
    private ShareContent[] contentList = new ShareContent[0];
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private final List<UMShareListener> listeners = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * withText, withMedia, setShareContent and setContentList only store their values in this stub
     * and nothing reads them, while Umeng builds the shared message from them.
     */
    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.shareContent = content;
        return this;
    }

    public ShareAction setContentList(ShareContent... contents) {
        this.contentList = contents == null ? new ShareContent[0] : contents;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners.clear();
        if (list != null) {
            for (UMShareListener l : list) {
                if (l != null) {
                    listeners.add(l);
                }
            }
        }
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Nothing is shared in this stub: listeners get onStart and then onCancel, posted to the main
     * thread, unlike Umeng, which hands the content to the chosen platform's app and reports its
     * outcome.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        if (target == null) {
            return;
        }
        final List<UMShareListener> copy = new ArrayList<>(listeners);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener l : copy) {
                    l.onStart(target);
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener l : copy) {
                    l.onCancel(target);
                }
            }
        });
    }

    /**
     * Shows a plain list dialog of the display list here, not Umeng's own share board.
     */
    public void open() {
        if (activity == null || activity.isFinishing() || displayList.length == 0) {
            return;
        }
        final SHARE_MEDIA[] shown = Arrays.copyOf(displayList, displayList.length);
        String[] names = new String[shown.length];
        for (int i = 0; i < shown.length; i++) {
            names[i] = showWord(shown[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pick(shown[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void pick(SHARE_MEDIA picked) {
        if (boardListener != null) {
            SnsPlatform sns = new SnsPlatform();
            sns.mPlatform = picked;
            sns.mKeyword = picked.name().toLowerCase();
            sns.mShowWord = showWord(picked);
            boardListener.onclick(sns, picked);
            return;
        }
        setPlatform(picked);
        share();
    }

    private static String showWord(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SMS:
                return "短信";
            case SINA:
                return "新浪微博";
            default:
                return media.name();
        }
    }
}
