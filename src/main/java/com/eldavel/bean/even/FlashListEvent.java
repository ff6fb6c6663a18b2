package com.eldavel.bean.even;

/**
 * Asks the lists to reload.
 */
public class FlashListEvent {

    public FlashListEvent() {
    }
}
