/*
 * Code and name with no constructor or setters, so both stay null unless a deserializer fills
 * them.
 */
package com.eldavel.bean.item;

/**
 * A defect found by a patrol.
 */
public class DiseaseListItem {
    private String diseaseCode;
    private String diseaseName;

    public String getDiseaseCode() {
        return diseaseCode;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}
