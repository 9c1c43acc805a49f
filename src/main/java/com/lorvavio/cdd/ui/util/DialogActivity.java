/*
 * Hosts a full-screen dialog that is chosen by the routed type value. After injection, type 0
 * closes the screen at once, and type 1 shows a two-button privacy policy and user agreement
 * dialog. Either button dismisses the dialog and finishes the activity. The disagree button posts
 * a CodeHolder event, and the agree button stores a flag in mmkv.
 */
package com.lorvavio.cdd.ui.util;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹窗页面
 */
@Route(path = "/util/dialog_activity", group = "m_tool")
public class DialogActivity extends AbsView {

    @Autowired
    int type = 0;//弹窗类型： 1、用户隐私与协议弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        ButterKnife.bind(this);
        // Injection must run before the type check below, since type keeps its initial 0 until the
        // intent extra is copied in.
        ARouter.getInstance().inject(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // Any type other than 0 or 1 leaves the activity open with only its layout shown.
        if(type == 0){
            finish();
        }else if(type == 1){
            //开启用户协议与隐私政策弹窗
            DialogTwoBtn.newInstance("隐私政策与用户协议","\t\t\t\t" + "感谢您信任并下载使用车点点App及相关服务。" +
                "\n\t\t\t\t" + "我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，根据有关的法律法规、政策要求以及业务实际情况，我们更新了《用户协议》与《隐私政策》。" +
                "\n\t\t\t\t"+ "为向您提供车点点的各项服务，我们需要向您收集相应的个人信息，包括但不限于设备信息、位置信息等。" +
                "\n\t\t\t\t" + "请您在使用车点点APP前认真阅读《用户协议》及《隐私政策》，并确认是否同意。如您同意，请点击“同意”接受协议，并使用车点点的服务。","不同意","同意",
                (v, dialog) -> {
                    // The disagree button posts CodeHolder with code 3 on the default EventBus
                    // before finishing and never writes first_in_app.
                    dialog.dismiss();
                    EventBus.getDefault().post(new CodeHolder(3));
                    finish();
                },(v, dialog) -> {
                    // The agree button writes first_in_app as false, so that stored value becomes
                    // false only after the user agrees.
                    mmkv.encode("first_in_app",false);
                    dialog.dismiss();
                    finish();
                }).show(getSupportFragmentManager(),"dialog");
        }
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }


}
