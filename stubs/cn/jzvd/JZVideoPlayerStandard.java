/** Stand-in for JiaoZi's standard player (no codec runs here): a thumbnail with a title and a play mark; nothing plays. */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {

    public ImageView thumbImageView;
    public TextView titleTextView;
    public ImageView startButton;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds only a thumbnail, a title and a play mark that does nothing when tapped; JiaoZi's
     * standard player also has a progress bar, time labels and back and full-screen buttons.
     */
    @Override
    protected void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xffffffff);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null
                ? String.valueOf(objects[0]) : "");
    }
}
