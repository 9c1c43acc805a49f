/*
 * Holds one fixed JSON text: a top-level object whose "banner" array has eight entries, each with
 * string fields Title, Content, Img and Link. Nothing here parses or loads it, so any reader must
 * parse the text itself and find the entries under the "banner" key.
 */
package com.lorvavio.cdd.ui.carmanager.banner;

/**
 * Built-in banner entries in JSON form.
 */
public class BannerJsonData {
    /**
     * Link holds either a full http or https URL or a bare numeric string such as "40", so code
     * reading it cannot treat every Link as a URL. The \n and \t escapes only pretty-print the
     * text, and a JSON parser ignores that whitespace. Because the field is public static final
     * and built only from literals, it is a compile-time constant, and the compiler copies its
     * value into any class that uses it.
     */
    public static final String bannerJson = "{\n" +
            "\t\"banner\": [{\n" +
            "\t\t\"Title\": \"特惠洗车\",\n" +
            "\t\t\"Content\": \"白金免费\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018193955662141.png\",\n" +
            "\t\t\"Link\": \"40\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"4S店保养\",\n" +
            "\t\t\"Content\": \"白金95折\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194133184525.png\",\n" +
            "\t\t\"Link\": \"https://m.autoservice.example/evenmore/alllist/maintenance\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"加油充值\",\n" +
            "\t\t\"Content\": \"白金95折\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194238118198.png\",\n" +
            "\t\t\"Link\": \"62\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"年检代办\",\n" +
            "\t\t\"Content\": \"白金免费\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194322500698.png\",\n" +
            "\t\t\"Link\": \"https://m.autoservice.example/home/nj\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"道路救援\",\n" +
            "\t\t\"Content\": \"白金免费\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194519585728.png\",\n" +
            "\t\t\"Link\": \"https://m.autoservice.example/evenmore/alllist/roadside\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"车险投保\",\n" +
            "\t\t\"Content\": \"白金送打蜡\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194626615984.png\",\n" +
            "\t\t\"Link\": \"https://ins.autoservice.example/\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"尊享理财\",\n" +
            "\t\t\"Content\": \"白金加息1%\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194722608605.png\",\n" +
            "\t\t\"Link\": \"https://jr.huanqiu.com/marketing/promote\"\n" +
            "\t}, {\n" +
            "\t\t\"Title\": \"国际驾照\",\n" +
            "\t\t\"Content\": \"白金免费\",\n" +
            "\t\t\"Img\": \"https://files.autoservice.example/banner/20181018194809719880.png\",\n" +
            "\t\t\"Link\": \"http://l.zuzuche.com/6RLsyx\"\n" +
            "\t}]\n" +
            "}";
}
