/*
 * One path string, null unless a deserializer fills it.
 */
package com.eldavel.bean.item;

/**
 * A stored file of a patrol event.
 */
public class FilePathItem {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
