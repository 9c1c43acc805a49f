/** Stand-in for the Hyphenate IM options (the Hyphenate chat service is not reachable here): no options are read. */
package com.hyphenate.chat;

public class EMOptions {
}
