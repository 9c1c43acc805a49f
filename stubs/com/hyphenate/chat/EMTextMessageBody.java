/** Stand-in for a Hyphenate IM text body (the Hyphenate chat service is not reachable here): holds the text. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
