/*
 * Dialog fragment that offers one row for each installed app among three checked package names. A
 * tap posts a LocationData with a per-row code plus start and finish coordinates on the default
 * EventBus, then dismisses. The coordinates travel in the arguments bundle. Backgrounds are set so
 * only the last visible row uses the rounded-bottom selector.
 */
package com.lorvavio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavio.R;
import com.lorvavio.event.LocationData;
import com.lorvavio.util.PackageUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogNavi extends DialogFragment {
	/**
	 * Each Double is unboxed by putDouble, so a null coordinate throws NullPointerException here.
	 */
	public static DialogNavi newInstance(Double startLon, Double startLat, Double finishLon, Double finishLat) {
        DialogNavi f = new DialogNavi();

		Bundle args = new Bundle();
		args.putDouble("slon", startLon);
        args.putDouble("slat", startLat);
		args.putDouble("flon", finishLon);
        args.putDouble("flat", finishLat);
		f.setArguments(args);

		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// 初始化Dialog
		Activity activity = this.getActivity();
		// Same walk to the outermost parent activity as in the other dialogs; the install checks
		// below also use that activity.
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}
		final Dialog dialog = new Dialog(activity, R.style.dialog_simple);
		dialog.setCanceledOnTouchOutside(false);

		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_navi, null);
        Double startLon = getArguments().getDouble("slon");
        Double startLat = getArguments().getDouble("slat");
        Double finishLon = getArguments().getDouble("flon");
        Double finishLat = getArguments().getDouble("flat");

        LinearLayout baiduNavilayout = (LinearLayout) view.findViewById(R.id.btn_baidu);
        LinearLayout gaodeNavilayout = (LinearLayout) view.findViewById(R.id.btn_gaode);
        LinearLayout txNavilayout = (LinearLayout) view.findViewById(R.id.btn_tx);

        View bViewline = (View) view.findViewById(R.id.line_bd);
        View gViewline = (View) view.findViewById(R.id.line_gd);
        View tViewline = (View) view.findViewById(R.id.line_tx);

        // Each check is independent; together the three flags decide which rows and separator
        // lines stay visible.
        boolean hasBaidu = PackageUtil.isPackageInstalled(activity, "com.baidu.BaiduMap");
        boolean hasGaode = PackageUtil.isPackageInstalled(activity, "com.autonavi.minimap");
        boolean hasTengxun = PackageUtil.isPackageInstalled(activity, "com.tencent.map");

        //未安装地图app
        if(!hasBaidu && !hasGaode && !hasTengxun){
            // With none of the three installed, only the first row shows, with the rounded-bottom
            // background, and it posts code 0 instead of the code 1 it posts when its app is
            // present.
            baiduNavilayout.setVisibility(View.VISIBLE);
            bViewline.setVisibility(View.VISIBLE);
            baiduNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector_r_bottom));

            gaodeNavilayout.setVisibility(View.GONE);
            gViewline.setVisibility(View.GONE);
            txNavilayout.setVisibility(View.GONE);
            tViewline.setVisibility(View.GONE);

            baiduNavilayout.setOnClickListener(v -> {
                EventBus.getDefault().post(new LocationData(0, startLon, startLat, finishLon, finishLat));
                dialog.dismiss();
            });
        } else {
            // 调用相应的高德或百度或腾讯app
            if (hasBaidu) {
                baiduNavilayout.setVisibility(View.VISIBLE);
                bViewline.setVisibility(View.VISIBLE);
                baiduNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector_r_bottom));

                baiduNavilayout.setOnClickListener(v -> onSingleNaviClick(startLon, startLat, finishLon, finishLat, dialog, v));
            } else {
                baiduNavilayout.setVisibility(View.GONE);
                bViewline.setVisibility(View.GONE);
            }
            if (hasGaode) {
                gaodeNavilayout.setVisibility(View.VISIBLE);
                gViewline.setVisibility(View.VISIBLE);
                // A later visible row takes the rounded-bottom background, so earlier rows are
                // reset to the plain selector. E.g. with the first two apps installed, row one is
                // plain and row two rounded; with all three, only row three is rounded.
                baiduNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector));
                gaodeNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector_r_bottom));

                gaodeNavilayout.setOnClickListener(v -> {
                    EventBus.getDefault().post(new LocationData(2, startLon, startLat, finishLon, finishLat));
                    dialog.dismiss();
                });
            } else {
                gaodeNavilayout.setVisibility(View.GONE);
                gViewline.setVisibility(View.GONE);
            }

            if (hasTengxun) {
                txNavilayout.setVisibility(View.VISIBLE);
                tViewline.setVisibility(View.VISIBLE);
                baiduNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector));
                gaodeNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector));
                txNavilayout.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector_r_bottom));

                // The second row posts code 2 and this third row code 3.
                txNavilayout.setOnClickListener(v -> {
                    EventBus.getDefault().post(new LocationData(3, startLon, startLat, finishLon, finishLat));
                    dialog.dismiss();
                });
            } else {
                txNavilayout.setVisibility(View.GONE);
                tViewline.setVisibility(View.GONE);
            }
        }

		dialog.setContentView(view);
		dialog.setCancelable(true);

		return dialog;
	}

	/**
	 * Posts code 1 and dismisses; the view argument is not used.
	 */
	static final void onSingleNaviClick(Double startLon, Double startLat, Double finishLon, Double finishLat, Dialog dialog, View xView){
        EventBus.getDefault().post(new LocationData(1, startLon, startLat, finishLon, finishLat));
        dialog.dismiss();
    }
}
