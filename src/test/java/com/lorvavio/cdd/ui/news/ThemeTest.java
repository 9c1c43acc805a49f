/*
 * Opens the Theme topic list with articles seeded in the backend and home ads put into the appInfo
 * cache under "HOMEPAGE_AD_V6". It reads the rows through AreaSteps and MyArea. The first test
 * checks that the highest Id comes first, checks the unread badge and saves a picture of the
 * screen. The second checks that the ads come at rows 1 and 2 and that the header words take up
 * space. The third checks that a row reused after the GIF ad gets its background and lines back.
 * Robolectric's native graphics mode lets Screens.save draw the screen.
 */
package com.lorvavio.cdd.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.nearby.AreaSteps;
import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;
import com.lorvavio.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** N-2: the topic list shows the articles the stand-in holds, newest first, with the unread badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void listsTheTopicsNewestFirstWithTheUnreadCount() throws Exception {
        backend.clear("Articles");
        // Articles 1 to 3, with VisitNum 10, 20 and 30; article 3 is the newest, so it must be the
        // first row.
        for (int i = 1; i <= 3; i++) {
            MyArea.seed(backend, "Articles", "{Id:" + i + ",Title:'话题" + i + "',Desc:'说说看" + i + "',Image:'https://img.vendor.example/t/" + i
                    + ".jpg',WXacode:'https://img.vendor.example/wx.png',SharePath:'pages/t?id=" + i + "',VisitNum:" + (10 * i) + "}");
        }
        // Gives the user whose token MyArea.signIn uses a TopicUnread of 120, more than the badge
        // can show.
        backend.store().find("Users", "Token", "example-token-1").addProperty("TopicUnread", 120);
        MyArea.signIn();

        Theme theme = MyArea.start(backend, Theme.class, null);

        List<String> rows = AreaSteps.rows((ListView) theme.findViewById(R.id.mAbPullListView));
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("话题3") && rows.get(0).contains("说说看3"));
        assertTrue(rows.get(2), rows.get(2).contains("话题1"));
        assertTrue(theme.findViewById(R.id.theme_share1).getHeight() > 0); // a row's share buttons can be tapped
        com.lorvavio.testing.Screens.save(theme, "theme");
        TextView badge = theme.findViewById(R.id.tv_message_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 120 unread shows as "99", so the badge caps the count at 99.
        assertEquals("99", badge.getText().toString());
    }

    /** The home tab's own ads (its cache "HOMEPAGE_AD_V6") join the topics as a one- and a three-picture row; the header buttons carry their words. */
    @Test
    public void showsTheHomeAdsBetweenTheTopicsAndTheHeaderWords() throws Exception {
        // Type 11 has one picture, while type 13 holds three picture addresses joined by ';'.
        ArrayList<EssayItemBean> ads = new Gson().fromJson("[{Id:51,Type:11,Sort:1,Title:'洗车小知识',Img:'https://img.vendor.example/banner/51.jpg',Params:'https://m.carapp.example/essay/51'},"
                + "{Id:52,Type:13,Sort:2,Title:'三图广告',Img:'https://img.vendor.example/a.jpg;https://img.vendor.example/b.jpg;https://img.vendor.example/c.jpg'}]",
                new TypeToken<ArrayList<EssayItemBean>>() {}.getType());
        App.getInstance().appInfo.put("HOMEPAGE_AD_V6", ads, 3600);

        Theme theme = MyArea.start(backend, Theme.class, null);

        ListView list = theme.findViewById(R.id.mAbPullListView);
        List<String> rows = AreaSteps.rows(list);
        // Row 0 is the newest topic, and the ads follow in Sort order at rows 1 and 2; the first
        // also carries the "广告" label.
        assertTrue(rows.toString(), rows.get(1).contains("洗车小知识") && rows.get(1).contains("广告") && rows.get(2).contains("三图广告"));
        // Each ad's row is taken as the parent of the text view holding its title.
        View pic1 = (View) MyArea.withText(list, "洗车小知识").getParent(), pic3 = (View) MyArea.withText(list, "三图广告").getParent();
        assertTrue(pic1.getHeight() > 0 && pic1.findViewById(R.id.item_img1_pic1).getHeight() > 0);
        assertTrue(pic3.findViewById(R.id.item_img3_pic3).getHeight() > 0 && theme.findViewById(R.id.theme_title).getHeight() > 0);
        View header = theme.getWindow().getDecorView();
        for (String word : new String[] {"我的评论", "我的消息", "我的投票"}) {
            assertTrue(word, MyArea.withText(header, word).getWidth() > 0);
        }
    }

    /** A row that showed the GIF ad gets its background and divider lines back when it is reused for another item. */
    @Test
    public void aRowReusedAfterTheGifAdHasItsBackgroundAndLines() throws Exception {
        ArrayList<EssayItemBean> ads = new Gson().fromJson("[{Id:53,Type:12,Sort:1,Img:'https://img.vendor.example/banner/53.gif'},"
                + "{Id:51,Type:11,Sort:2,Title:'洗车小知识',Img:'https://img.vendor.example/banner/51.jpg'}]", new TypeToken<ArrayList<EssayItemBean>>() {}.getType());
        App.getInstance().appInfo.put("HOMEPAGE_AD_V6", ads, 3600);

        ListView list = MyArea.start(backend, Theme.class, null).findViewById(R.id.mAbPullListView);
        // The GIF ad (Type 12, Sort 1) is expected at the second item after the list headers.
        int gif = list.getHeaderViewsCount() + 1;
        // The view built for the GIF ad is passed back as convertView for the next item, the
        // one-picture ad, so the adapter must undo what the GIF row changed.
        View row = list.getAdapter().getView(gif + 1, list.getAdapter().getView(gif, null, list), list);
        assertTrue(row.findViewById(R.id.item_btn).getBackground() != null && row.findViewById(R.id.last_line).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.last_line2).getVisibility() == View.VISIBLE);
    }
}
