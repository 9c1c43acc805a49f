/*
 * Customises the chat fragment for the service chat. onCreate reads the userPic, toUser and myUser
 * arguments supplied by CarManagerChat and, when the stored "chat_firet" flag is set, adds a
 * greeting once. The click listener opens a web page for text messages that carry a "url"
 * attribute, asks before resending and passes other taps to chatFragmentHelper when one is set.
 * Web pages are opened through the host activity, which must be a CarManagerChat.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.tencent.mmkv.MMKV;
import com.lorvavio.cdd.app.App;
import com.lorvavio.common.webapi.bean.FirstPageModelList;
import com.lorvavio.util.StringUtils;

public class CarManagerChatFragment extends EaseChatFragment {
    private App app;
    protected MMKV kv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MMKV store comes from the App object, so the fragment must be attached to an
        // activity of that application.
        app = (App) getActivity().getApplication();
        kv = app.sysKv;
        userPic = getArguments().getString("userPic");
        toUser = getArguments().getString("toUser");
        myUser = getArguments().getString("myUser");

        // The greeting is only added while the flag is true, and the flag is set to false right
        // after, so it appears once.
        if (kv.decodeBool("chat_firet", false)) {
            // Built as a sent message but then given the other user as sender and this user as
            // receiver, marked successful and read, with time 0, so it shows as an incoming
            // greeting.
            EMMessage message = EMMessage.createTxtSendMessage("您好！我是车管家～为您提供故障解答、推荐商家、道路救援、车险购买等服务。客服立刻接通，请稍候…", myUser);
            message.setFrom(toUser);
            message.setTo(myUser);
            message.setStatus(EMMessage.Status.SUCCESS);
            message.setUnread(false);
            message.setChatType(EMMessage.ChatType.Chat);
            message.setMsgTime(0);
            EMClient.getInstance().chatManager().sendMessage(message);

            kv.encode("chat_firet", false);
        }
    }

    @Override
    protected void setListItemClickListener() {
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // A text message with a non-empty "url" attribute opens that page, and the click
                // still goes on to the helper.
                if (message.getType() == EMMessage.Type.TXT) {
                    String url = message.getStringAttribute("url", null);
                    if (!StringUtils.isEmpty(url))
                        openWebPage(message.getStringAttribute("url", null));
                }
                if (chatFragmentHelper != null) {
                    return chatFragmentHelper.onMessageBubbleClick(message);
                }
                // Without a helper the click is reported as not handled.
                return false;
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                // Stored so the context menu opened by the long press knows which message it is
                // for.
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onResendClick(final EMMessage message) {
                new EaseAlertDialog(getActivity(), R.string.resend, R.string.confirm_resend, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        // Cancelling the dialog leaves the message unsent.
                        if (!confirmed) {
                            return;
                        }
                        resendMessage(message);
                    }
                }, true).show();
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
    }

    /**
     * Wraps the URL in a page model that needs no login and hands it to the host activity; any
     * other host than CarManagerChat makes the cast throw.
     */
    private void openWebPage(String url) {
        FirstPageModelList firstPageModelList = new FirstPageModelList();
        firstPageModelList.setUrl(url);
        firstPageModelList.setIsNeedLogin(false);
        firstPageModelList.setTitle("chat");
        ((CarManagerChat) getActivity()).handleFirstPageModel(firstPageModelList);
    }
}
