/*
 * key and code have no setters; both read null until filled reflectively.
 */
package com.eldavel.bean.res;

/**
 * Graphic code: its key and the code text shown as an image.
 */
public class GraphicCodeRes {
    private String key;
    private String code;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }
}
