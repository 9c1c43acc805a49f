/**
 * Stand-in for the JiaoZi video player (cn.jzvd 6.x class names; not served here, and no codec
 * runs on this host): nothing plays. A player shows its thumbnail and title; startFullscreen lays
 * a player over the activity, which backPress() and releaseAllVideos() take away again.
 */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public abstract class JZVideoPlayer extends FrameLayout {

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    private static WeakReference<JZVideoPlayer> sFullscreenPlayer;

    public String url;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public Object[] objects;

    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the player's views. */
    protected abstract void init(Context context);

    /** Keeps the url and screen; objects[0], if any, is the title. */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
    }

    /** Opens a player of the given class over the whole activity. */
    public static void startFullscreen(Context context, Class<? extends JZVideoPlayer> playerClass,
            String url, Object... objects) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        clearFullscreen();
        JZVideoPlayer player;
        try {
            player = playerClass.getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + playerClass.getName(), e);
        }
        player.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
        player.setBackgroundColor(0xff000000);
        // Only lays the player over the content view; JiaoZi also hides the status and action
        // bars, switches to its full-screen orientation and starts playback, none of which happens
        // here.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sFullscreenPlayer = new WeakReference<>(player);
    }

    /** Leaves full screen if a player is there; true when the back press was used up that way. */
    public static boolean backPress() {
        // JiaoZi puts a full-screen player back where it came from; here it is simply removed.
        return clearFullscreen();
    }

    /** Stops every player: nothing plays here, so this only leaves full screen. */
    public static void releaseAllVideos() {
        clearFullscreen();
    }

    private static boolean clearFullscreen() {
        JZVideoPlayer player = sFullscreenPlayer == null ? null : sFullscreenPlayer.get();
        sFullscreenPlayer = null;
        if (player != null && player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
