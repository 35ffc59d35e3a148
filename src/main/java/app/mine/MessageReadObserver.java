/*
 * Runs after a message is marked read on the server. It posts a refresh_user event, sets the
 * model's read flag and redraws only that row.
 */
package app.mine;

import com.example.barrel_sake.bean.MessageModel;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.common.retrofit.CommonObserver;

import app.event.MessageEvent;

public final class MessageReadObserver extends CommonObserver {
    public final MessageModel messageModel;
    public final int position;
    public final MessageActivity activity;

    public MessageReadObserver(MessageActivity activity, MessageActivity context, MessageModel messageModel, int position) {
        super(context);
        this.activity = activity;
        this.messageModel = messageModel;
        this.position = position;
    }

    @Override
    public final void onNext(Object object) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("refresh_user"));

        messageModel.setReadFlagZj(1);


        // position must still be the model's index in activity.adapter, or a different row gets
        // redrawn.
        activity.adapter.notifyItemChanged(position);
    }
}
