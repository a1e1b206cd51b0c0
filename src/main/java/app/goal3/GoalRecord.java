/*
 * Holds one goal record as mutable fields: an id, an active value, name and goal text, a start
 * value, the whenStart and whenEnd strings, and a recurrence type. Accessors only store and return
 * values; nothing is validated or converted.
 */
package app.goal3;

public final class GoalRecord {
    /**
     * Kept as a primitive int, so it reads 0 when never set. getActive boxes it and setActive
     * unboxes its Integer, so passing null throws NullPointerException; idGoal works the same way.
     */
    private int active;
    private String goal;
    private GoalRecurrenceType goalRecurrenceType;
    private int idGoal;
    private String nameGoal;
    private String valueStart;
    private String whenEnd;
    private String whenStart;

    public final Integer getActive() {
        return this.active;
    }

    public final String getGoal() {
        return this.goal;
    }

    public final GoalRecurrenceType getGoalRecurrenceType() {
        return this.goalRecurrenceType;
    }

    public final Integer getIdGoal() {
        return this.idGoal;
    }

    public final String getNameGoal() {
        return this.nameGoal;
    }

    public final String getValueStart() {
        return this.valueStart;
    }

    public final String getWhenEnd() {
        return this.whenEnd;
    }

    public final String getWhenStart() {
        return this.whenStart;
    }

    public final void setActive(Integer num) {
        this.active = num;
    }

    public final void setGoal(String str) {
        this.goal = str;
    }

    public final void setGoalRecurrenceType(GoalRecurrenceType goalRecurrenceType) {
        this.goalRecurrenceType = goalRecurrenceType;
    }

    public final void setIdGoal(Integer num) {
        this.idGoal = num;
    }

    public final void setNameGoal(String str) {
        this.nameGoal = str;
    }

    public final void setValueStart(String str) {
        this.valueStart = str;
    }

    public final void setWhenEnd(String str) {
        this.whenEnd = str;
    }

    public final void setWhenStart(String str) {
        this.whenStart = str;
    }
}
