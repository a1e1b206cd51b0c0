/*
 * Holds one payment entry linked to a goal by goalId: its own id, a week number, a paid value, and
 * the amount and date kept as text. Every field is a nullable wrapper or String with a plain
 * getter and setter and no validation.
 */
package app.goal3;

public final class GoalPayment {
    private String date;
    private Integer goalId;
    private Integer id;
    private Integer paid;
    private String value;
    private Integer week;

    public final String getDate() {
        return this.date;
    }

    public final Integer getGoalId() {
        return this.goalId;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getPaid() {
        return this.paid;
    }

    public final String getValue() {
        return this.value;
    }

    public final Integer getWeek() {
        return this.week;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setGoalId(Integer num) {
        this.goalId = num;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setPaid(Integer num) {
        this.paid = num;
    }

    public final void setValue(String str) {
        this.value = str;
    }

    public final void setWeek(Integer num) {
        this.week = num;
    }
}
