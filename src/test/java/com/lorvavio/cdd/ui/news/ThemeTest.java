package com.lorvavio.cdd.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.nearby.AreaSteps;
import com.lorvavio.testing.BackendRule;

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
        for (int i = 1; i <= 3; i++) {
            MyArea.seed(backend, "Articles", "{Id:" + i + ",Title:'话题" + i + "',Desc:'说说看" + i + "',Image:'https://img.vendor.example/t/" + i
                    + ".jpg',WXacode:'https://img.vendor.example/wx.png',SharePath:'pages/t?id=" + i + "',VisitNum:" + (10 * i) + "}");
        }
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
        assertEquals("99", badge.getText().toString());
    }
}
