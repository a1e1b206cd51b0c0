/*
 * Wraps the executor for storage tasks, using GoalMapper's default executor when null is passed.
 */
package storage.core;

import java.util.concurrent.Executor;

import app.goals.GoalMapper;

public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        if (executor == null) {
            executor = GoalMapper.defaultExecutor;
        }
        this.executor = executor;
    }

}
