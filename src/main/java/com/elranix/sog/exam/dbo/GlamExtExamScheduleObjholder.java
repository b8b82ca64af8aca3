/*
 * Maps a row of glam_ext_exam_schedule_oh that links one ExamSchedule to one GlamObjholder, and
 * declares a findAll named query over the whole table. The pair of ids in
 * GlamExtExamScheduleObjholderPK is the key and is the only writer of both join columns; the two
 * many-to-one associations read the same columns to expose the related entities. To link a
 * schedule to a different objholder, build a new key rather than setting the association. equals,
 * hashCode and toString all delegate to the key, so it must be non-null before the entity is
 * compared, hashed or printed.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Entity mapping an exam schedule to an objholder.
 * 
 */
@Entity
@Table(name = "glam_ext_exam_schedule_oh")
@XmlRootElement
@NamedQueries({
        @NamedQuery(
                name = "GlamExtExamScheduleObjholder.findAll",
                query = "SELECT g FROM GlamExtExamScheduleObjholder g")
})
public class GlamExtExamScheduleObjholder implements Serializable {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private GlamExtExamScheduleObjholderPK schedObjholderId;

    // Read-only because exam_sched_id is written through the key; optional=false declares that
    // every row has a matching schedule, so the provider may load it with an inner join.
    @JoinColumn(name = "exam_sched_id", referencedColumnName =
            "exam_sched_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private ExamSchedule examSchedule;

    // objholder_id in this table refers to the user_id column of the objholder table, not to a
    // column of the same name. Like the schedule link, it is read-only and is resolved from the
    // key's objHolderId.
    @JoinColumn(name = "objholder_id", referencedColumnName = "user_id",
            insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private GlamObjholder glamObjholder;

    // Left out of every INSERT and UPDATE that JPA issues, so only values read from the row reach
    // this field.
    @Column(name = "last_changed_on", insertable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;

    @Column(name = "last_changed_by")
    private String lastChangedBy;

    public GlamExtExamScheduleObjholder() {
    }

    public GlamExtExamScheduleObjholder(GlamExtExamScheduleObjholderPK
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

    public ExamSchedule getExamSchedule() {
        return examSchedule;
    }

    public void setExamSchedule(ExamSchedule examSchedule) {
        this.examSchedule = examSchedule;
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
        // Uses instanceof, so a subclass instance with an equal key also compares equal; a null
        // argument returns false before the key is touched.
        if (!(object instanceof GlamExtExamScheduleObjholder)) {
            return false;
        }
        return schedObjholderId.equals(((GlamExtExamScheduleObjholder) object).schedObjholderId);
    }

    @Override
    public String toString() {
        return schedObjholderId.toString();
    }

}
