/*
 * Composite primary key of an exam schedule id and an access point id, embedded by
 * GlamExtExamScheduleLockOnly. Both parts are declared non-optional, and equality and hashing use
 * both parts, with two null parts counting as equal, so equal keys always produce the same hash
 * and behave consistently in hash-based collections and persistence-context lookups.
 */
package com.elranix.sog.exam.dbo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GlamExtExamScheduleLockPK implements Serializable {
    @Basic(optional = false)
    @Column(name = "exam_sched_id")
    Integer examSchedId;
    @Basic(optional = false)
    @Column(name = "access_point_id")
    String accessPointId;

    public GlamExtExamScheduleLockPK(Integer examSchedId,
            String accessPointId) {
        this.examSchedId = examSchedId;
        this.accessPointId = accessPointId;
    }

    public GlamExtExamScheduleLockPK() {
    }

    public Integer getExamSchedId() {
        return examSchedId;
    }

    public void setExamSchedId(Integer examSchedId) {
        this.examSchedId = examSchedId;
    }

    public String getAccessPointId() {
        return accessPointId;
    }

    public void setAccessPointId(String accessPointId) {
        this.accessPointId = accessPointId;
    }

    @Override
    public int hashCode() {
        // Seeds with 7 and folds in each part with multiplier 79, with null counting as 0. For
        // examSchedId 1 and accessPointId null: 79*7+1 = 554, then 79*554+0 = 43766. Large values
        // wrap silently under int arithmetic.
        int hash = 7;
        hash = 79 * hash +
                (examSchedId != null ? examSchedId.hashCode() : 0);
        hash = 79 * hash +
                (accessPointId != null ? accessPointId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals a plain key, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final GlamExtExamScheduleLockPK other =
                (GlamExtExamScheduleLockPK) obj;
        if ((examSchedId == null) ?
                (other.examSchedId != null)
                        : !examSchedId.equals(other.examSchedId)) {
            return false;
        }
        if ((accessPointId == null) ?
                (other.accessPointId != null)
                        : !accessPointId.equals(other.accessPointId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.elranix.sog.exam.dbo.GlamExtExamScheduleLockPK"
                + "{"
                + "{examSchedId=" + examSchedId + ", accessPointId="
                + accessPointId + '}';
    }

}
