/*
 * Plain, mutable holder for one goal; its fields start null and are filled one by one through
 * setters.
 */
package com.lanvato.fiftytwoweeks.model;

/**
 * A goal as the wizard builds it and the goals table keeps it. Values and dates are text, dates in
 * the mask_date pattern.
 */
public class Goal {

    /**
     * Boxed Integer, null until setId is called.
     */
    private Integer id;
    private String name;
    /**
     * Callers parse these themselves; nothing here checks that the text is a number.
     */
    private String initialValue;
    private String totalValue;
    /**
     * The pattern is not enforced here: any string is stored as given, and endDate is not checked
     * against startDate.
     */
    private String startDate;
    private String endDate;
    /**
     * Boxed like id, so an unset status reads as null rather than 0.
     */
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
