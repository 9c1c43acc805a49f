/** Stand-in for the Umeng push message (Umeng push is not served here): just its extra key/value pairs. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra = new HashMap<>();
}
