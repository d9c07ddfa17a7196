/*
 * Holds one comment row for display: an int img, a float scole and the text content. All three are
 * set together in the constructor and can be replaced through setters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class CommentListModel implements Serializable {

    /**
     * Stored as an int, not as a path or URL string.
     */
    private int img;
    private float scole;
    private String content;

    /**
     * No checks are made: any scole value and any content, including null, are stored as given.
     */
    public CommentListModel(int img, float scole, String content) {
        this.img = img;
        this.scole = scole;
        this.content = content;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public float getScole() {
        return scole;
    }

    public void setScole(float scole) {
        this.scole = scole;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
