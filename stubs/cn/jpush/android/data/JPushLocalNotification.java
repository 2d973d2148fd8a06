// Stand-in for JPush's JPushLocalNotification (cn.jpush.android.data): a small replacement written
// for this project, as the push SDK can't be had. A notification that JPushInterface posts locally.
package cn.jpush.android.data;

public class JPushLocalNotification {

    private long broadcastTime;
    private String extras;
    private String content;
    private String title;
    private long notificationId;

    /** When to show it, in ms since the epoch. */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    /** The notification style; this stand-in has one style only. */
    public void setBuilderId(long builderId) {
    }

    /** JSON handed to the receiver as JPushInterface.EXTRA_EXTRA. */
    public void setExtras(String extras) {
        this.extras = extras;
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

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public String getExtras() {
        return extras;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public long getNotificationId() {
        return notificationId;
    }
}
