// Stand-in for the Easemob chat SDK's com.hyphenate.chat.EMMessageBody (library not served).
package com.hyphenate.chat;

/**
 * Content of a message; its kind goes with EMMessage.getType().
 */
public abstract class EMMessageBody {
}
