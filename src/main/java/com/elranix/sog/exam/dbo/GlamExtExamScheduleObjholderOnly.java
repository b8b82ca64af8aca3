/*
 * Maps the same glam_ext_exam_schedule_oh table and key as GlamExtExamScheduleObjholder but
 * carries only the objholder association, with no ExamSchedule link, so loading it does not
 * resolve the schedule. The embedded GlamExtExamScheduleObjholderPK writes both key columns, and
 * the objholder association reads objholder_id against the objholder's user_id. equals, hashCode
 * and toString go through the key, so the key must be set first. Because the two classes are
 * different types, an instance of one never equals an instance of the other, even for the same
 * row.
 */
package com.elranix.sog.exam.dbo;

import com.elranix.glam.dbo.GlamObjholder;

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
 * This class provides only the getters and setters of
 * GlamExtExamScheduleObjholder.
 *
 */
@Entity
@Table(name = "glam_ext_exam_schedule_oh")
@XmlRootElement
public class GlamExtExamScheduleObjholderOnly implements Serializable {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private GlamExtExamScheduleObjholderPK schedObjholderId;

    /**
     * Read-only so that the key's objHolderId stays the single writer of objholder_id; setting
     * another objholder here is not persisted.
     */
    @JoinColumn(name = "objholder_id", referencedColumnName = "user_id",
            insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private GlamObjholder glamObjholder;

    /**
     * Never written by JPA on insert or update; it only reflects the stored value.
     */
    @Column(name = "last_changed_on", insertable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;

    @Column(name = "last_changed_by")
    private String lastChangedBy;

    public GlamExtExamScheduleObjholderOnly() {
    }

    public GlamExtExamScheduleObjholderOnly(GlamExtExamScheduleObjholderPK
            schedObjholderId) {
        this.schedObjholderId = schedObjholderId;
    }

    public GlamExtExamScheduleObjholderPK getSchedObjholderId() {
        return schedObjholderId;
    }

    public void setSchedObjholderId(GlamExtExamScheduleObjholderPK
            schedObjholderId) {
        this.schedObjholderId = schedObjholderId;
    }

    public GlamObjholder getGlamObjholder() {
        return glamObjholder;
    }

    public void setGlamObjholder(GlamObjholder glamObjholder) {
        this.glamObjholder = glamObjholder;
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
        return schedObjholderId.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails this check, and so does a GlamExtExamScheduleObjholder for the
        // same row.
        if (!(object instanceof GlamExtExamScheduleObjholderOnly)) {
            return false;
        }
        return schedObjholderId.equals(((GlamExtExamScheduleObjholderOnly) object).schedObjholderId);
    }

    @Override
    public String toString() {
        return schedObjholderId.toString();
    }

}
