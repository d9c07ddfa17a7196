package com.hyphenate.chatuidemo.domain;

import java.io.Serializable;

/**
 * The card inside a CustomMessage's msg (JSON again): title, intro, thumbnail and time.
 */
public class SubCustomMessage implements Serializable {

    private String title;
    private String intro;
    private String thumb;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCreateTime() {
        return createTime;
    }
}
