/** Stand-in for a Hyphenate IM message body (the Hyphenate chat service is not reachable here). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
