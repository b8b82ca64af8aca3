/*
 * Composite primary key pairing an exam schedule id with an objholder id, embedded by both
 * GlamExtExamScheduleObjholder and GlamExtExamScheduleObjholderOnly. Equality compares both parts,
 * treats a null part as equal only to another null, and requires an exact class match. Hashing
 * combines both parts, so equal keys always hash alike.
 */
package com.elranix.sog.exam.dbo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GlamExtExamScheduleObjholderPK implements Serializable {
    @Basic(optional = false)
    @Column(name = "exam_sched_id")
    Integer examSchedId;
    /**
     * Holds the value stored in the objholder_id column, which the owning entities join to the
     * objholder's user_id.
     */
    @Basic(optional = false)
    @Column(name = "objholder_id")
    String objHolderId;

    public GlamExtExamScheduleObjholderPK() {
    }

    public GlamExtExamScheduleObjholderPK(Integer examSchedId,
            String objHolderId) {
        this.examSchedId = examSchedId;
        this.objHolderId = objHolderId;
    }

    public Integer getExamSchedId() {
        return examSchedId;
    }

    public void setExamSchedId(Integer examSchedId) {
        this.examSchedId = examSchedId;
    }

    public String getObjHolderId() {
        return objHolderId;
    }

    public void setObjHolderId(String objHolderId) {
        this.objHolderId = objHolderId;
    }

    @Override
    public int hashCode() {
        // Uses the same 7/79 scheme as the other key: examSchedId 5 with objHolderId null gives
        // 79*7+5 = 558, then 79*558+0 = 44082.
        int hash = 7;
        hash = 79 * hash +
                (examSchedId != null ? examSchedId.hashCode() : 0);
        hash = 79 * hash +
                (objHolderId != null ? objHolderId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The getClass comparison rejects subclasses as well as other key types, even when the
        // field values match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final GlamExtExamScheduleObjholderPK other =
                (GlamExtExamScheduleObjholderPK) obj;
        if ((examSchedId == null) ?
                (other.examSchedId != null)
                        : !examSchedId.equals(other.examSchedId)) {
            return false;
        }
        if ((objHolderId == null) ?
                (other.objHolderId != null)
                        : !objHolderId.equals(other.objHolderId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.elranix.sog.exam.dbo.GlamExtExamScheduleObjholderPK"
                + "{"
                + "{examSchedId=" + examSchedId + ", objHolderId="
                + objHolderId + '}';
    }

}
