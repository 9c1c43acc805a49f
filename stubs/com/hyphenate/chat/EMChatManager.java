/**
 * Stand-in for the Hyphenate chat manager (the Hyphenate chat service is not reachable here):
 * a sent message is kept in memory and marked failed, since it cannot be delivered.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
    private final List<EMMessage> messages = new ArrayList<>();

    EMChatManager() {
    }

    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        message.setStatus(EMMessage.Status.FAIL);
        synchronized (messages) {
            if (!messages.contains(message)) {
                messages.add(message);
            }
        }
    }

    public EMConversation getConversation(String id) {
        // Never null, unlike Hyphenate, which gives null for an unknown conversation id.
        return new EMConversation(id, messages);
    }
}
