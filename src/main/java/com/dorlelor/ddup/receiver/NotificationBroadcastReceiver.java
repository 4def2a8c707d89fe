/*
 * Handles clicks on app notifications by clearing the notification and routing the user to a
 * message screen. The notification id comes from the "type" extra and, when present, is cancelled
 * before the action is checked. For a "notification_clicked" action it reads a serialized Message.
 * If the main or launcher activity is in the back stack, it posts a MessageEvent and opens the
 * matching list page on top of the current activity. Otherwise it starts the main page with the
 * message.
 */
package com.dorlelor.ddup.receiver;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.activity.LauncherMainActivity;
import com.dorlelor.ddup.activity.MainActivity;
import com.dorlelor.ddup.activity.MsgAtMeActivity;
import com.dorlelor.ddup.activity.MsgCommentActivity;
import com.dorlelor.ddup.activity.MsgLikeActivity;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The "type" extra holds the notification id; -1 is the default meaning the extra was
		// absent, so no cancel is attempted.
		int notificationId = intent.getIntExtra("type", -1);
		
		if (notificationId != -1) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(notificationId);
		}
		
		// The action is compared with equals on the received value, so the intent must carry an
		// action string.
		if (action.equals("notification_clicked")) {
            Message message = (Message) intent.getSerializableExtra("message");

            // 如果主页面或启动页面在栈中，发送刷新消息并跳转到对应消息列表，否则打开主页面
            if (ActivityUtils.isActivityExistsInStack(MainActivity.class) || ActivityUtils.isActivityExistsInStack(LauncherMainActivity.class)) {
                // 发送刷新消息提醒
                EventBus.getDefault().post(new MessageEvent(message.getMessageType(), message));
                // The top activity is the context for opening the list page and is checked so the
                // page is not opened twice.
                Activity topActivity = ActivityUtils.getTopActivity();
                // Types 3 and 4 share the comment list; any other type only gets the EventBus post
                // and no navigation.
                switch (message.getMessageType()) {
                    case 1:
                        if (!(topActivity instanceof MsgLikeActivity)) {
                            AManager.openLikeMessagePage(topActivity);
                        }
                        break;
                    case 2:
                        if (!(topActivity instanceof MsgAtMeActivity)) {
                            AManager.openAtMeMessagePage(topActivity);
                        }
                        break;
                    case 3:
                    case 4:
                        if (!(topActivity instanceof MsgCommentActivity)) {
                            AManager.openCommentMessagePage(topActivity);
                        }
                        break;
                }

            } else {
                // The application context is used because no activity of the app is in the stack
                // to start from.
                AManager.openMainPage(AppContext.getInstance(), message);
            }

		}
		
		if (action.equals("notification_cancelled")) {

		}
	}

}
