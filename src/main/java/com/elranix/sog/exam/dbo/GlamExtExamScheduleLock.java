/*
 * Maps one row of glam_ext_exam_schedule_ap, which ties an ExamSchedule to a GlamAccessPoint under
 * an embedded composite key and tracks the hand-over of a bag for that pair. The collection fields
 * record whether, by whom and when the bag was collected, and the delivery fields record the same
 * three facts for delivery. Both relations are read-only views of their join columns, so the row's
 * identity sits in the embedded key. Equality, hashing and toString all delegate to that key.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "glam_ext_exam_schedule_ap")
@XmlRootElement
@NamedQueries({
    // Only findAll is declared here; ExamSchedule reaches its own locks through
    // glamExtExamScheduleLockCollection.
    @NamedQuery(name = "GlamExtExamScheduleLock.findAll", query = "SELECT g FROM GlamExtExamScheduleLock g")
    })
public class GlamExtExamScheduleLock implements Serializable {
    private static final long serialVersionUID = 1L;

    // Its equals and hashCode define this entity's identity, so the methods at the end of the
    // class hold only as far as the key's own pair of methods agree.
    @EmbeddedId
    private GlamExtExamScheduleLockPK examSchedLockId;

    // optional = false declares both parents required. insertable and updatable false mean
    // setExamSchedule and setGlamAccessPoint change only the loaded object graph, not the stored
    // ids.
    @JoinColumn(name = "exam_sched_id", referencedColumnName = "exam_sched_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private ExamSchedule examSchedule;

    @JoinColumn(name = "access_point_id", referencedColumnName = "access_point_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private GlamAccessPoint glamAccessPoint;

    // Never written by JPA; the stored value is whatever the database holds, and the setter
    // changes only the in-memory copy.
    @Column(name = "last_changed_on", insertable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;

    @Column(name = "last_changed_by")
    private String lastChangedBy;

    // Flag, user and timestamp are three separate columns for each stage, and nothing here sets
    // the other two when one changes.
    @Column(name = "bag_collected")
    private Boolean bagCollected;

    @Column(name = "bag_collected_by")
    private String bagCollectedBy;

    // Unlike lastChangedOn, the collection and delivery timestamps are writable and hold only what
    // the caller sets.
    @Column(name = "bag_collected_on")
    @Temporal(TemporalType.TIMESTAMP)
    private Date bagCollectedOn;

    @Column(name = "bag_delivered")
    private Boolean bagDelivered;

    @Column(name = "bag_delivered_by")
    private String bagDeliveredBy;

    @Column(name = "bag_delivered_on")
    @Temporal(TemporalType.TIMESTAMP)
    private Date bagDeliveredOn;
    public GlamExtExamScheduleLock() {
    }

    public GlamExtExamScheduleLockPK getExamSchedLockId() {
        return examSchedLockId;
    }

    public void setExamSchedLockId(GlamExtExamScheduleLockPK examSchedLockId) {
        this.examSchedLockId = examSchedLockId;
    }

    public GlamExtExamScheduleLock(GlamExtExamScheduleLockPK examSchedLockId) {
        this.examSchedLockId = examSchedLockId;
    }

    public ExamSchedule getExamSchedule() {
        return examSchedule;
    }

    public void setExamSchedule(ExamSchedule examSchedule) {
        this.examSchedule = examSchedule;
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

    public Boolean getBagCollected() {
        return bagCollected;
    }
    
    public void setBagCollected(Boolean bagCollected) {
        this.bagCollected = bagCollected;
    }
    
    public String getBagCollectedBy() {
        return bagCollectedBy;
    }
    
    public void setBagCollectedBy(String bagCollectedBy) {
        this.bagCollectedBy = bagCollectedBy;
    }
    
    public Date getBagCollectedOn() {
        return bagCollectedOn;
    }
    
    public void setBagCollectedOn(Date bagCollectedOn) {
        this.bagCollectedOn = bagCollectedOn;
    }
    
    public Boolean getBagDelivered() {
        return bagDelivered;
    }
    
    public void setBagDelivered(Boolean bagDelivered) {
        this.bagDelivered = bagDelivered;
    }
    
    public String getBagDeliveredBy() {
        return bagDeliveredBy;
    }
    
    public void setBagDeliveredBy(String bagDeliveredBy) {
        this.bagDeliveredBy = bagDeliveredBy;
    }
    
    public Date getBagDeliveredOn() {
        return bagDeliveredOn;
    }
    
    public void setBagDeliveredOn(Date bagDeliveredOn) {
        this.bagDeliveredOn = bagDeliveredOn;
    }
    
    // Delegates to the key without a null check, so the key must be set before a lock is hashed,
    // compared or printed.
    @Override
    public int hashCode() {
        return examSchedLockId.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Two locks are equal when their composite keys are equal
        if (!(object instanceof GlamExtExamScheduleLock)) {
            return false;
        }
        // The instanceof test returns false for null, so only another lock reaches the key
        // comparison.
        return examSchedLockId.equals(((GlamExtExamScheduleLock) object).examSchedLockId);
    }

    @Override
    public String toString() {
        return examSchedLockId.toString();
    }
}
