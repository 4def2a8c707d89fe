package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class Category implements Serializable {
    private String id;

    private String categoryName;

    private String subjectId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The "all" entry placed first in a subject's list; its empty id asks for every category of
     * the subject.
     */
    public static Category getSubjectAllCategory(String subjectId) {
        Category category = new Category();
        category.setId("");
        category.setCategoryName("全部");
        category.setSubjectId(subjectId);
        return category;
    }
}
