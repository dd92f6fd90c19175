/*
 * Serializable so that a message can travel as an intent extra. Gson fills the fields, and here
 * they are only read.
 */
package com.talnevo.bus.model;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageClassifyBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
