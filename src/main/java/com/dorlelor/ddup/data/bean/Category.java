/*
 * Describes a category of a subject, either read from the server or built locally as the subject's
 * all-categories entry.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class Category implements Serializable {
    private String id;

    private String categoryName;

    private String subjectId;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * The "all" entry placed first in a subject's list; its empty id asks for every category of
     * the subject.
     */
    public static Category getSubjectAllCategory(String subjectId) {
        // The object is built directly, not parsed, so the subjectId must be passed in; the
        // display name is fixed.
        Category category = new Category();
        category.id = "";
        category.categoryName = "全部";
        category.subjectId = subjectId;
        return category;
    }
}
