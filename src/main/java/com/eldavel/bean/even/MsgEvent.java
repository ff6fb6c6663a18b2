package com.eldavel.bean.even;

/**
 * Unread message count for the main tabs.
 */
public class MsgEvent {
    private int msg;

    public MsgEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
