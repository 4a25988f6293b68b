package com.ibm.ccd.workflow.common;

import java.util.List;

import com.ibm.ccd.common.context.ThreadResource;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.common.steps.WorkflowStep;

/**
 * A workflow known only by its id; its steps are read from the database on each call rather than
 * held in memory.
 */
public class Workflow {
    /** The step that entries failing a step are sent to. */
    public static final String DEFAULT_FIXIT_STEP_NAME = "FIXIT";

    private final int id;

    public Workflow(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The step of that name, null when the workflow has none. */
    public AbstractStep getStep(String name) {
        // Uses the current thread's DB context, so this must run on a thread with a
        // ThreadResource. Only the first matching row is used.
        List<Object[]> rows = ThreadResource.getResourceForCurrentThread().getDBContext().query(
            "SELECT add_entries, reserve_entries, recategorize FROM workflow_step WHERE workflow_id = ? AND name = ?", id, name);
        if (rows.isEmpty()) {
            return null;
        }
        Object[] row = rows.get(0);
        // The flag columns are cast to Boolean and unboxed, so each must be non-null.
        return new WorkflowStep(name, (Boolean) row[0], (Boolean) row[1], (Boolean) row[2]);
    }
}
