/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package com.hyphenate.chatuidemo.domain;

public class StartMainEvent {
}
