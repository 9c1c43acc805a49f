/*
 * Lists the pay options of one category and hands them to PaySelectAdapter. onCreate injects the
 * route extras and then, for choiceType 1, 2 or 3, sets the title bar and fills the titles and ids
 * lists from payInfo. The lists, extraId and choiceType are passed to the adapter unchanged. A
 * TaggedMessage of type 160002 closes the screen unless its text is "error", in which case a toast
 * is shown instead.
 */
package com.lorvavio.cdd.ui.pay;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.pay.adapter.PaySelectAdapter;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.pay.PayInfoBean;
import com.lorvavio.event.TaggedMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/choose",group = "m_main",extras = 1)
public class PayChoose extends AbsBackView {

    @BindView(com.lorvavio.cdd.main.R.id.title_bar)
    TitleBar title_bar;

    @BindView(com.lorvavio.cdd.main.R.id.listview)
    AbPullListView listview;

    /**
     * For choice types 1 and 3 these lists grow together, so position i in titles matches position
     * i in ids.
     */
    private final ArrayList<String> titles = new ArrayList<String>();
    private final ArrayList<String> ids = new ArrayList<String>();
    private PaySelectAdapter adapter = null;

    /**
     * Every choice branch in onCreate reads this, so it must already be set when the injection
     * runs.
     */
    @Autowired
    PayInfoBean payInfo = null;

    @Autowired
    int choiceType = 1; // 1-红包 2-余额 3-商铺


    @Autowired
    String extraId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.main.R.layout.pay_choose);
        ButterKnife.bind(this);

        // Injection has to come before the choiceType branches, because it overwrites the field
        // defaults with the intent extras.
        ARouter.getInstance().inject(this);

        if ( choiceType == 1){
            title_bar.setTitleText("选择红包优惠");
            title_bar.setRightText("使用说明");
            title_bar.setRightTvListener( v -> {
                ARouter.getInstance()
                        .build("/web/main", "m_main")
                        .withString("defaultUrl", "http://m.carservice.example/User/Guide")
                        .navigation();
            });
            // Type 1 keeps only tickets whose match type is 0; type 3 below keeps those with match
            // type 1 or an empty id, so a ticket with an empty id and match type 0 appears in both
            // lists.
            for ( int i = 0 ; i< payInfo.getSelectWalletTicket().size() ; i++){
                if (payInfo.getSelectWalletTicket().get(i).getEntMatchType() == 0 ){
                    titles.add( payInfo.getSelectWalletTicket().get(i).getTitle() );
                    ids.add( payInfo.getSelectWalletTicket().get(i).getId() );
                }
            }
        }

        if ( choiceType == 2){
            title_bar.setTitleText("选择钱包余额");
            title_bar.hideRightText();

            for ( int i = 0 ; i< payInfo.getSelectBalance().size() ; i++){
                titles.add( payInfo.getSelectBalance().get(i).getTitle() );
            }
            // The ids here do not follow the balance entries: there are always the two values "-2"
            // then "-1". For example, with two balance titles, position 0 pairs with "-2" and
            // position 1 with "-1".
            ids.add("-2");
            ids.add("-1");
        }

        if ( choiceType == 3){
            title_bar.setTitleText("选择店铺优惠");
            title_bar.setRightText("使用说明");
            title_bar.setRightTvListener( v -> {
                ARouter.getInstance()
                        .build("/web/main", "m_main")
                        .withString("defaultUrl", "http://m.carservice.example/User/Guide")
                        .navigation();
            });
            for ( int i = 0 ; i< payInfo.getSelectWalletTicket().size() ; i++){
                if (payInfo.getSelectWalletTicket().get(i).getEntMatchType() == 1 || payInfo.getSelectWalletTicket().get(i).getId().equals("")){
                    titles.add( payInfo.getSelectWalletTicket().get(i).getTitle() );
                    ids.add( payInfo.getSelectWalletTicket().get(i).getId() );
                }
            }
        }


        // The list is built once from payInfo, so pull-to-refresh and load-more are turned off.
        listview.setPullRefreshEnable(false);
        listview.setPullLoadEnable(false);
        adapter = new PaySelectAdapter(this, titles, ids, extraId, com.lorvavio.cdd.main.R.layout.pay_choose_listview, choiceType);
        listview.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage cmd){
        if (cmd != null){
            if (cmd.getType() == 160002){
                //消息处理 业务
                if ( cmd.getText().equals("error")) {
                    try {
                        // If payInfo or its service list is null or empty, the exception is
                        // swallowed and no toast appears.
                        showToast("信息有误"+payInfo.getService().get(0).getId());

                    } catch (Exception e){

                    }
                } else {
                    finish();
                }
            }
        }
    }
}
