package com.ibm.ccd.workflow.common.steps;

/** A step of a workflow, by its name and the workflow's id. */
public class StepAtPath {
    /**
     * A step name is only meaningful together with the workflow id, since steps are looked up per
     * workflow.
     */
    private final String stepName;
    private final int workflowId;

    public StepAtPath(String stepName, int workflowId) {
        this.stepName = stepName;
        this.workflowId = workflowId;
    }

    public String getStepName() {
        return stepName;
    }

    public int getWorkflowId() {
        return workflowId;
    }
}
