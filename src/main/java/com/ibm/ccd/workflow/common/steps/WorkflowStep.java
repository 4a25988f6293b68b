package com.ibm.ccd.workflow.common.steps;

/** A step as the workflow_step table holds it. */
public class WorkflowStep extends AbstractStep {
    /**
     * Adds no behavior; it is the concrete type Workflow.getStep returns.
     */
    public WorkflowStep(String name, boolean addEntries, boolean reserveEntries, boolean recategorize) {
        super(name, addEntries, reserveEntries, recategorize);
    }
}
