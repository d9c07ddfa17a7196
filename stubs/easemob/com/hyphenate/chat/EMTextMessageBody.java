// Stand-in for the Easemob chat SDK's com.hyphenate.chat.EMTextMessageBody (library not served).
package com.hyphenate.chat;

/**
 * Body of a text message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
