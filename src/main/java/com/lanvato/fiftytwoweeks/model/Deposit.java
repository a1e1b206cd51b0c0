/*
 * Plain holder for one deposit row, carried from the repository to the table; every field is
 * nullable and is set through its setter.
 */
package com.lanvato.fiftytwoweeks.model;

/**
 * One week of a goal: its date, the amount to deposit and a status of 1 once deposited.
 */
public class Deposit {

    private Integer id;
    private Integer goalId;
    private Integer week;
    private String date;
    /**
     * Kept as text; the table parses it with Double.parseDouble before formatting.
     */
    private String value;
    /**
     * The table checks the row only when this is exactly 1; null or any other value reads as not
     * deposited.
     */
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGoalId() {
        return goalId;
    }

    public void setGoalId(Integer goalId) {
        this.goalId = goalId;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
