package com.lorvavio.cdd.ui.wz.widget.picker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvavio.bean.common.WzProvinceBean;
import com.lorvavio.bean.common.WzProvinceCityBean;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.DatePickerView;
import com.lorvavio.common.webapi.bean.SupportCity;
import com.lorvavio.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Bottom dialog for picking a province and one of its supported cities.
public class CityPickerDialog {

    private Context context;
    private Dialog dialog;
    private DatePickerView provincePicker;
    private DatePickerView cityPicker;
    private OnCitySelectListener listener;
    private TextView cancelButton, cityLabel;
    private boolean dataLoaded = false;

    private ArrayList<WzProvinceBean> provinces = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();
    private String selectedProvince = "";
    private String selectedCity = "";
    private List<SupportCity> cities;

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.time_dialog);
            // Back and outside taps do not close the dialog. Only the cancel and select labels
            // dismiss it.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_wz_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretches the bottom-anchored window to the full screen width in pixels.
            params.width = metrics.widthPixels;
            window.setAttributes(params);
        }
    }

    private void initViews() {
        provincePicker = (DatePickerView) dialog.findViewById(R.id.pv_province);
        cityPicker = (DatePickerView) dialog.findViewById(R.id.pv_city);
        cancelButton = (TextView) dialog.findViewById(R.id.tv_cancle);
        cityLabel = (TextView) dialog.findViewById(R.id.tv_select);
        cancelButton.setOnClickListener(view -> dialog.dismiss());
        // Confirming reports the current province and city names, then closes the dialog.
        cityLabel.setOnClickListener(v -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            listener.onRegionSelected(selectedProvince,selectedCity,dataLoaded);
            dialog.dismiss();
        });
    }

    public void show(String province,String city,boolean dataLoaded) {
        // The flag is stored and returned unchanged to the listener as needLocation when the user
        // confirms.
        this.dataLoaded = dataLoaded;
        // The province list is parsed anew on every show, so provinces always holds this fixed
        // set, in this order, before any city lookup.
        WzProvinceCityBean base = new Gson()
                .fromJson("{\n\t\"Code\": 1,\n\t\"Data\": [{\n\t\t\"PName\": \"\u5317\u4eac\u5e02\",\n\t\t\"PY\": \"B\",\n\t\t\"PCode\": 110000\n\t}, {\n\t\t\"PName\": \"\u5929\u6d25\u5e02\",\n\t\t\"PY\": \"T\",\n\t\t\"PCode\": 120000\n\t}, {\n\t\t\"PName\": \"\u6cb3\u5317\u7701\",\n\t\t\"PY\": \"H\",\n\t\t\"PCode\": 130000\n\t}, {\n\t\t\"PName\": \"\u5c71\u897f\u7701\",\n\t\t\"PY\": \"S\",\n\t\t\"PCode\": 140000\n\t}, {\n\t\t\"PName\": \"\u5185\u8499\u53e4\u81ea\u6cbb\u533a\",\n\t\t\"PY\": \"N\",\n\t\t\"PCode\": 150000\n\t}, {\n\t\t\"PName\": \"\u8fbd\u5b81\u7701\",\n\t\t\"PY\": \"L\",\n\t\t\"PCode\": 210000\n\t}, {\n\t\t\"PName\": \"\u5409\u6797\u7701\",\n\t\t\"PY\": \"J\",\n\t\t\"PCode\": 220000\n\t}, {\n\t\t\"PName\": \"\u9ed1\u9f99\u6c5f\u7701\",\n\t\t\"PY\": \"H\",\n\t\t\"PCode\": 230000\n\t}, {\n\t\t\"PName\": \"\u4e0a\u6d77\u5e02\",\n\t\t\"PY\": \"S\",\n\t\t\"PCode\": 310000\n\t}, {\n\t\t\"PName\": \"\u6c5f\u82cf\u7701\",\n\t\t\"PY\": \"J\",\n\t\t\"PCode\": 320000\n\t}, {\n\t\t\"PName\": \"\u6d59\u6c5f\u7701\",\n\t\t\"PY\": \"Z\",\n\t\t\"PCode\": 330000\n\t}, {\n\t\t\"PName\": \"\u5b89\u5fbd\u7701\",\n\t\t\"PY\": \"A\",\n\t\t\"PCode\": 340000\n\t}, {\n\t\t\"PName\": \"\u798f\u5efa\u7701\",\n\t\t\"PY\": \"F\",\n\t\t\"PCode\": 350000\n\t}, {\n\t\t\"PName\": \"\u6c5f\u897f\u7701\",\n\t\t\"PY\": \"J\",\n\t\t\"PCode\": 360000\n\t}, {\n\t\t\"PName\": \"\u5c71\u4e1c\u7701\",\n\t\t\"PY\": \"S\",\n\t\t\"PCode\": 370000\n\t}, {\n\t\t\"PName\": \"\u6cb3\u5357\u7701\",\n\t\t\"PY\": \"H\",\n\t\t\"PCode\": 410000\n\t}, {\n\t\t\"PName\": \"\u6e56\u5317\u7701\",\n\t\t\"PY\": \"H\",\n\t\t\"PCode\": 420000\n\t}, {\n\t\t\"PName\": \"\u6e56\u5357\u7701\",\n\t\t\"PY\": \"H\",\n\t\t\"PCode\": 430000\n\t}, {\n\t\t\"PName\": \"\u5e7f\u4e1c\u7701\",\n\t\t\"PY\": \"G\",\n\t\t\"PCode\": 440000\n\t}, {\n\t\t\"PName\": \"\u5e7f\u897f\u58ee\u65cf\u81ea\u6cbb\u533a\",\n\t\t\"PY\": \"G\",\n\t\t\"PCode\": 450000\n\t}, {\n\t\t\"PName\": \"\u6d77\u5357\u7701\",\n\t\t\"PY\": \"H\",\n\t\t\"PCode\": 460000\n\t}, {\n\t\t\"PName\": \"\u91cd\u5e86\u5e02\",\n\t\t\"PY\": \"Z\",\n\t\t\"PCode\": 500000\n\t}, {\n\t\t\"PName\": \"\u56db\u5ddd\u7701\",\n\t\t\"PY\": \"S\",\n\t\t\"PCode\": 510000\n\t}, {\n\t\t\"PName\": \"\u8d35\u5dde\u7701\",\n\t\t\"PY\": \"G\",\n\t\t\"PCode\": 520000\n\t}, {\n\t\t\"PName\": \"\u4e91\u5357\u7701\",\n\t\t\"PY\": \"Y\",\n\t\t\"PCode\": 530000\n\t}, {\n\t\t\"PName\": \"\u897f\u85cf\u81ea\u6cbb\u533a\",\n\t\t\"PY\": \"X\",\n\t\t\"PCode\": 540000\n\t}, {\n\t\t\"PName\": \"\u9655\u897f\u7701\",\n\t\t\"PY\": \"S\",\n\t\t\"PCode\": 610000\n\t}, {\n\t\t\"PName\": \"\u7518\u8083\u7701\",\n\t\t\"PY\": \"G\",\n\t\t\"PCode\": 620000\n\t}, {\n\t\t\"PName\": \"\u9752\u6d77\u7701\",\n\t\t\"PY\": \"Q\",\n\t\t\"PCode\": 630000\n\t}, {\n\t\t\"PName\": \"\u5b81\u590f\u56de\u65cf\u81ea\u6cbb\u533a\",\n\t\t\"PY\": \"N\",\n\t\t\"PCode\": 640000\n\t}, {\n\t\t\"PName\": \"\u65b0\u7586\u7ef4\u543e\u5c14\u81ea\u6cbb\u533a\",\n\t\t\"PY\": \"X\",\n\t\t\"PCode\": 650000\n\t}, {\n\t\t\"PName\": \"\u4e2d\u56fd\u53f0\u6e7e\",\n\t\t\"PY\": \"T\",\n\t\t\"PCode\": 710000\n\t}, {\n\t\t\"PName\": \"\u4e2d\u56fd\u9999\u6e2f\",\n\t\t\"PY\": \"X\",\n\t\t\"PCode\": 810000\n\t}, {\n\t\t\"PName\": \"\u4e2d\u56fd\u6fb3\u95e8\",\n\t\t\"PY\": \"A\",\n\t\t\"PCode\": 820000\n\t}],\n\t\"Msg\": \"\"\n}",
                        WzProvinceCityBean.class);
        provinces = base.getData();
        ArrayList<String> provinceNames = new ArrayList<>();
        for (WzProvinceBean wzProvinceBean : provinces) {
            provinceNames.add(wzProvinceBean.getPName());
        }
        boolean done = false;
        if (!StringUtils.isEmpty(province)) {
            provincePicker.setData(provinceNames);
            // Provinces are matched by their first two characters.
            for (int i = 0; i < provinceNames.size(); i++) {
                // substring(0,2) throws on names shorter than two characters, so the caller's
                // province must have at least two characters when it is not empty.
                if (provinceNames.get(i).substring(0,2).equals(province.substring(0,2))) {
                    provincePicker.setSelected(i);
                    done = true;
                    // The caller's string is kept rather than the list entry, so the listener gets
                    // back the same spelling it passed in.
                    selectedProvince = province;
                    break;
                }
            }
            if (done) {
                updateCities(selectedProvince,city);
            } else{
                provincePicker.setSelected(0);
                selectedProvince = provinceNames.get(0);
                updateCities(provinceNames.get(0),"");
            }
        }else {
            provincePicker.setData(provinceNames);
            provincePicker.setSelected(0);
            selectedProvince = provinceNames.get(0);
            updateCities(provinceNames.get(0),"");
        }
        // Listeners are bound after the initial selection, so setting the starting rows does not
        // overwrite selectedProvince or selectedCity.
        bindListeners();
        // This must run after both pickers have their data, because it depends on the final sizes
        // of provinces and cityNames.
        updateScrollable();
        dialog.show();
    }

    private void bindListeners() {
        // Changing the province rebuilds the city column with no preferred city, so its first city
        // becomes selected.
        provincePicker.setOnSelectListener(text -> {
            selectedProvince = text;
            updateCities(text,"");
            pulseView(cityPicker);
        });
        cityPicker.setOnSelectListener(text -> selectedCity = text);
    }

    /**
     * Cities come from the cities list whose PCode equals the province's PCode, and the preferred
     * city is selected if present. Every province reachable here needs at least one supported
     * city, because an empty cityNames makes get(0) throw.
     */
    private void updateCities(String province,String city) {
        cityNames.clear();
        int provinceCode = -1;
        for (int i = 0; i < provinces.size(); i++) {
            // The same two-character prefix rule as in show, so both names need at least two
            // characters. If nothing matches, provinceCode stays -1 and no city is collected.
            if (province.substring(0,2).equals(provinces.get(i).getPName().substring(0,2))) {
                provinceCode = provinces.get(i).getPCode();
                break;
            }
        }
        // cities must be assigned before show or any province change, since it is iterated without
        // a null check.
        for (SupportCity cityy : cities) {
            if (cityy.getPCode() == provinceCode) {
                cityNames.add(cityy.getCName());
            }
        }
        cityPicker.setData(cityNames);
        boolean done = false;
        for (int i = 0; i < cityNames.size(); i++) {
            if (cityNames.get(i).equals(city)) {
                cityPicker.setSelected(i);
                done = true;
                selectedCity = city;
                break;
            }
        }
        // If the preferred city is empty or not in this province, fall back to the first city so
        // selectedCity always names an entry of the picker.
        if (!done) {
            cityPicker.setSelected(0);
            selectedCity = cityNames.get(0);
        }
    }

    public interface OnCitySelectListener {
        void onRegionSelected(String province, String city,boolean needLocation);
    }

    private void pulseView(View view) {
        // Each property goes out and back, so the view ends at alpha 1 and scale 1. Halfway
        // through it is fully transparent and 1.3 times its size.
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)
        );
        // With a 200 ms duration, the view is at its most faded and largest after 100 ms.
        pulse.setDuration(200);
        pulse.start();
    }

    /**
     * Both pickers must already be bound to the dialog's views before this is called.
     */
    public void setLoop(boolean isLoop) {
        cityPicker.setIsLoop(isLoop);
        provincePicker.setIsLoop(isLoop);
    }

    private void updateScrollable() {
        // A column with a single entry cannot scroll. The city column is reevaluated only when
        // show runs, not after a province change.
        provincePicker.setCanScroll(provinces.size() > 1);
        cityPicker.setCanScroll(cityNames.size() > 1);
    }
}
