/*
 * Shows a full-screen list with one WzCarListItem per car from the UserCarListBean passed in, and
 * binds each row with defualtNo. onCreate has to bind the views and inject the extras before it
 * builds rows, because both the container and the bean are read there. Back, the finish area and
 * any CarListItem event all go through close(), which finishes with the activity_close animation.
 * The manager button opens /my/car_list, posts a TaggedMessage and finishes without that
 * animation.
 */
package com.lorvavio.cdd.ui.wz;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.cdd.event.CarListItem;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.wz.widget.WzCarListItem;
import com.lorvavio.common.webapi.bean.UserCarListBean;
import com.lorvavio.common.webapi.bean.rental.CarListBean;
import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/wz/car_list", group = "m_more",extras = 1)
public class WzCarList extends AbsView {
    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @BindView(R.id.ll_carliast)
    LinearLayout ll_carliast;

    /**
     * Filled from a serialized extra, and stays null when no SerializationService is available.
     */
    @Autowired
    UserCarListBean userCarListBean = null;
    /**
     * Stays the empty string unless the Intent has a defualtNo extra.
     */
    @Autowired
    String defualtNo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.more.R.layout.wz_car_list);

        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // A null bean or an empty car list leaves nothing to show, so the screen closes at once.
        if (userCarListBean==null||userCarListBean.getCarList().size()==0){
            close();
        }else {
            // Clears the container, then adds one row per car in list order.
            ll_carliast.removeAllViews();
            for (int i=0;i<userCarListBean.getCarList().size();i++) {
                WzCarListItem item=new WzCarListItem(this);
                // Each element is cast to CarListBean, so the list must hold only that type.
                item.bind(this,(CarListBean) userCarListBean.getCarList().get(i),defualtNo);
                ll_carliast.addView(item);
            }
        }
    }

    /**
     * Any non-null CarListItem event closes this screen, and it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarListItem event) {
        if (event != null){
            close();
        }
    }

    @OnClick(R.id.rl_finish)
    void rl_finishClicked() {
        close();
    }
    @Override
    public void onBackPressed() {
        close();
    }
    @OnClick(R.id.btn_manager)
    void btn_managerClicked(){
        ARouter.getInstance().build("/my/car_list", "m_my").navigation();
        EventBus.getDefault().post(new TaggedMessage(230107));
        finish();
    }
    private void close(){
        finish();
        overridePendingTransition(com.lorvavio.cdd.more.R.anim.activity_close, 0);
    }


}
