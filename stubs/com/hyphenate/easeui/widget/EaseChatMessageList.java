/**
 * Stand-in for the EaseUI message list (the EaseUI kit is not served here): a list built in code
 * of the locally kept messages of one conversation. Each row has the sender (avatar), the text
 * (bubble) and, for a failed message, a "!" that asks for a resend.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends RelativeLayout {

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onResendClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String toChatUsername;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with this user (the kit's row provider is not part of the stand-in). */
    public void init(String toChatUsername, int chatType) {
        this.toChatUsername = toChatUsername;
        refresh();
    }

    public void refresh() {
        adapter.messages = toChatUsername == null ? new ArrayList<EMMessage>()
                : EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages();
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            Context context = parent.getContext();
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);

            TextView avatar = new TextView(context);
            final String from = message.getFrom();
            avatar.setText(from == null || from.isEmpty() ? "?" : from.substring(0, 1));
            avatar.setPadding(pad, pad, pad, pad);
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(from);
                    }
                }
            });
            avatar.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(from);
                    }
                    return true;
                }
            });

            TextView bubble = new TextView(context);
            bubble.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            bubble.setPadding(pad, pad, pad, pad);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleClick(message);
                    }
                }
            });
            bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    return true;
                }
            });

            TextView resend = new TextView(context);
            resend.setText("!");
            resend.setTextColor(Color.RED);
            resend.setPadding(pad, pad, pad, pad);
            resend.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
            resend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });

            row.addView(avatar);
            row.addView(bubble, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.addView(resend);
            return row;
        }
    }
}
