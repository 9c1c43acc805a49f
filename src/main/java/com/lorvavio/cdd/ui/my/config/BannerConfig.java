/*
 * Holds a fixed JSON document in one string constant: a top-level "Code" and a "Data" array of
 * entries, each with "Title", "Img" and "Link" fields.
 */
package com.lorvavio.cdd.ui.my.config;

/**
 * Built-in list of entries in JSON form.
 */
public class BannerConfig {
    /**
     * Only the first entry carries a "Content" field, so code parsing this must treat it as
     * optional; "Link" values are short numeric strings, not URLs, and are matched by whatever
     * code reads them.
     */
    public static final String BANNER_JSON="{\n" +
            "    \"Code\": 1,\n" +
            "    \"Data\": [\n" +
            "        {\n" +
            "            \"Title\": \"积分商城\",\n" +
            "            \"Content\": \"签到赢好礼\",\n" +
            "            \"Img\": \"https://static-files.example/banner/20181101205741141154.png\",\n" +
            "            \"Link\": \"111\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"Title\": \"消费记录\",\n" +
            "            \"Img\": \"https://static-files.example/banner/my_xiaofei_03.png\",\n" +
            "            \"Link\": \"222\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"Title\": \"我的爱车\",\n" +
            "            \"Img\": \"https://static-files.example/banner/my_car_04.png\",\n" +
            "            \"Link\": \"333\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"Title\": \"我的兑换码\",\n" +
            "            \"Img\": \"https://static-files.example/banner/my_duihuan_06.png\",\n" +
            "            \"Link\": \"666\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"Title\": \"邮寄地址\",\n" +
            "            \"Img\": \"https://static-files.example/banner/my_add_07.png\",\n" +
            "            \"Link\": \"777\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
