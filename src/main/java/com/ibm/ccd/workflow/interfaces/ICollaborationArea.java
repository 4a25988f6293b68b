package com.ibm.ccd.workflow.interfaces;

import java.util.List;

import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.Workflow;
import com.ibm.ccd.workflow.common.steps.StepAtPath;

/** A collaboration area: the entries of a source container go through the steps of a workflow. */
public interface ICollaborationArea extends IContainer {
    /**
     * Each area has a single workflow. Steps are found through it by name, matching the name and
     * workflow id pair of StepAtPath.
     */
    Workflow getWorkflow();

    /** The catalog or category tree the area's entries come from. */
    IContainer getSrcContainer();

    /** The container holding the entries while they are in the area: the area itself. */
    IContainer getContainer();

    /** The users and roles that administer the area. */
    List<String> getAdminPerformers();

    /** Whether the user has reserved the item in that step of the area. */
    boolean isEntryReserved(int itemId, StepAtPath stepAtPath, int userId);
}
