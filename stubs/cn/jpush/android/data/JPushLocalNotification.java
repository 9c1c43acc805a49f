package cn.jpush.android.data;

/** Stand-in for JPush's local notification: holds what the app sets (JPush never shows it here). */
public class JPushLocalNotification {
    private long builderId;
    private String content;
    private String title;
    private long notificationId;
    private long broadcastTime;
    private String extras;

    public JPushLocalNotification() {
    }

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    /** Time to show it, in milliseconds since the epoch. */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    /** Extras as a JSON object text. */
    public void setExtras(String extras) {
        this.extras = extras;
    }
}
