/*
 * Full-screen multiple-choice popup that lets the user toggle cells grouped into sections and
 * returns the edited CheckBoxBean. onCreate injects the bean, then buildRows adds one
 * CheckBoxItemView per entry of getBodys. Each row has an optional title, an optional select-all
 * control and a grid whose adapter reads and writes the cells' show flags in place. Because every
 * view edits the shared bean directly, confirming only has to post it with jobId in a ResultEvent.
 * Reset clears all flags and rebuilds the rows, and any touch that no view consumes closes the
 * popup with the activity_close animation.
 */
package com.lorvavio.cdd.ui.util;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.common.webapi.bean.CheckBoxBean;
import com.lorvavio.common.webapi.bean.CheckBoxCell;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.ResultEvent;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 多选框 Activity
 */
@Route(path = "/util/check_box", group = "m_tool")
public class CheckBoxActivity extends AbsView {

    @BindView(R.id.pop_layout)
    RelativeLayout pop_layout;
    @BindView(R.id.body)
    LinearLayout body;

    @Autowired
    CheckBoxBean checkBoxBean = null;//多选框数据
    @Autowired
    int jobId = 0;//回调
    @Autowired
    boolean isShowAll = true;//全选


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_box);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        //设置窗口布局
        Window window = getWindow();
        // Stretches the window across the whole screen, so the area around the popup is part of
        // this activity's window.
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        //消费弹层内的点击
        pop_layout.setOnClickListener(v -> {

        });
        // checkBoxBean is null here when no SerializationService was registered during injection.
        if (checkBoxBean == null ||
                checkBoxBean.getBodys() == null ||
                checkBoxBean.getBodys().size() == 0) {
            close();
        } else {
            buildRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no view consumed, which excludes pop_layout because its empty
        // click listener swallows taps. Any such event, even ACTION_DOWN, closes the popup.
        close();
        return true;
    }

    private void close() {
        this.finish();
        this.overridePendingTransition(R.anim.activity_close, 0);
    }


    private void buildRows() {
        // Clearing first lets buildRows run again after a reset without duplicating rows.
        body.removeAllViews();
        for (int i = 0; i < checkBoxBean.getBodys().size(); i++) {
            CheckBoxItemView checkBoxItemView = new CheckBoxItemView(this);
            checkBoxItemView.setView(i);
            body.addView(checkBoxItemView);
        }
    }

    /**
     * 重置
     */
    @OnClick(R.id.btn_reset)
    void btn_resetClicked() {
        // Clears every cell of every body. Rebuilding the rows then refreshes every grid and
        // select-all icon from the cleared flags.
        for (int j = 0; j < checkBoxBean.getBodys().size(); j++) {
            for (CheckBoxCell cell : checkBoxBean.getBodys().get(j).getCells()) {
                cell.setShow(false);
            }
        }
        buildRows();
    }

    /**
     * 确定
     */
    @OnClick(R.id.btn_go)
    void btn_goClicked() {
        // The same CheckBoxBean instance, edited in place, is posted together with the jobId read
        // from the Intent.
        EventBus.getDefault().post(new ResultEvent(jobId, checkBoxBean));
        close();
    }


    @Override
    protected int getStatusBarMode() {
        return 1;
    }


    /**
     * One section of the popup, bound to body bodyIndex of the outer checkBoxBean. Its view fields
     * stay null until setView inflates and fills them.
     */
    public class CheckBoxItemView extends LinearLayout {

        private int bodyIndex;
        private RelativeLayout titleLayout;
        private TextView titleTv;//标题
        private TextView chooseAllTv;//全选文字
        private ImageView chooseAllImg;//全选图片

        private MyGridView gridView;
        private CheckBoxGridAdapter adapter;

        public CheckBoxItemView(Context context) {
            this(context, null);
        }

        public CheckBoxItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CheckBoxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void setView(int i) {
            bodyIndex = i;
            //加载布局
            inflater.inflate(R.layout.check_box_body, this);
            //查找控件
            titleLayout = (RelativeLayout) findViewById(R.id.body_title_layout);
            titleTv = (TextView) findViewById(R.id.body_title_tv);
            chooseAllTv = (TextView) findViewById(R.id.body_choose_all_tv);
            chooseAllImg = (ImageView) findViewById(R.id.body_choose_all_img);
            gridView = (MyGridView) findViewById(R.id.body_gridview);

            //标题初始化
            if (!StringUtils.isEmpty(checkBoxBean.getTitles().get(i))) {
                titleLayout.setVisibility(VISIBLE);
                titleTv.setText(checkBoxBean.getTitles().get(i));
            } else {
                titleLayout.setVisibility(GONE);
            }
            //刷新全选状态
            updateChooseAllState(false);

            //gridView初始化
            adapter = new CheckBoxGridAdapter(CheckBoxActivity.this, i);
            gridView.setAdapter(adapter);

            //全选
            if (isShowAll) {
                chooseAllTv.setVisibility(VISIBLE);
                chooseAllImg.setVisibility(VISIBLE);

                chooseAllImg.setOnClickListener((v) -> {
                    updateChooseAllState(true);
                });
                chooseAllTv.setOnClickListener((v) -> {
                    updateChooseAllState(true);
                });
            } else {
                chooseAllTv.setVisibility(GONE);
                chooseAllImg.setVisibility(GONE);
            }
        }


        /**
         * 更新全选按钮的样式
         */
        public void updateChooseAllState(boolean isClicked) {
            // A body counts as all checked when no cell has show false, so an empty cell list
            // counts as all checked. With isClicked false, only the icon and text colour follow
            // that state. With isClicked true the state is toggled: 2 of 3 cells shown gives
            // false, so all three are set shown and the icon becomes select_p, while 3 of 3 clears
            // them all and shows select_n.
            boolean isAllChecked = true;
            for (CheckBoxCell cell : checkBoxBean.getBodys().get(bodyIndex).getCells()) {
                if (!cell.isShow()) {//没有全选
                    isAllChecked = false;
                    break;
                }
            }
            if (!isClicked) {//不是点击按钮触发
                if (isAllChecked) {
                    chooseAllImg.setImageResource(R.drawable.select_p);
                    chooseAllTv.setTextColor(getResources().getColor(R.color.text_com5));
                } else {
                    chooseAllImg.setImageResource(R.drawable.select_n);
                    chooseAllTv.setTextColor(getResources().getColor(R.color.text_com3));
                }
            } else {

                for (CheckBoxCell cell : checkBoxBean.getBodys().get(bodyIndex).getCells()) {
                    cell.setShow(!isAllChecked);
                }
                if (!isAllChecked) {
                    chooseAllImg.setImageResource(R.drawable.select_p);
                    chooseAllTv.setTextColor(getResources().getColor(R.color.text_com5));
                } else {
                    chooseAllImg.setImageResource(R.drawable.select_n);
                    chooseAllTv.setTextColor(getResources().getColor(R.color.text_com3));
                }
                // The grid is redrawn because the cell flags changed underneath it.
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Grid adapter over the cells of one body. It reads the cells from checkBoxBean on every
         * call, so edits made elsewhere appear after notifyDataSetChanged.
         */
        class CheckBoxGridAdapter extends BaseAdapter {

            private final Context context;
            private final int bodyIndex;

            CheckBoxGridAdapter(Context context, int bodyIndex) {
                this.context = context;
                this.bodyIndex = bodyIndex;
            }

            @Override
            public int getCount() {
                // A missing or empty cell list gives an empty grid.
                if (checkBoxBean.getBodys().get(bodyIndex).getCells() == null ||
                        checkBoxBean.getBodys().get(bodyIndex).getCells().size() == 0) {
                    return 0;
                }
                return checkBoxBean.getBodys().get(bodyIndex).getCells().size();
            }

            @Override
            public Object getItem(int position) {
                return checkBoxBean.getBodys().get(bodyIndex).getCells().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                GridViewHolder holder;
                // The inflated item view is reused, with its TextView cached in the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.check_box_gird_item, null);
                    holder = new GridViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.gird_tv);
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder) convertView.getTag();
                }
                final CheckBoxCell cell = checkBoxBean.getBodys().get(bodyIndex).getCells().get(position);
                holder.titleView.setText(cell.getKey());

                //判断是否显示
                if (cell.isShow()) {
                    holder.titleView.setTextColor(getResources().getColor(R.color.text_com5));
                    holder.titleView.setBackgroundColor(getResources().getColor(R.color.check_box_item_p));
                } else {
                    holder.titleView.setTextColor(getResources().getColor(R.color.text_com2));
                    holder.titleView.setBackgroundColor(getResources().getColor(R.color.check_box_item_n));
                }
                //点击事件
                holder.titleView.setOnClickListener(v -> {
                    boolean isShow = cell.isShow();
                    checkBoxBean.getBodys().get(bodyIndex).getCells().get(position).setShow(!isShow);
                    notifyDataSetChanged();
                    updateChooseAllState(false);
                });
                return convertView;
            }
        }

        class GridViewHolder {
            TextView titleView;
        }

    }


}
