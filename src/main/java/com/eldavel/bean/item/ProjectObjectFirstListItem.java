/*
 * Represents a collection entry shown in a picker, built from a project collection code and
 * optionally a first-level code and a name. The picker label joins the parent and own collection
 * names, falling back to the own name when the parent is reported empty.
 */
package com.eldavel.bean.item;

import util.EmptyUtils;

import picker.PickerItem;

public class ProjectObjectFirstListItem  implements PickerItem {

    private String appHomeIcon;
    private String appMapIcon;
    private String collectionCode;
    private String collectionName;
    private String firstCollectionCode;
    private String firstCollectionName;
    private String parentCollectionName;
    private String projectCollectionCode;



    /**
     * Sets only the project code; both name fields stay null.
     */
    public ProjectObjectFirstListItem(String projectCollectionCode) {
        this.projectCollectionCode = projectCollectionCode;
    }

    @Override
    public String getPickerViewText() {
        // Example: parent "A" and name "B" give "A-B"; when EmptyUtils.isEmpty reports the parent
        // as empty, only "B" is shown.
        String str="";
        if(EmptyUtils.isEmpty(parentCollectionName)){
            str=collectionName;
        }else {
            str= parentCollectionName+"-"+collectionName;
        }
        return str;
    }

    /**
     * Leaves parentCollectionName unset, so the label for entries made here depends on how
     * EmptyUtils.isEmpty treats that unset parent.
     */
    public ProjectObjectFirstListItem(String projectCollectionCode,String firstCollectionCode, String collectionName) {
        this.projectCollectionCode = projectCollectionCode;
        this.firstCollectionCode = firstCollectionCode;
        this.collectionName = collectionName;
    }

    public String getAppHomeIcon() {
        return appHomeIcon;
    }

    public String getAppMapIcon() {
        return appMapIcon;
    }

    public String getCollectionCode() {
        return collectionCode;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getFirstCollectionCode() {
        return firstCollectionCode;
    }

    public String getFirstCollectionName() {
        return firstCollectionName;
    }

    public String getParentCollectionName() {
        return parentCollectionName;
    }

    public String getProjectCollectionCode() {
        return projectCollectionCode;
    }
}
