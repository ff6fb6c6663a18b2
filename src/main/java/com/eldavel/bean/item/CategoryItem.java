/*
 * Both fields are settable, so the highlight moves by changing isflag on the items;
 * CategoryAdapter shows it only after it redraws.
 */
package com.eldavel.bean.item;

/**
 * A menu category; isflag marks the highlighted one.
 */
public class CategoryItem {
    private String name;
    private boolean isflag;

    public CategoryItem(String name, boolean isflag) {
        this.name = name;
        this.isflag = isflag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }
}
