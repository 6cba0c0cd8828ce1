/*
 * Plain holder for one saved search: each field has a getter and a setter, and the full
 * constructor sets all five at once.
 */
package com.raldelin.peipei.db;

/**
 * Entity mapped to table "SEARCH_HISTORY_ENTITY" by SearchHistoryEntityDao.
 */
public class SearchHistoryEntity {

    private Long id;
    /** Not-null value. */
    private String userId;
    /**
     * type is a boxed Long and may be null, so a caller that unboxes it must check for null first.
     */
    private Long type;
    /** Not-null value. */
    private String keyword;
    /**
     * The Date is kept by reference: getDate and setDate hand out and store the same object, so
     * changing that object elsewhere also changes this entity.
     */
    private java.util.Date date;

    public SearchHistoryEntity() {
    }

    public SearchHistoryEntity(Long id, String userId, Long type, String keyword, java.util.Date date) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.keyword = keyword;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }
}
