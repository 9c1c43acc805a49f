/*
 * Screen for choosing, editing and adding up to three fuel cards. onCreate binds views, injects
 * the route extras and renders the list through showCards; with onlyAdd set it opens straight on
 * the add form. Row actions arrive as GasItem events and are sent as modify requests, and the add
 * form validates a number and posts an add request. All replies come back through onResult2, keyed
 * by request code. The mode field is set when a modify request is sent and read when its reply
 * arrives, and it decides whether the screen closes or reloads the list, which answers on 700002
 * and calls showCards again.
 */
package com.lorvavio.cdd.ui.gas;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.GasItem;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.gas.widget.GasAddItem;
import com.lorvavio.common.webapi.bean.GasListItemBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through ARouter under this path and group; the caller passes "cardInfos" and "onlyAdd"
 * as extras.
 */
@Route(path = "/gas/card", group = "m_more")
public class GasEdit extends AbsView implements ApiCallback {
    private final static String TAG4 = "GasEdit";
    @BindView(com.lorvavio.cdd.more.R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(com.lorvavio.cdd.more.R.id.edit_ll)
    LinearLayout edit_ll;
    @BindView(com.lorvavio.cdd.more.R.id.edit_title1)
    TextView edit_title1;
    @BindView(com.lorvavio.cdd.more.R.id.edit_title2)
    TextView edit_title2;
    @BindView(com.lorvavio.cdd.more.R.id.edit_body)
    LinearLayout edit_body;
    @BindView(com.lorvavio.cdd.more.R.id.edit_add)
    TextView edit_add;
    @BindView(com.lorvavio.cdd.more.R.id.add_ll)
    LinearLayout add_ll;
    @BindView(com.lorvavio.cdd.more.R.id.add_tip)
    TextView add_tip;
    @BindView(com.lorvavio.cdd.more.R.id.add_num1)
    EditText add_num1;
    @BindView(com.lorvavio.cdd.more.R.id.add_num2)
    EditText add_num2;

    /**
     * Set by onEventMainThread just before each modify request and read by the 700003 reply, so it
     * reflects the latest request sent.
     */
    private int mode = 1;//1:成功后关闭/2:成功后刷新列表
    /**
     * Passed to every GasAddItem.setItem call and flipped by edit_title2Clicked, which then
     * re-renders the rows.
     */
    private boolean isEditing = false;
    /**
     * The three rows are built once in onCreate and reused; showCards only refills them and adds
     * them again.
     */
    private GasAddItem item1;
    private GasAddItem item2;
    private GasAddItem item3;
    /**
     * Set by ARouter.inject in onCreate. True opens the add form directly and makes its cancel
     * button close the screen.
     */
    @Autowired
    boolean onlyAdd=false;
    /**
     * Parsed from the "cardInfos" extra. It may be null when the extra or a SerializationService
     * is missing, and each list reload replaces it.
     */
    @Autowired
    List<GasListItemBean> gasCards;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.more.R.layout.gas_edit);
        ButterKnife.bind(this);
        // Binding comes first because the onlyAdd branch below touches add_ll and edit_ll;
        // injection must also precede that branch, or onlyAdd would still hold its default false.
        ARouter.getInstance().inject(this);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        if(onlyAdd) {
            add_ll.setVisibility(View.VISIBLE);
            edit_ll.setVisibility(View.GONE);
        }
        item1 = new GasAddItem(this);
        item2 = new GasAddItem(this);
        item3 = new GasAddItem(this);

        // Needs item1 to item3 to exist, so it runs only after they are created.
        showCards();

        add_num1.addTextChangedListener(cardNo1Watcher);
        add_num2.addTextChangedListener(cardNo2Watcher);
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    /**
     * Renders gasCards into edit_body using the three reusable rows. The add link is recolored
     * first, so the color reflects a full list even when the early return is taken. A null or
     * empty list resets all three rows but leaves edit_body with no children. With one or two
     * cards the remaining rows are set to null and still shown; for example, two cards give the
     * rows card 0, card 1 and an empty row.
     */
    private void showCards () {
        if(gasCards != null && gasCards.size() == 3) {
            edit_add.setTextColor(getResources().getColor(com.lorvavio.cdd.more.R.color.setting_btn_u));
        }else {
            edit_add.setTextColor(getResources().getColor(com.lorvavio.cdd.more.R.color.text_com5));
        }
        // Rows are removed before being added again, because addView on a view that already has a
        // parent throws.
        edit_body.removeAllViews();
        if(gasCards == null || gasCards.size() == 0) {
            item1.setItem(null,isEditing);
            item2.setItem(null,isEditing);
            item3.setItem(null, isEditing);
            return;
        }
        if(gasCards != null && gasCards.size() == 1) {
            item1.setItem(gasCards.get(0), isEditing);
            item2.setItem(null,isEditing);
            item3.setItem(null, isEditing);
        }
        if(gasCards != null && gasCards.size() == 2){
            item1.setItem(gasCards.get(0), isEditing);
            item2.setItem(gasCards.get(1), isEditing);
            item3.setItem(null, isEditing);
        }
        if(gasCards != null && gasCards.size() == 3){
            item1.setItem(gasCards.get(0), isEditing);
            item2.setItem(gasCards.get(1), isEditing);
            item3.setItem(gasCards.get(2), isEditing);
        }
        edit_body.addView(item1);
        edit_body.addView(item2);
        edit_body.addView(item3);
    }

