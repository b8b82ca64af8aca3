package com.elranix.sog.exam;

public class CenterSubject {

    // Stored by constant name in sched_status.
    public enum eExamScheduleState {
        PLANNED, ACTIVE, FINISHED
    }
}
