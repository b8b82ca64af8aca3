/*
 * Maps one row of glam_ext_exam_schedule_ap, keyed by an exam schedule id paired with an access
 * point id through GlamExtExamScheduleLockPK, and exposes the linked GlamAccessPoint as a
 * read-only association. The key object is the only writer of access_point_id, while the
 * association just reads that column, so pointing a row at another access point means replacing
 * the key. Identity, hashing and the text form all delegate to the key, which therefore has to be
 * set before the entity is compared, hashed or printed.
 */
package com.elranix.sog.exam.dbo;

import com.elranix.glam.dbo.GlamAccessPoint;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class provide only the getters and setters of GlamExtExamScheduleLock.
 * 
 */
@Entity
@Table(name = "glam_ext_exam_schedule_ap")
@XmlRootElement
public class GlamExtExamScheduleLockOnly implements Serializable {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private GlamExtExamScheduleLockPK examSchedLockId;

    /**
     * Marked not insertable or updatable because access_point_id is written through the embedded
     * key, which stays the single writer of the column; setting a different access point here is
     * not stored.
     */
    @JoinColumn(name = "access_point_id", referencedColumnName = "access_point_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private GlamAccessPoint glamAccessPoint;

    /**
     * JPA leaves this column out of every INSERT and UPDATE it issues, so a value passed to the
     * setter is not stored and the field only carries what was read from the row.
     */
    @Column(name = "last_changed_on", insertable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;

    @Column(name = "last_changed_by")
    private String lastChangedBy;

    public GlamExtExamScheduleLockOnly() {
    }

    public GlamExtExamScheduleLockPK getExamSchedLockId() {
        return examSchedLockId;
    }

    public void setExamSchedLockId(GlamExtExamScheduleLockPK examSchedLockId) {
        this.examSchedLockId = examSchedLockId;
    }

    public GlamExtExamScheduleLockOnly(GlamExtExamScheduleLockPK examSchedLockId) {
        this.examSchedLockId = examSchedLockId;
    }

    public GlamAccessPoint getGlamAccessPoint() {
        return glamAccessPoint;
    }

    public void setGlamAccessPoint(GlamAccessPoint glamAccessPoint) {
        this.glamAccessPoint = glamAccessPoint;
    }

    public Date getLastChangedOn() {
        return lastChangedOn;
    }

    public void setLastChangedOn(Date lastChangedOn) {
        this.lastChangedOn = lastChangedOn;
    }

    public String getLastChangedBy() {
        return lastChangedBy;
    }

    public void setLastChangedBy(String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    @Override
    public int hashCode() {
        // Precondition shared with equals and toString: a null key throws NullPointerException
        // here.
        return examSchedLockId.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GlamExtExamScheduleLockOnly)) {
            return false;
        }
        return examSchedLockId.equals(((GlamExtExamScheduleLockOnly) object).examSchedLockId);
    }

    @Override
    public String toString() {
        return examSchedLockId.toString();
    }
}
