/*
 * A mutable holder for one description string; getDesc returns null until setDesc has been called.
 */
package com.mibeza.mconnect.conference.model;

/**
 * Header row of the talk details list: the talk's description.
 */
public class TalkDetailsDescHeader {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
