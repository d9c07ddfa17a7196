// Stand-in for the Easemob chat SDK's com.hyphenate.chat.EMGroupReadAck (library not served).
package com.hyphenate.chat;

/**
 * A read receipt of a group message. This stand-in sends no receipts, so none is ever made.
 */
public class EMGroupReadAck {
}
