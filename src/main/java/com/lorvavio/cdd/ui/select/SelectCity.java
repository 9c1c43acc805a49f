/*
 * Builds a city picker screen. A fixed list of cities is parsed from a JSON literal, and a
 * placeholder row for the located city is put at the front. The list is then sorted by each
 * entry's one-letter initial and shown in a ListView with letter headers and a touchable letter
 * side bar. At startup the screen posts a CodeEvent with request type 900001, then fills the
 * placeholder from the matching ConfigEvent; the adapter is refreshed in place because the
 * placeholder object is shared with the adapter's list. Tapping a real city either posts a
 * CityPickedEvent or records the city on the app object and posts a CitySelection, and then the
 * screen finishes.
 */
package com.lorvavio.cdd.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.cdd.event.CityPickedEvent;
import com.lorvavio.cdd.event.CitySelection;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.SupportCity;
import com.lorvavio.common.webapi.bean.SupportCityList;
import com.lorvavio.common.widget.SideBar;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/select/city", group = "m_tool")
public class SelectCity extends AbsBackView {
    /**
     * Used only by the ConfigEvent handler. It appears inside the "location" debug message and
     * also serves as the tag when the located address string is logged.
     */
    private static final String TAG = "SelectCity";
    /**
     * ButterKnife.bind in onCreate fills this field from the tool module's R id. It must not be
     * private, because the generated binder assigns it directly. It stays null until bind has run,
     * which is why initListView, the first code to call setTitleText on it, is only reached after
     * the bind call.
     */
    @BindView(com.lorvavio.cdd.tool.R.id.title_bar)
    TitleBar title_bar;
    /**
     * ARouter.getInstance().inject(this) sets this field from the launch extras. Like the bound
     * view it must stay non-private for the generated injector. Only the click handler reads it.
     * The value 4 sends the pick out as a CityPickedEvent and skips everything else. Any other
     * value goes unchanged into the CitySelection event, so listeners of that event can tell
     * callers apart.
     */
    @Autowired
    int from;
    /**
     * Found in initListView. The side bar callback uses it to scroll to the first row that starts
     * with the touched letter.
     */
    private ListView listView;
    /**
     * The letter strip beside the list. It gets the overlay TextView and a letter-changed callback
     * in initListView, and it is never touched when initListView does not run.
     */
    private SideBar sideBar;
    private String[] letters;
    private AppInfoPrefs locationHelper;
    /**
     * The overlay text view that initListView hands to the side bar, so the side bar can show the
     * letter under the finger.
     */
    private TextView hitCharView;
    /**
     * Starts as an empty instance so the field is not null before onCreate finishes. Gson's result
     * then replaces it wholesale. Its Data list is the very list the adapter later keeps, not a
     * copy, so any change to this list is a change to the rows on screen.
     */
    private SupportCityList cityList = new SupportCityList();
    /**
     * One object for the whole life of the screen. It is inserted at index 0 of the Data list, and
     * the ConfigEvent handler later rewrites its names. Because the list holds this same
     * reference, changing the fields and calling notifyDataSetChanged is all it takes to update
     * the top row. The final modifier keeps the handler and the list pointing at one instance.
     */
    private final SupportCity locatedCity = new SupportCity();
    /**
     * Null until initListView runs, and initListView only runs when the parsed list has entries.
     * The side bar callback only fires after initListView has assigned it. The ConfigEvent handler
     * can arrive at any time, so it checks for null before refreshing.
     */
    private CityAdapter adapter;

