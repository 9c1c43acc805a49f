/** Stand-in for a Hyphenate IM conversation (the Hyphenate chat service is not reachable here): the locally kept messages to or from one user. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<EMMessage> store;

    EMConversation(String id, List<EMMessage> store) {
        this.id = id;
        this.store = store;
    }

    public List<EMMessage> getAllMessages() {
        List<EMMessage> list = new ArrayList<>();
        synchronized (store) {
            for (EMMessage m : store) {
                if (id != null && (id.equals(m.getTo()) || id.equals(m.getFrom()))) {
                    list.add(m);
                }
            }
        }
        return list;
    }
}
