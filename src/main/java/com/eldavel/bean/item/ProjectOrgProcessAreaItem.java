/*
 * A node in a tree of areas: each item has an id, a parentId, a region type and a title, and may
 * hold child items of the same type. The title is also the picker label, so setTitle changes what
 * a picker shows.
 */
package com.eldavel.bean.item;

import java.util.List;

import picker.PickerItem;

public class ProjectOrgProcessAreaItem implements PickerItem {
    /**
     * The nested list forms the tree below this node; it is null until setChildren is called, so
     * walking the tree needs a null check.
     */
    private List<ProjectOrgProcessAreaItem> children;

    private String id;
    private String parentId;
    private String regionType;
    private String title;


    public List<ProjectOrgProcessAreaItem> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }


    public String getRegionType() {
        return regionType;
    }

    public String getTitle() {
        return title;
    }

    public void setChildren(List<ProjectOrgProcessAreaItem> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }


    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
