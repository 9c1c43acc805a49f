/*
 * Confirms and performs the unbinding of one bank card, which BankCard passes in as the cardInfo
 * extra. onCreate injects the card and shows its type plus the last four characters of its number.
 * The cancel button opens a two-button dialog; its confirm action posts the card's id to the
 * delete endpoint, tagged 20103. onResult2 shows the server's message and closes the page when the
 * code is 1, and BankCard reloads its list on resume.
 */
package com.lorvavio.cdd.ui.bank;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.router.RouterPaths;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.BankCardInfo;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.ui.dialog.DialogTwoBtn;

@Route(path = RouterPaths.BANKCARD_CANCEL, group = "m_my")
public class BankCardCancel extends AbsBackView implements ApiCallback {
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Set by ARouter.inject in onCreate. The text line below reads it without a null check, so it
     * must be filled by then.
     */
    @Autowired
    BankCardInfo cardInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankcard_cancel);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("");
        // substring(length - 4, length) takes the last four characters, so card number 6222001234
        // shows 1234. A number shorter than four characters throws.
        tv_name.setText(cardInfo.getCardType() + "" + cardInfo.getCardNo().substring(cardInfo.getCardNo().length() - 4, cardInfo.getCardNo().length()) + "");
    }

    @OnClick(R.id.btn_cancel)
    void btn_cancelClicked() {
        DialogTwoBtn.newInstance("", "解除绑定后购买服务需重新绑定银行卡，确定要解绑该银行卡吗?", "", "", (v, dialog) -> {
            // The first callback only closes the dialog and leaves the card bound.
            dialog.dismiss();
        }
                , (v, dialog) -> {
                    showLoading(getString(R.string.common_receive_data));
                    // The JSON body is a sorted map of cardSignId, holding the card's id as text,
                    // and reason. gson comes from the base activity.
                    App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@delUserBankCard", 20103, null, gson.toJson(SortedParams.buildSortedMap("cardSignId", cardInfo.getId() + "", "reason", "")));

                    dialog.dismiss();
                }).show(this.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onResult2(int type, Object... args) {
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (type) {
            case 20103:
                try {
                    String msg = (String) args[0];
                    // An empty args[0] means a response arrived. Whether the unbind succeeded is
                    // decided by the ComJsonModel code.
                    if (msg.length() == 0) {
                        ComJsonModel json = (ComJsonModel) args[1];
                        showToast(json.getMsg());
                        // Only code 1 closes the page. Any other code leaves it open after the
                        // toast.
                        if (json.getCode() == 1) {
                            this.finish();
                        }
                    } else {
                        showToast(msg);
                    }


                } catch (Exception e) {
                    // Failures are printed only, so the user sees no toast in this case.
                    e.printStackTrace();
                }
                break;
        }
    }
}
