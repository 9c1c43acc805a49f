/*
 * Keeps two parallel arrays that map a province name to its plate character by shared index.
 */
package com.lorvavio.common.constant;

/**
 * The 31 mainland provinces in the order of the plate-province keyboard. provinceNames holds the
 * names as the location store keeps them (with "省" and "市" removed, so "浙江", "北京",
 * "广西壮族自治区"); plateProvinceShort holds, at the same index, the plate's province character.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Order and length must match plateProvinceShort exactly, because the index of a name here is
     * the index of its character there: "浙江" sits at 14, and index 14 there is "浙".
     */
    public static final String[] provinceNames = {
            "北京", "天津", "上海", "重庆", "河北", "河南", "云南", "辽宁", "黑龙江", "湖南", "安徽",
            "山东", "新疆维吾尔自治区", "江苏", "浙江", "江西", "湖北", "广西壮族自治区", "甘肃", "山西",
            "内蒙古自治区", "陕西", "吉林", "福建", "贵州", "广东", "青海", "西藏自治区", "四川",
            "宁夏回族自治区", "海南"};

    /**
     * Holds 31 entries, one for each name at the same position.
     */
    public static final String[] plateProvinceShort = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖",
            "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋",
            "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川",
            "宁", "琼"};
}
