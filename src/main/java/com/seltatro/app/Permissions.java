/*
 * Holds the custom permission strings used to guard JPush and Mi Push message delivery to this
 * app.
 */
package com.seltatro.app;

public final class Permissions {


    public static final class PushPermissions {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.seltatro.app.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.seltatro.app.permission.MIPUSH_RECEIVE";
    }
}
