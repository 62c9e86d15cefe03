/*
 * Orders StatusBarNotification instances by post time, earliest first, through one shared
 * comparator instance.
 */
package app.notification;

import android.service.notification.StatusBarNotification;

import com.android.zero.common.notification.MyFirebaseMessagingService;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTimeComparator implements Comparator<StatusBarNotification> {
    public static final NotificationTimeComparator INSTANCE = new NotificationTimeComparator();

    @Override
    public final int compare(StatusBarNotification statusBarNotification, StatusBarNotification statusBarNotification2) {
        int i = MyFirebaseMessagingService.DEFAULT_FLAG;
        // Intrinsics.compare on the two long times returns -1, 0 or 1. For example, 100 against
        // 200 gives -1, so the earlier post sorts first.
        return Intrinsics.compare(statusBarNotification.getPostTime(), statusBarNotification2.getPostTime());
    }
}