    @OnClick(2131493283)
    void rl_finishClicked() {
        close();
    }

    /**
     * Flips isEditing before calling showCards, so the rows render in the new state, then swaps
     * the header texts to match.
     */
    @OnClick(2131493061)
    void edit_title2Clicked() {
        if(isEditing) {
            isEditing = false;
            showCards();
            edit_title1.setText("选择油卡");
            edit_title2.setText("编辑");
        }else {
            isEditing = true;
            showCards();
            edit_title1.setText("编辑油卡");
            edit_title2.setText("完成");;
        }
    }

    @OnClick(2131493052)
    void edit_cancelClicked() {
        close();
    }

    @OnClick(2131493050)
    void edit_addClicked() {
        // The limit of three matches the size checks in showCards.
        if(gasCards != null && gasCards.size() == 3) {
            showToast("加油卡号最多添加3张");
            return;
        }else {
            // The list panel and the add form are shown one at a time; this swaps to the form.
            add_ll.setVisibility(View.VISIBLE);
            edit_ll.setVisibility(View.GONE);
        }
    }

    @OnClick(2131492904)
    void add_infoClicked () {
        // Opens the in-app web route, passing a fixed page address as defaultUrl.
        ARouter.getInstance().build("/web/main","m_main")
                .withString("defaultUrl", "https://m.carservice.example/fulecard/description").navigation();
    }

    @OnClick(2131492903)
    void add_cancelClicked () {
        // In onlyAdd mode there is no list to go back to, so cancel closes. Otherwise it restores
        // the tip text and color that showError may have changed, returns to the list panel and
        // clears both inputs.
        if(onlyAdd) {
            close();
        }else {
            add_tip.setText("请先完善您的加油卡号哦");
            add_tip.setTextColor(getResources().getColor(com.lorvavio.cdd.more.R.color.text_com2));
            add_ll.setVisibility(View.GONE);
            edit_ll.setVisibility(View.VISIBLE);

            add_num1.setText("");
            add_num2.setText("");
        }
    }

    /**
     * Validates both entries before sending the add request, and each failure writes to add_tip
     * via showError and returns. Both trimmed fields must be non-empty. The number must start with
     * 1 and have 19 characters, or start with 9 and have 16, and both entries must match. For
     * example, a 16-character number starting with 9 entered twice passes, while the same digits
     * with a leading 1 fail the length check.
     */
    @OnClick(2131492908)
    void add_okClicked () {
        String num1=add_num1.getText().toString().trim();
        String num2=add_num2.getText().toString().trim();
        if(StringUtils.isEmpty(num1)||StringUtils.isEmpty(num2)) {
            showError("加油卡号信息有误，请检查");
            return;
        }else {
            if(num1.startsWith("1")) {
                if(num1.length()!=19) {
                    showError("加油卡号格式非法，请检查");
                    return;
                }
            }else if (num1.startsWith("9")) {
                if(num1.length()!=16) {
                    showError("加油卡号格式非法，请检查");
                    return;
                }
            }else {
                showError("加油卡号格式非法，请检查");
                return;
            }
            // Only num1 is format-checked; the equality test makes num2 meet the same rule.
            if(!num1.equals(num2)) {
                showError("两次加油卡号填写不一致");
                return;
            }
        }
        // onResult2 dismisses this dialog before handling any reply.
        showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
        String url = "https://apiv8.carservice.example/api/user/@addGasCard";
        // Request code 700004 routes the reply to the add branch of onResult2. The body carries
        // only cardNo.
        App.getApiClient().postJson(this, url, 700004, null, gson.toJson(SortedParams.buildSortedMap("cardNo", num1)));
    }

    /**
     * Writes the message to add_tip in red; add_cancelClicked restores the normal text and color.
     */
    private void showError(String error) {
        add_tip.setTextColor(getResources().getColor(com.lorvavio.cdd.more.R.color.text_red));
        add_tip.setText(error);
    }

