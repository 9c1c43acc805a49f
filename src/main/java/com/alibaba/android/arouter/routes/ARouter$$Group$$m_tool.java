/*
 * Registers the sixteen routes of the m_tool group: pickers, camera and upload screens, small
 * utility windows and a test screen. Each one is mapped to its activity class and its declared
 * extras. The router loads this table the first time any path in the group is used, through the
 * matching root class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvavio.cdd.ui.scan.Scan;
import com.lorvavio.cdd.ui.select.SelectBrand;
import com.lorvavio.cdd.ui.select.SelectBrandType;
import com.lorvavio.cdd.ui.select.SelectCarProvince;
import com.lorvavio.cdd.ui.select.SelectCarProvince2;
import com.lorvavio.cdd.ui.select.SelectCity;
import com.lorvavio.cdd.ui.select.SelectCityDistrict;
import com.lorvavio.cdd.ui.test.Test;
import com.lorvavio.cdd.ui.util.BannerActivity;
import com.lorvavio.cdd.ui.util.CheckBoxActivity;
import com.lorvavio.cdd.ui.util.CommentCamera;
import com.lorvavio.cdd.ui.util.CropImage;
import com.lorvavio.cdd.ui.util.DialogActivity;
import com.lorvavio.cdd.ui.util.DownloadPicPopupWindow;
import com.lorvavio.cdd.ui.util.SelectUserHeadPopupWindow;
import com.lorvavio.cdd.ui.util.UploadPhoto;

import java.util.HashMap;
import java.util.Map;

// Route table for the "m_tool" group, written in the shape arouter-compiler generates from the
// @Route annotations of the group's screens (paramsType: 0 boolean, 3 int, 8 String, 10 object).
public class ARouter$$Group$$m_tool implements IRouteGroup {
  /**
   * Fills the router's path map. Each key must match the path passed to build on the same line.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Scan, the two province pickers and the test screen declare no extras (null). The router has
    // no typed extras to convert for them.
    atlas.put("/scan/main", RouteMeta.build(RouteType.ACTIVITY, Scan.class, "/scan/main", "m_tool", null, -1, -2147483648));
    atlas.put("/select/brand", RouteMeta.build(RouteType.ACTIVITY, SelectBrand.class, "/select/brand", "m_tool", new HashMap<String, Integer>() {{put("type", 3); put("isOnlyBrand", 0); }}, -1, -2147483648));
    atlas.put("/select/brand_type", RouteMeta.build(RouteType.ACTIVITY, SelectBrandType.class, "/select/brand_type", "m_tool", new HashMap<String, Integer>() {{put("listAutoModelsDetailBean", 10); }}, -1, -2147483648));
    atlas.put("/select/car_province", RouteMeta.build(RouteType.ACTIVITY, SelectCarProvince.class, "/select/car_province", "m_tool", null, -1, -2147483648));
    atlas.put("/select/car_province2", RouteMeta.build(RouteType.ACTIVITY, SelectCarProvince2.class, "/select/car_province2", "m_tool", null, -1, -2147483648));
    atlas.put("/select/city", RouteMeta.build(RouteType.ACTIVITY, SelectCity.class, "/select/city", "m_tool", new HashMap<String, Integer>() {{put("selectCityType", 3); }}, -1, -2147483648));
    atlas.put("/select/city_district", RouteMeta.build(RouteType.ACTIVITY, SelectCityDistrict.class, "/select/city_district", "m_tool", new HashMap<String, Integer>() {{put("province", 8); put("cityName", 8); put("quItems", 10); }}, -1, -2147483648));
    atlas.put("/test/main", RouteMeta.build(RouteType.ACTIVITY, Test.class, "/test/main", "m_tool", null, -1, -2147483648));
    // These keys are capitalized (Img, Link, Id), unlike the rest of the table. Callers have to
    // match that case exactly.
    atlas.put("/util/banner_activity", RouteMeta.build(RouteType.ACTIVITY, BannerActivity.class, "/util/banner_activity", "m_tool", new HashMap<String, Integer>() {{put("Img", 8); put("Link", 8); put("Id", 3); }}, -1, -2147483648));
    atlas.put("/util/check_box", RouteMeta.build(RouteType.ACTIVITY, CheckBoxActivity.class, "/util/check_box", "m_tool", new HashMap<String, Integer>() {{put("checkBoxBean", 10); put("jobId", 3); put("isShowAll", 0); }}, -1, -2147483648));
    // In this group type is a String (8) on the camera, upload and upload_select screens but an
    // int (3) on /select/brand and /util/dialog_activity. The same key name carries different
    // types depending on the path.
    atlas.put("/util/comment_camera", RouteMeta.build(RouteType.ACTIVITY, CommentCamera.class, "/util/comment_camera", "m_tool", new HashMap<String, Integer>() {{put("type", 8); put("spaceName", 8); put("imgPath", 8); }}, -1, -2147483648));
    atlas.put("/util/crop_image", RouteMeta.build(RouteType.ACTIVITY, CropImage.class, "/util/crop_image", "m_tool", new HashMap<String, Integer>() {{put("path", 8); put("spaceName", 8); }}, -1, -2147483648));
    atlas.put("/util/dialog_activity", RouteMeta.build(RouteType.ACTIVITY, DialogActivity.class, "/util/dialog_activity", "m_tool", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // Popup-style screens such as DownloadPicPopupWindow and SelectUserHeadPopupWindow are still
    // registered as RouteType.ACTIVITY, so they are opened by starting them.
    atlas.put("/util/download_pic", RouteMeta.build(RouteType.ACTIVITY, DownloadPicPopupWindow.class, "/util/download_pic", "m_tool", new HashMap<String, Integer>() {{put("imgUrl", 8); }}, -1, -2147483648));
    atlas.put("/util/upload_photo", RouteMeta.build(RouteType.ACTIVITY, UploadPhoto.class, "/util/upload_photo", "m_tool", new HashMap<String, Integer>() {{put("path", 8); put("type", 8); put("spaceName", 8); }}, -1, -2147483648));
    atlas.put("/util/upload_select", RouteMeta.build(RouteType.ACTIVITY, SelectUserHeadPopupWindow.class, "/util/upload_select", "m_tool", new HashMap<String, Integer>() {{put("type", 8); put("spaceName", 8); put("mode", 8); }}, -1, -2147483648));
  }
}
