/*
 * Holds a fixed JSON array of two banner entries, each with an image address, a link, a title, a
 * content line, a background colour, and a button carrying a name and a colour.
 */
package com.lorvavio.cdd.ui.home.banner;

public class HomeBannerConfig {
    public static final String blank = "";
    /**
     * Both entries sit in one escaped string literal, so any edit must keep valid JSON: quotes
     * escaped, objects separated by commas, and the same keys in each entry.
     */
    public static final String bannerJson = "[{\n" +
            "\t\"Img\": \"https://img.carservice.example/banner/20190625173606360026.png\",\n" +
            "\t\"Link\": \"https://m.carservice.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carservice.example%2Fthird%2Funion62%2Findex&location=0&flag=0&cddfrom=10003038&id=10003038&openTb=0\",\n" +
            "\t\"Title\": \"12次洗车\",\n" +
            "\t\"Content\": \"折合约XX元/次,全城商户通用\",\n" +
            "\t\"BgColor\": \"#FFF1F0\",\n" +
            "\t\"Button\": {\n" +
            "\t\t\"Name\": \"立即购买\",\n" +
            "\t\t\"Color\": \"#FA4640\"\n" +
            "\t}\n" +
            "}, {\n" +
            "\t\"Img\": \"https://img.carservice.example/banner/20190625173554585724.png\",\n" +
            "\t\"Link\": \"https://m.carservice.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carservice.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10003035&id=10003035&openTb=0\",\n" +
            "\t\"Title\": \"白金会员\",\n" +
            "\t\"Content\": \"全年12次洗车,无限次道路救援\",\n" +
            "\t\"BgColor\": \"#FFFAED\",\n" +
            "\t\"Button\": {\n" +
            "\t\t\"Name\": \"立即购买\",\n" +
            "\t\t\"Color\": \"#ECBE4A\"\n" +
            "\t}\n" +
            "}]";
}