    /**
     * The order of steps matters here. The layout must be set before ButterKnife binds views, and
     * route extras must be injected before anything reads from. The location request is posted
     * next. Only then is the city list parsed, given its placeholder row and handed to the list
     * view.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // Android requires the superclass onCreate to be called. An activity that skips it fails
        // with SuperNotCalledException, and the base class's own setup would not run before this
        // subclass uses it.
        super.onCreate(bundle);
        // Inflates the screen layout. The title bar, list, overlay text and side bar ids looked up
        // later all come from this layout, so a lookup before this line would find nothing and
        // return null.
        setContentView(com.lorvavio.cdd.tool.R.layout.select_city);
        // Binds the @BindView fields against the layout just set. Moving this line above
        // setContentView would leave title_bar unbound.
        ButterKnife.bind(this);
        // Copies route extras into the @Autowired fields. Here that is only from. It has to run
        // before any click can happen, which is true because onCreate runs before the list exists.
        ARouter.getInstance().inject(this);

        locationHelper = new AppInfoPrefs(this);

        // Sends out the request that the ConfigEvent handler answers. That handler only acts on
        // events whose request type equals the first argument here, so the two numbers must change
        // together. Posting before the list is built is tolerated, because the handler checks the
        // adapter for null before it refreshes anything.
        EventBus.getDefault().post(new CodeEvent(900001, 1));

        // Embedded city data in the same shape Gson parses below: a top-level Code, a Data array
        // and a Msg. Each Data entry has a numeric CCode, a province-level PName, a one-letter
        // uppercase PY, a numeric PCode and a display name CName. Only Data is read by this class.
        // Entries come grouped by PCode and ordered by PY within each group, but only the stable
        // sort's tie order depends on that. Single-entry regions repeat the same value in both
        // fields, for example CCode and PCode both 110000 with matching names.
        String json = "{\n" +
                "\t\"Code\": 1,\n" +
                "\t\"Data\": [{\n" +
                "\t\t\t\"CCode\": 110000,\n" +
                "\t\t\t\"PName\": \"北京市\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 110000,\n" +
                "\t\t\t\"CName\": \"北京市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 120000,\n" +
                "\t\t\t\"PName\": \"天津市\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 120000,\n" +
                "\t\t\t\"CName\": \"天津市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130600,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"保定市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130900,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"沧州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130800,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"承德市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130400,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"邯郸市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 131100,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"衡水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 131000,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"廊坊市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130300,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"秦皇岛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130100,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"石家庄市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130200,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"唐山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130500,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"邢台市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130700,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"张家口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140400,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"长治市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140200,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"大同市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140500,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"晋城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140700,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"晋中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 141000,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"临汾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 141100,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"吕梁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140600,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"朔州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140100,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"太原市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140900,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"忻州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140300,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"阳泉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140800,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"运城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 152900,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"阿拉善盟\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150800,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"巴彦淖尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150200,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"包头市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150400,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"赤峰市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150600,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"E\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"鄂尔多斯市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150100,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"呼和浩特市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150700,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"呼伦贝尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150500,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"通辽市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150300,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"乌海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150900,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"乌兰察布市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 152500,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"锡林郭勒盟\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 152200,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"兴安盟\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210300,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"鞍山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210500,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"本溪市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211300,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"朝阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210200,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"大连市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210600,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"丹东市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210400,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"抚顺市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210900,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"阜新市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211400,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"葫芦岛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210700,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"锦州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211000,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"辽阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211100,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"盘锦市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210100,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"沈阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211200,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"铁岭市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210800,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"营口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220800,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"白城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220600,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"白山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220100,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"长春市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220200,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"吉林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220400,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"辽源市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220300,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"四平市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220700,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"松原市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220500,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"通化市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 222400,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"延边朝鲜族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230600,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"大庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 232700,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"大兴安岭地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230100,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"哈尔滨市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230400,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"鹤岗市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 231100,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"黑河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230300,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"鸡西市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230800,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"佳木斯市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 231000,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"牡丹江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230900,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"七台河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230200,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"齐齐哈尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230500,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"双鸭山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 231200,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"绥化市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230700,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"伊春市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 310000,\n" +
                "\t\t\t\"PName\": \"上海市\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 310000,\n" +
                "\t\t\t\"CName\": \"上海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320400,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"常州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320800,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"淮安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320700,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"连云港市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320100,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"南京市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320600,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"南通市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320500,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"苏州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321300,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"宿迁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321200,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"泰州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320200,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"无锡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320300,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"徐州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320900,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"盐城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321000,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"扬州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321100,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"镇江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330100,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"杭州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330500,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"湖州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330400,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"嘉兴市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330700,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"金华市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 331100,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"丽水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330200,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"宁波市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330800,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"衢州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330600,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"绍兴市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 331000,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"台州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330300,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"温州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330900,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"舟山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340800,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"安庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340300,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"蚌埠市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341600,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"亳州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341700,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"池州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341100,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"滁州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341200,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"阜阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340100,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"合肥市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340600,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"淮北市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340400,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"淮南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341000,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"黄山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341500,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"六安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340500,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"马鞍山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341300,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"宿州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340700,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"铜陵市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340200,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"芜湖市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341800,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"宣城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350100,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"福州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350800,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"龙岩市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350700,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"南平市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350900,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"宁德市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350300,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"莆田市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350500,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"泉州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350400,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"三明市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350200,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"厦门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350600,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"漳州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 361000,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"抚州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360700,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"赣州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360800,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"吉安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360200,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"景德镇市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360400,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"九江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360100,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"南昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360300,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"萍乡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 361100,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"上饶市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360500,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"新余市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360900,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"宜春市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360600,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"鹰潭市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371600,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"滨州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371400,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"德州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370500,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"东营市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371700,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"菏泽市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370100,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"济南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370800,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"济宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371200,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"莱芜市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371500,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"聊城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371300,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"临沂市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370200,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"青岛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371100,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"R\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"日照市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370900,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"泰安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371000,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"威海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370700,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"潍坊市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370600,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"烟台市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370400,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"枣庄市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370300,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"淄博市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410500,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"安阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410600,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"鹤壁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 419001,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"济源市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410800,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"焦作市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410200,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"开封市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410300,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"洛阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411100,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"漯河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411300,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"南阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410400,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"平顶山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410900,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"濮阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411200,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"三门峡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411400,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"商丘市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410700,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"新乡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411500,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"信阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411000,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"许昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410100,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"郑州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411600,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"周口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411700,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"驻马店市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420700,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"E\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"鄂州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 422800,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"E\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"恩施土家族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421100,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"黄冈市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420200,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"黄石市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420800,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"荆门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421000,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"荆州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429005,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"潜江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429021,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"神农架林区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420300,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"十堰市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421300,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"随州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429006,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"天门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420100,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"武汉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429004,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"仙桃市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421200,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"咸宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420600,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"襄阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420900,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"孝感市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420500,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"宜昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430100,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"长沙市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430700,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"常德市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431000,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"郴州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430400,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"衡阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431200,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"怀化市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431300,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"娄底市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430500,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"邵阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430300,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"湘潭市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 433100,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"湘西土家族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430900,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"益阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431100,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"永州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430600,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"岳阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430800,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"张家界市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430200,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"株洲市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 445100,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"潮州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441900,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"东莞市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440600,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"佛山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440100,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"广州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441600,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"河源市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441300,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"惠州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440700,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"江门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 445200,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"揭阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440900,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"茂名市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441400,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"梅州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441800,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"清远市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440500,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"汕头市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441500,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"汕尾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440200,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"韶关市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440300,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"深圳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441700,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"阳江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 445300,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"云浮市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440800,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"湛江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441200,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"肇庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 442000,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"中山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440400,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"珠海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451000,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"百色市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450500,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"北海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451400,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"崇左市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450600,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"防城港市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450800,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"贵港市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450300,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"桂林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451200,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"河池市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451100,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"贺州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451300,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"来宾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450200,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"柳州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450100,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"南宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450700,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"钦州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450400,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"梧州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450900,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"玉林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469025,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"白沙黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469029,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"保亭黎族苗族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469026,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"昌江黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469023,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"澄迈县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460400,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"儋州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469021,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"定安县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469007,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"东方市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460100,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"海口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469027,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"乐东黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469024,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"临高县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469028,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"陵水黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469002,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"琼海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469030,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"琼中黎族苗族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460300,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"三沙市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460200,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"三亚市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469022,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"屯昌县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469006,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"万宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469005,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"文昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469001,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"五指山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 500000,\n" +
                "\t\t\t\"PName\": \"重庆市\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 500000,\n" +
                "\t\t\t\"CName\": \"重庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 513200,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"阿坝藏族羌族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511900,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"巴中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510100,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"成都市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511700,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"达州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510600,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"德阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 513300,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"甘孜藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511600,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"广安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510800,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"广元市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511100,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"乐山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 513400,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"凉山彝族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510500,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"泸州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511400,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"眉山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510700,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"绵阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511000,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"内江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511300,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"南充市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510400,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"攀枝花市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510900,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"遂宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511800,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"雅安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511500,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"宜宾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 512000,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"资阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510300,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"自贡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520400,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"安顺市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520500,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"毕节市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520100,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"贵阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520200,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"六盘水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 522600,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"黔东南苗族侗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 522700,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"黔南布依族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 522300,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"黔西南布依族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520600,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"铜仁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520300,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"遵义市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530500,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"保山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532300,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"楚雄彝族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532900,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"大理白族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 533100,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"德宏傣族景颇族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 533400,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"迪庆藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532500,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"红河哈尼族彝族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530100,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"昆明市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530700,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"丽江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530900,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"临沧市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 533300,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"怒江傈僳族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530800,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"普洱市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530300,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"曲靖市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532600,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"文山壮族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532800,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"西双版纳傣族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530400,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"玉溪市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530600,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"昭通市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 542500,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"阿里地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540300,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"昌都市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540100,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"拉萨市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540400,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"林芝市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540600,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"那曲市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540200,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"R\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"日喀则市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540500,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"山南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610900,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"安康市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610300,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"宝鸡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610700,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"汉中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 611000,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"商洛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610200,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"铜川市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610500,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"渭南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610100,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"西安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610400,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"咸阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610600,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"延安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610800,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"榆林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620400,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"白银市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 621100,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"定西市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 623000,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"甘南藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620200,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"嘉峪关市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620300,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"金昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620900,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"酒泉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620100,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"兰州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 622900,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"临夏回族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 621200,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"陇南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620800,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"平凉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 621000,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"庆阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620500,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"天水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620600,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"武威市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620700,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"张掖市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632600,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"果洛藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632200,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海北藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 630200,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海东市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632500,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海南藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632800,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海西蒙古族藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632300,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"黄南藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 630100,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"西宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632700,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"玉树藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640400,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"固原市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640200,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"石嘴山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640300,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"吴忠市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640100,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"银川市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640500,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"中卫市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652900,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"阿克苏地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659002,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"阿拉尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 654300,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"阿勒泰地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652800,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"巴音郭楞蒙古自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659005,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"北屯市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652700,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"博尔塔拉蒙古自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652300,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"昌吉回族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650500,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"哈密市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 653200,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"和田地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 653100,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"喀什地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659008,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"可克达拉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650200,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"克拉玛依市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 653000,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"克孜勒苏柯尔克孜自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659009,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"昆玉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659001,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"石河子市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659007,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"双河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 654200,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"塔城地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659006,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"铁门关市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659003,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"图木舒克市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650400,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"吐鲁番市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650100,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"乌鲁木齐市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659004,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"五家渠市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 654000,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"伊犁哈萨克自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710200,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"高雄市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719013,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"花莲县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719001,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"基隆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719003,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"嘉义市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719010,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"嘉义县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719006,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"苗栗县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719009,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"南投县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719014,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"澎湖县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719011,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"屏东县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710100,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台北市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719012,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台东县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710500,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710400,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710600,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"桃园市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710300,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"新北市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719002,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"新竹市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719004,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"新竹县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719005,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"宜兰县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719008,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"云林县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719007,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"彰化县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 810000,\n" +
                "\t\t\t\"PName\": \"中国香港\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 810000,\n" +
                "\t\t\t\"CName\": \"中国香港\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 820000,\n" +
                "\t\t\t\"PName\": \"中国澳门\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 820000,\n" +
                "\t\t\t\"CName\": \"中国澳门\"\n" +
                "\t\t}\n" +
                "\t],\n" +
                "\t\"Msg\": \"\"\n" +
                "}";

        // Gson matches JSON keys to fields by name or by @SerializedName. A key that no longer
        // matches a field does not raise an error; the field just keeps its default value, so a
        // renamed field in SupportCity would leave names blank without any failure. Malformed text
        // throws JsonSyntaxException here instead, and that would end onCreate. For a List field
        // Gson builds an ArrayList, which is what makes the add at index 0 below possible.
        cityList = new Gson().fromJson(json, SupportCityList.class);

        // When parsing gives null, or a Data list with no entries, no placeholder is added and
        // initListView is skipped. listView, sideBar and adapter then stay null, and the screen
        // shows only its inflated layout with no rows.
        if (cityList != null && cityList.getData().size() > 0) {

            // Placeholder name shown in the top row until the location reply arrives. The click
            // handler refuses a row whose name equals exactly this text, so the two strings must
            // stay identical if either one is edited.
            locatedCity.setCName("定位中");
            // The star works as a sort key. Its code point, 42, is below 'A' at 65, so
            // String.compareTo puts it before every letter initial. For example,
            // "*".compareTo("A") is 42 - 65 = -23, a negative result, so the placeholder sorts
            // first and stays at index 0. getView depends on that when it gives row 0 its own
            // header. toUpperCase leaves the star unchanged, so no side bar letter ever matches
            // it.
            locatedCity.setPY("*");
            // Gives the placeholder a non-null empty province. A failed lookup later leaves this
            // field alone, and only a successful one replaces it.
            locatedCity.setPName("");

            // Puts the shared placeholder object at the front before sorting. Sorting does not
            // move it, because its "*" initial ranks below every letter, as traced above. This is
            // the same object the ConfigEvent handler later rewrites.
            cityList.getData().add(0, locatedCity);
            // This is the only caller. Everything that depends on adapter or listView being
            // non-null follows from reaching this line.
            initListView();
        }
    }

    /**
     * Wires the views and prepares the data, in this order: set the title, find the list and side
     * bar, install the letter callback, sort the shared Data list in place, then attach a new
     * adapter over that same list. The callback reads adapter before this method assigns it. That
     * is fine because the callback only fires on later touches, after this method has returned.
     */
    private void initListView() {
        // Sets the title through the ButterKnife-bound view. This would fail if onCreate had not
        // bound the views first.
        title_bar.setTitleText(com.lorvavio.cdd.tool.R.string.select_city);
        // The ids below must exist in the select_city layout set in onCreate. findViewById returns
        // null for a missing id, and the calls on sideBar that follow would then throw.
        listView = findViewById(com.lorvavio.cdd.tool.R.id.list);
        hitCharView = findViewById(com.lorvavio.cdd.tool.R.id.tv_hitchar);
        // The id really is spelled sidrbar in the tool module's R class. It must match the layout
        // resource exactly, so any correction has to be made in both places at once.
        sideBar = findViewById(com.lorvavio.cdd.tool.R.id.sidrbar);
        // Gives the side bar the overlay text view from the same layout, so a touched letter can
        // be shown there while the finger is on the strip.
        sideBar.setTextView(hitCharView);
        // Each time the touched letter changes, its first character is looked up with
        // findPositionByLetter, which returns the first row with that initial. The char widens to
        // int to match that method's parameter.
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            // 该字母首次出现的位置
            int position = adapter.findPositionByLetter(letter.charAt(0));
            if (position != -1) {
                // Scrolls so the found row is at the top. That row is the first of its letter
                // group, so its visible header shows the letter.
                listView.setSelection(position);
            }
        });
        // Sorts the Data list in place, so the adapter created next sees the sorted order through
        // the shared reference. Collections.sort is stable, so entries with the same initial keep
        // their JSON order. Among the B entries, for example, 北京市 comes before 保定市 because it
        // appears first in the literal. Every entry, including the placeholder, must have a
        // non-null PY, or the comparator throws.
        Collections.sort(cityList.getData(), new Comparator<SupportCity>() {
            // Returns the sign of the initials' comparison only. Province, code and name play no
            // part in the order.
            @Override
            public int compare(SupportCity lhs, SupportCity rhs) {
                // Delegates to the helper below, which turns String.compareTo's result into
                // exactly -1, 0 or 1.
                return compareByPinyin(lhs, rhs);
            }

            // Compares whole PY strings with String.compareTo and returns only the sign. "A"
            // against "B" gives 65 - 66 = -1, so -1 is returned. "C" against "B" gives 1. Equal
            // initials give 0, and that is where the sort's stability preserves JSON order.
            // Because each PY in the data is a single uppercase letter, this is plain alphabetical
            // order by initial.
            private int compareByPinyin(SupportCity lhs, SupportCity rhs) {
                String lhsPinyin = lhs.getPY();
                String rhsPinyin = rhs.getPY();

                // A positive compareTo value means lhs sorts later, whatever the distance between
                // the letters. "Z" against "A" gives 25, and it still maps to 1.
                if (lhsPinyin.compareTo(rhsPinyin) > 0) {
                    return 1;
                } else {
                    // The comparison is repeated only to sort out the remaining cases. A negative
                    // value maps to -1; anything else falls through to 0.
                    if (lhsPinyin.compareTo(rhsPinyin) < 0)
                        return -1;
                }
                // Reached only when the initials are equal. Returning 0 lets the stable sort keep
                // their original relative order.
                return 0;
            }
        });
        // The adapter receives the Data list itself, not a copy. Sorting has already finished, and
        // later changes to locatedCity, which sits inside this list, show up after a
        // notifyDataSetChanged.
        adapter = new CityAdapter(SelectCity.this, com.lorvavio.cdd.tool.R.layout.select_city_listview, cityList.getData());
        // Attaching the adapter makes the list view ask for getCount and getView. From here on,
        // rows display the sorted data with the placeholder first.
        listView.setAdapter(adapter);
        if (cityList == null) {
            listView.invalidate();
        }
    }

    /**
     * Runs as the activity is torn down. While the user is not logged in, it posts a CodeEvent
     * before the superclass cleanup. isLoggedIn comes from the base class, and the event's
     * arguments are passed on unchanged.
     */
    @Override
    public void onDestroy() {

        // The post happens only when isLoggedIn returns false. A logged-in user leaves the screen
        // without any event being sent.
        if (!isLoggedIn()) {
            // Posted synchronously to any registered subscribers before super.onDestroy, so they
            // see it while this activity still exists.
            EventBus.getDefault().post(new CodeEvent(6, 2));
        }

        // Android requires the superclass onDestroy to run. Leaving it out causes
        // SuperNotCalledException, and the base class's cleanup would not happen.
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread, because finish, like any other work on the
     * activity, must run there. Only events whose status is 1 close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityPickedEvent event) {
        // Guards against a null event before reading its status. Any status other than 1 is
        // ignored, and the screen stays open.
        if (event != null) {
            if (event.getStatus() == 1) {
                // Closes this screen. Other screens that got the same event keep running, because
                // finish only affects this activity.
                finish();
            }
        }
    }

    /**
     * There are three outcomes. A reply for request type 900001 with a non-empty city copies the
     * city and province into the placeholder row. The same request type with an empty city shows
     * an error toast with the location type and marks the row failed. Any other request type also
     * marks it failed. In every case the list is refreshed when the adapter exists, so row 0
     * redraws right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent event) {

        // event.getRequestType() is called before the null check below, so a null event throws here
        // first.
        LogUtil.debug("location", TAG + "：" + event.getRequestType());
        // 900001 matches the request posted in onCreate. ConfigEvents with any other request type mark
        // the location as failed.
        if (event != null && event.getRequestType() == 900001) {
            // An empty city counts as a failed lookup. The location type is then shown to the user as the
            // error code.
            if (!StringUtils.isEmpty(event.getLocation().getCity())) {
                // Logs the full address string under the class tag. It is only for debugging and
                // does not affect the row.
                LogUtil.debug(TAG, event.getLocation().getAddStr());
                // Writes the located city into the shared placeholder object, the same instance
                // sitting at index 0 of the adapter's list. The row text changes on the refresh
                // below. PY stays "*", so the row keeps its place and its header.
                locatedCity.setCName(event.getLocation().getCity());
                // Replaces the empty province set in onCreate. A later tap on this row then
                // carries the located province into the SelectCity bean.
                locatedCity.setPName(event.getLocation().getProvince());
            } else {
                // Shows the location type as a numeric error code to the user. The message is
                // built by string concatenation, so the code appears after the fixed text exactly
                // as getLocType returns it.
                showMessage("定位失败，错误码：" + event.getLocType());
                // Sets the second placeholder name that the click handler refuses. The province is
                // left as it was.
                locatedCity.setCName("定位失败");
            }
        } else {
            // This branch also overwrites a real city name that an earlier successful reply
            // stored. Any ConfigEvent with a different request type turns row 0 back into the
            // failed placeholder.
            locatedCity.setCName("定位失败");
        }

        // adapter is null when the parsed list was empty and initListView never ran. In that case
        // the placeholder object is still updated, but nothing is drawn.
        if (adapter != null) {
            // Makes the list view bind its visible rows again. Row 0 then reads the new CName from
            // the shared locatedCity object.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-static inner class on purpose. Its click handler uses the activity's from field, its
     * app object, showMessage, getResources and finish. It keeps the list reference it was given,
     * so it reflects any in-place change the activity makes to that list.
     */
    private class CityAdapter extends BaseAdapter {
        /**
         * The same list object as cityList.getData(). It is not copied, so sorting done beforehand
         * and placeholder edits made afterwards are both visible here.
         */
        private final List<SupportCity> cities;
        /**
         * The row layout inflated for each new row in getView. It must contain the four ids the
         * ViewHolder looks up.
         */
        private final int layoutRes;
        /**
         * Used only to get a LayoutInflater. The activity passes itself.
         */
        private final Context context;

        /**
         * Stores the references as given, with no copying and no null checks. A null list would
         * only fail later, when getCount is first called.
         */
        CityAdapter(Context context, int resourceId, List<SupportCity> objects) {
            // BaseAdapter has no required constructor arguments. This explicit call adds nothing
            // beyond the implicit one.
            super();
            this.cities = objects;
            this.layoutRes = resourceId;
            this.context = context;
        }

        /**
         * Scans rows from index 0 and returns the first whose uppercased initial equals the given
         * char, or -1 if none does. The list is sorted by initial, so this is the top of that
         * letter's group. Touching B, for example, skips the placeholder and all A rows and
         * returns the row of 北京市. The int parameter receives a widened char, so the comparison is
         * by code point. An entry with an empty PY would throw at charAt(0).
         */
        int findPositionByLetter(int letter) {
            for (int i = 0; i < getCount(); i++) {
                if (cities.get(i).getPY().toUpperCase().charAt(0) == letter) {
                    // The first match wins. Because the sort is stable, this is the first entry
                    // with that initial in JSON order.
                    return i;
                }
            }
            // No row has this initial. The side bar callback treats -1 as "do not scroll".
            return -1;
        }

        /**
         * -1 means no row is highlighted, because positions start at 0 and can never equal it.
         */
        private int selectedPosition = -1;// 选中的位置

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getCount() {
            // Counts every row, including the placeholder at index 0. The click guard and
            // findPositionByLetter use this same size.
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the SupportCity at that position as a plain Object. Callers must cast it,
            // and the placeholder comes back for position 0.
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id. BaseAdapter reports that ids are not stable by default,
            // so ids are not expected to follow an entry if the list is reordered.
            return position;
        }


        /**
         * Binds one row. It reuses the recycled view and its cached holder when there is one,
         * hides the logo, decides whether a header shows and what it says, picks the background,
         * sets the name, and installs a click handler. Header visibility depends on the previous
         * row's initial, so this only works because the list is sorted and each initial forms one
         * contiguous group.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view;
            ViewHolder viewHolder;
            // The list view passes null when it has no recycled row to offer. Only then is a
            // layout inflated and its child views looked up once.
            if (convertView == null) {
                // Inflates with a null parent, so the row's layout is not attached at this point.
                // The list view adds the returned view itself.
                view = LayoutInflater.from(context).inflate(layoutRes, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = view.findViewById(com.lorvavio.cdd.tool.R.id.contact_title);
                viewHolder.nameView = view.findViewById(com.lorvavio.cdd.tool.R.id.tv_name);
                viewHolder.logoView = view.findViewById(com.lorvavio.cdd.tool.R.id.img_logo);
                viewHolder.container = view.findViewById(com.lorvavio.cdd.tool.R.id.ll_bg);
                // Stores the holder in the view's tag, so later reuse of this view avoids four
                // findViewById calls.
                view.setTag(viewHolder);

            } else {
                view = convertView;
                // A recycled view always came from the branch above, so its tag is always a
                // ViewHolder and this cast cannot fail.
                viewHolder = (ViewHolder) view.getTag();
            }

            // Hidden on every bind. A recycled row therefore never keeps a logo shown, and no row
            // here ever makes it visible.
            viewHolder.logoView.setVisibility(View.GONE);


            // The row's initial. It is compared with the previous row's initial to decide whether
            // this row starts a new letter group.
            String firstWord = cities.get(position).getPY();
            // Row 0 is always the placeholder, because its "*" initial sorts first. It gets its
            // own fixed header text instead of an initial.
            if (position == 0) {
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("当前定位城市");
            } else if (firstWord.equals(cities.get(position - 1).getPY())) {
                // Same initial as the row above, so this row continues a group and shows no
                // header. For example, the second B row, 保定市, follows 北京市 and hides its header.
                viewHolder.titleView.setVisibility(View.GONE);
            } else {
                // The initial changed, so this row starts a group. Row 1 always lands here,
                // because the placeholder above it has "*" as its initial.
                viewHolder.titleView.setVisibility(View.VISIBLE);
                // An initial of "0" gets a fixed label instead of the digit itself. No entry in
                // the embedded list uses "0", so with this data every group header shows its
                // letter.
                if (firstWord.equals("0")) {
                    viewHolder.titleView.setText("热门城市");
                } else {
                    // The header is the initial itself, such as "A" for the first group after the
                    // placeholder, which starts with 阿拉善盟.
                    viewHolder.titleView.setText(firstWord);
                }
            }

            // Highlights only the row whose position equals selectedPosition. The -1 check keeps
            // the default state from matching any row.
            if (selectedPosition > -1 && selectedPosition == position) {
                // Sets a plain color for the selected row, looked up from the activity's
                // resources, which this inner class can reach.
                viewHolder.container.setBackgroundColor(getResources().getColor(com.lorvavio.cdd.tool.R.color.select_btn_bg_p));
            } else {
                // Every other row gets the default drawable. Setting the background on each bind,
                // in both branches, stops a recycled row from keeping an old highlight.
                viewHolder.container.setBackgroundResource(com.lorvavio.cdd.tool.R.drawable.setting_line_com_p);
            }

            // Shows CName. For row 0 that is the placeholder text, or the located city once the
            // ConfigEvent handler has filled it in.
            viewHolder.nameView.setText(cities.get(position).getCName());
            // The lambda captures this bind's position and a new listener is installed on each
            // bind, so a recycled row always acts on the entry it currently shows. Row data is
            // read when the tap happens, not at bind time. Tapping the located row after a
            // successful lookup therefore sends the located city.
            viewHolder.container.setOnClickListener(v -> {
                // Refuses the tap if the captured position is no longer inside the list, instead
                // of letting get throw IndexOutOfBoundsException.
                if (position >= cities.size()) {
                    return;
                }

                // Written with its full name because the enclosing activity is also called
                // SelectCity. Inside this class the simple name would refer to the activity, not
                // to the data bean sent out below.
                com.lorvavio.common.bean.SelectCity selectedCity = new com.lorvavio.common.bean.SelectCity();
                selectedCity.setCity(cities.get(position).getCName());
                selectedCity.setProvince(cities.get(position).getPName());
                // String concatenation turns the numeric code into text. For example, 110000
                // becomes "110000". The placeholder's CCode is never set in this class, so its
                // value depends on SupportCity's default.
                selectedCity.setCityCode(cities.get(position).getCCode() + "");

                // The two placeholder names are refused by exact text match, so a tap on row 0
                // does nothing useful until a successful lookup has replaced its name. The
                // rejection happens before any event is posted or app state is changed.
                if (selectedCity.getCity().equals("定位中") || selectedCity.getCity().equals("定位失败")) {
                    // Tells the user to pick a real city. The screen stays open and nothing else
                    // happens for this tap.
                    showMessage("请选择有效城市");
                    return;
                }

                // The from value 4 has its own short path. It posts a CityPickedEvent and closes
                // the screen, skipping the analytics call, the app city update and the
                // CitySelection event further down.
                if (from == 4) {
                    // The pick is sent as province and city, with an empty string as the third
                    // argument. The city code built above is not included on this path.
                    EventBus.getDefault().post(new CityPickedEvent(selectedCity.getProvince(), selectedCity.getCity(), ""));
                    finish();
                    // The return stops the rest of the handler from running after finish has been
                    // requested.
                    return;
                }

                // Reports the tap to the analytics SDK under event id "110". The value is "T" only
                // when the user is logged in and has a non-zero user id, and "F" otherwise. Both
                // checks come from the base class.
                if (isLoggedIn() && getLoginUserId() != 0) {
                    MobclickAgent.onEvent(SelectCity.this, "110", "T");
                } else {
                    MobclickAgent.onEvent(SelectCity.this, "110", "F");
                }
                // Stores the chosen city and province on the shared app object before the event
                // goes out. Code that reacts to CitySelection can therefore already read the new
                // values from app.
                app.setCity(cities.get(position).getCName());
                app.setProvince(cities.get(position).getPName());
                // Sends the unchanged from value together with the bean, which carries city,
                // province and code text. Subscribers use from to tell which caller the selection
                // belongs to.
                EventBus.getDefault().post(new CitySelection(from, selectedCity));

                // Closes the screen after the event has been posted. EventBus post delivers
                // synchronously to main-thread subscribers when called from the main thread.
                finish();
            });

            // Returns the new or recycled row, which now reflects this position's data, header,
            // background and click handler.
            return view;
        }
    }

    /**
     * A static nested class, so it holds no reference to the activity. It caches the four child
     * views of one row and is stored in that row's tag, so recycled rows skip their lookups.
     */
    static class ViewHolder {
        /**
         * The group header text. getView shows or hides it and sets its text on every bind.
         */
        TextView titleView;
        TextView nameView;
        /**
         * Looked up once, then hidden on every bind.
         */
        ImageView logoView;
        /**
         * The row's clickable background container. It carries the click handler and the highlight
         * or default background.
         */
        LinearLayout container;
    }
}