    /**
     * Routed through close, so the back key uses the same exit animation as the close buttons.
     */
    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        finish();
        // Must follow finish to replace the exit animation; 0 means no enter animation for the
        // screen that reappears.
        overridePendingTransition(com.lorvavio.cdd.more.R.anim.activity_close, 0);
    }

    /**
     * Receives row actions on the main thread. getPosition() 1 sends a modify request with operId
     * "2" and sets mode 1, so the reply closes the screen. getPosition() 2 sends operId "1" and
     * sets mode 2, so the reply reloads the list. Other values and a null event do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GasItem gasObj) {
        if (gasObj != null) {
            GasListItemBean bean=gasObj.getGasItem();
            if(gasObj.getPosition()==1) {
                mode = 1;
                String url = "https://apiv8.carservice.example/api/user/@modifyGasCard";
                App.getApiClient().postJson(this, url, 700003, null,
                        gson.toJson(SortedParams.buildSortedMap("cardIncId", "" + bean.getId(), "operId", "2")));
            }
            if(gasObj.getPosition()==2) {
                mode = 2;
                String url = "https://apiv8.carservice.example/api/user/@modifyGasCard";
                App.getApiClient().postJson(this, url, 700003, null,
                        gson.toJson(SortedParams.buildSortedMap("cardIncId", "" + bean.getId(), "operId", "1")));
            }
        }
    }

    /**
     * Handles every API reply. obj[0] is an error string, empty on success, and obj[1] is the
     * parsed ComJsonModel, whose code 1 marks success. The loading dialog is dismissed in its own
     * try, so a failure there does not stop the reply handling. Exceptions inside the switch are
     * caught and only printed.
     */
    @Override
    public void onResult2(int what, Object... obj) {
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            switch (what) {
                case 700002:
                    try {
                        String err700002 = (String) obj[0];
                        if (err700002.length() != 0)
                            showToast(err700002);
                        else {
                            // Converts the untyped data to a typed list by writing it back to JSON
                            // and reading that JSON with a list TypeToken.
                            ComJsonModel json700002data = (ComJsonModel) obj[1];
                            Gson gson700002 = new Gson();
                            Type listType700002 = new TypeToken<List<GasListItemBean>>() {
                            }.getType();
                            ArrayList<GasListItemBean> gas700002 = gson700002.fromJson(gson700002.toJson(json700002data.getData()), listType700002);
                            if (gas700002 == null) {
                                showToast("数据获取失败700002," + "请返回重试");
                                return;
                            } else {
                                // Replacing gasCards here also changes the three-card limit that
                                // edit_addClicked checks.
                                gasCards = gas700002;
                                showCards();
                            }
                        }
                    } catch (Exception e) {
                        showToast("数据获取失败700002," + "请返回重试");
                        return;
                    }
                    break;
                case 700003:
                    String err700003 = (String) obj[0];
                    if (err700003.length() != 0)
                        showToast(err700003);
                    else {
                        ComJsonModel json700003data = (ComJsonModel) obj[1];
                        // A null model on an otherwise successful reply is reported as a timeout.
                        if (json700003data == null) {
                            showToast("网络超时，请重试");
                            return;
                        }else if (json700003data.getCode() == 1) {
                            // Both modes post TaggedMessage 700005 first; mode 2 then keeps the
                            // screen open and refreshes it, while mode 1 closes it.
                            if (mode == 2) {
                                EventBus.getDefault().post(new TaggedMessage(700005));
                                String url700003 = "https://apiv8.carservice.example/api/user/@getGasCard";
                                // Reloads the list, and the 700002 reply then rebuilds the items
                                // through showCards.
                                App.getApiClient().get(this, url700003, 700002, null);
                            }
                            if (mode == 1) {
                                EventBus.getDefault().post(new TaggedMessage(700005));
                                close();
                            }
                        } else {
                            showToast(json700003data.getMsg());
                            return;
                        }
                    }
                    break;
                case 700004:
                    String err700004 = (String) obj[0];
                    // Add failures go to add_tip through showError, so the user stays on the form.
                    if (err700004.length() != 0) {
                        showError(err700004);
                        return;
                    } else {
                        ComJsonModel json700004data = (ComJsonModel) obj[1];
                        if (json700004data == null) {
                            showError("网络超时，请重试");
                            return;
                        }else if (json700004data.getCode() == 1) {
                            // Tells other screens that a card was added. This path calls finish()
                            // directly, without the close animation used by close().
                            EventBus.getDefault().post(new TaggedMessage(700005));
                            finish();
                        } else {
                            // Server rejections are shown both as a toast and in add_tip.
                            showToast(json700004data.getMsg());
                            showError(json700004data.getMsg());
                            return;
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the length of the first input by its first character: 1 gives 19, 9 gives 16 and any
     * other start gives 19. The 1 and 9 limits match the lengths add_okClicked checks; for
     * example, typing 9 limits the field to 16 characters. Clearing the field leaves the last
     * filter in place.
     */
    private final TextWatcher cardNo1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if(!StringUtils.isEmpty(s.toString())){
                if(s.toString().startsWith("1")) {
                    add_num1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                }else if (s.toString().startsWith("9")) {
                    add_num1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                }else {
                    add_num1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Applies the same length rules to the confirmation field.
     */
    private final TextWatcher cardNo2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if(!StringUtils.isEmpty(s.toString())) {
                if(s.toString().startsWith("1")) {
                    add_num2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                }else if (s.toString().startsWith("9")) {
                    add_num2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                }else {
                    add_num2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
