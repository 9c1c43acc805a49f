/*
 * Opens a customer-service chat screen, reachable by the route "/carmanager/chat". onCreate binds
 * views, takes the chat partner's id from the intent and adds a CarManagerChatFragment with the
 * chat arguments. Back presses are handed to the fragment, and chat events of type 1 open the
 * upload-select route.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.easeui.model.EChatEvent;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.FirstPageModelList;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/carmanager/chat", group = "m_my", extras = 1)
public class CarManagerChat extends AbsBackView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private CarManagerChatFragment chatFragment;

    /**
     * Stays "carkeeper" unless the intent carries a "toUserID" extra.
     */
    @Autowired
    String toUserId = "carkeeper";/*要聊天的用户的id*/
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private static CarManagerChat instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmanager_chat);
        ButterKnife.bind(this);
        // Injection must come before the arguments are built, or toUserId would still hold its
        // default.
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("在线客服");
        title_bar.setRightImageResource(R.drawable.icon_title_call);
        title_bar.showRightImage();
        title_bar.setRightImgListener(v -> startActivity(PhoneUtils.dialIntent("4000000000")));
        instance = this;
        chatFragment = new CarManagerChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        args.putString("userId", toUserId);
        // An empty or missing stored head picture is passed on as an empty string.
        if (StringUtils.isEmpty(mmkv.decodeString("my_info_pic_head", "")))
            args.putString("userPic", "");
        else args.putString("userPic", mmkv.decodeString("my_info_pic_head", ""));
        args.putString("toUser", toUserId);
        // The stored user id is sent as text, and becomes "0" when none is stored.
        args.putString("myUser", mmkv.decodeInt("userid", 0) + "");
        chatFragment.setArguments(args);
        // The fragment reads these arguments in its own onCreate, so they must be set before the
        // transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void handleFirstPageModel(FirstPageModelList firstPageModelList) {
        super.handleFirstPageModel(firstPageModelList);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the fragment alone decides what a back press does.
        chatFragment.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EChatEvent event) {
        if (event != null) {
            // Only type 1 events open the upload-select route, with mode "3" and empty type and
            // space name.
            if (event.getType() == 1) {
                ARouter.getInstance().build("/util/upload_select", "m_tool").withString("type", "")
                        .withString("spaceName", "").withString("mode", "3")
                        .navigation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
