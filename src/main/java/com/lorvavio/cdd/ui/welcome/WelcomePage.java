/*
 * Three-page first-run guide that inflates three layouts into a ViewPager and adds one RadioButton
 * per page as a position indicator. The checked button follows the selected page. Tapping the
 * third page posts TaggedMessage 800009 and finishes, and the back press is ignored.
 */
package com.lorvavio.cdd.ui.welcome;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

@Route(path = "/welcome/page", group = "m_main")
public class WelcomePage extends AbsView {

    @BindView(com.lorvavio.cdd.main.R.id.myviewpage)
    ViewPager myviewpage;

    @BindView(com.lorvavio.cdd.main.R.id.home_pop_gallery_mark)
    RadioGroup home_pop_gallery_mark;

    private View page1;
    private View page2;
    private View page3;
    private ArrayList<View> pages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.main.R.layout.welcome_page);

        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);


        // Inflated with a null parent because the pager adds and removes these views itself.
        page1 = inflater.inflate(com.lorvavio.cdd.main.R.layout.welcome_page_1, null);
        page2 = inflater.inflate(com.lorvavio.cdd.main.R.layout.welcome_page_2, null);
        page3 = inflater.inflate(com.lorvavio.cdd.main.R.layout.welcome_page_3, null);

        page3.setOnClickListener(view -> {
            EventBus.getDefault().post(new TaggedMessage(800009));
            finish();
        });

        pages = new ArrayList<View>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        // The bitmap is decoded only for its size; each indicator is that size plus 3 dp in width
        // and 4 dp in height.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),com.lorvavio.cdd.main.R.drawable.play_display_white);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                bitmap.getWidth() + DisplayUtil.dip2px(this, 3),
                bitmap.getHeight() + DisplayUtil.dip2px(this, 4));
        for (int i = 0; i < pages.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // Ids 4660, 4661 and 4662 give each button a distinct id for RadioGroup.check, and
            // child index equals page index, so button 0 is checked to match the first page.
            rb.setId(4660 + i);
            rb.setButtonDrawable(this.getResources().getDrawable(
                    com.lorvavio.cdd.main.R.drawable.ad_gallery_selector_com5));
            home_pop_gallery_mark.addView(rb, p);
        }
        home_pop_gallery_mark.check(home_pop_gallery_mark.getChildAt(0).getId());

        // Hands out the same three views every time: instantiateItem adds the stored view and
        // returns it as the key, destroyItem removes it, and isViewFromObject compares by
        // identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView(pages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        myviewpage.setAdapter(pagerAdapter);
        //ViewPager监听。监听滑动的时候View的切换
        myviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                if (null != home_pop_gallery_mark) {
                    //改变RadioGroup的默认选择项 这样LinearLayout中的RadioButton的小圆点也能跟着切换了
                    home_pop_gallery_mark.check(home_pop_gallery_mark.getChildAt(arg0).getId());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    /**
     * An empty body replaces the default, so back does not close the guide.
     */
    @Override
    public void onBackPressed() {
    }

}
