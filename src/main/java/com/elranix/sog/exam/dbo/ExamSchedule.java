/*
 * Maps one row of glam_ext_exam_schedule, which places one ExamTimetable entry at one ExamCenter
 * under a database-generated integer id. The foreign keys are written only through the plain
 * strings centerPointId and timetableTableId. The examCenter and examTimetable relations read
 * those same columns back and are never written. Each schedule is in turn the parent of
 * GlamExtExamScheduleObjholder and GlamExtExamScheduleLock collections, and every persistence
 * operation cascades to them. The status is stored as the enum constant's name, and equality
 * follows examSchedId alone.
 */
package com.elranix.sog.exam.dbo;

import com.elranix.sog.exam.CenterSubject;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

@Entity
@Table(name = "glam_ext_exam_schedule")
@XmlRootElement
@NamedQueries({
    // findByCenterPointId and findByTimetableTableId filter on the raw key strings, so they work
    // without loading the related center or timetable.
    @NamedQuery(name = "ExamSchedule.findAll", query = "SELECT e FROM ExamSchedule e"),
    @NamedQuery(name = "ExamSchedule.findByCenterPointId", query = "SELECT e FROM ExamSchedule e WHERE e.centerPointId = :centerPointId"),
    @NamedQuery(name = "ExamSchedule.findByTimetableTableId", query = "SELECT e FROM ExamSchedule e WHERE e.timetableTableId = :timetableTableId"),
    @NamedQuery(name = "ExamSchedule.findBySchedComment", query = "SELECT e FROM ExamSchedule e WHERE e.schedComment = :schedComment"),
    @NamedQuery(name = "ExamSchedule.findByObjholderId", query = "SELECT e FROM ExamSchedule e WHERE e.objholderId = :objholderId"),
    @NamedQuery(name = "ExamSchedule.findBySchedStatus", query = "SELECT e FROM ExamSchedule e WHERE e.schedStatus = :schedStatus")})
public class ExamSchedule implements Serializable {
    // IDENTITY generation leaves this null on a new object until the insert runs, so the id,
    // hashCode and equals result all change at that moment.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "exam_sched_id")
    private Integer examSchedId;
    private static final long serialVersionUID = 1L;
    // This is the writable copy of center_point_id. To move a schedule to another center, set this
    // field, since the examCenter relation below is read-only.
    @Basic(optional = false)
    @Column(name = "center_point_id")
    private String centerPointId;
    // Same pattern as centerPointId: this is the only mapping that writes timetable_table_id.
    @Basic(optional = false)
    @Column(name = "timetable_table_id")
    private String timetableTableId;
    @Column(name = "sched_comment")
    private String schedComment;
    @Column(name = "objholder_id")
    private String objholderId;
    // optional = false declares that every schedule has a timetable. insertable and updatable
    // false mean setExamTimetable changes only the object graph, not the stored key.
    @JoinColumn(name = "timetable_table_id", referencedColumnName = "table_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private ExamTimetable examTimetable;
    @JoinColumn(name = "center_point_id", referencedColumnName = "point_id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private ExamCenter examCenter;
    
    @Column(name="last_changed_by")
    private String lastChangedBy;

    // EnumType.STRING stores the constant's name, so renaming a constant in eExamScheduleState
    // leaves existing rows holding a name the enum no longer has, while reordering constants is
    // harmless.
    @Column(name = "sched_status")
    @Enumerated(EnumType.STRING)
    private CenterSubject.eExamScheduleState schedStatus;

    // Both child collections are inverse sides keyed by the child's examSchedule field. Persist,
    // merge and remove cascade from the schedule to every child in them.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "examSchedule")
    private Collection<GlamExtExamScheduleObjholder> glamExtExamScheduleObjholderCollection;

    @OneToMany(cascade = CascadeType.ALL, mappedBy = "examSchedule")
    private Collection<GlamExtExamScheduleLock> glamExtExamScheduleLockCollection;

    @Column(name = "his_id")
    private Long hisId;
    public ExamSchedule() {
    }

    public String getCenterPointId() {
        return centerPointId;
    }

    public void setCenterPointId(String centerPointId) {
        this.centerPointId = centerPointId;
    }

    public String getTimetableTableId() {
        return timetableTableId;
    }

    public void setTimetableTableId(String timetableTableId) {
        this.timetableTableId = timetableTableId;
    }

    public String getSchedComment() {
        return schedComment;
    }

    public void setSchedComment(String schedComment) {
        this.schedComment = schedComment;
    }

    public String getObjholderId() {
        return objholderId;
    }

    public void setObjholderId(String objholderId) {
        this.objholderId = objholderId;
    }
    
    public CenterSubject.eExamScheduleState getSchedStatus() {
        return schedStatus;
    }

    public void setSchedStatus(CenterSubject.eExamScheduleState schedStatus) {
        this.schedStatus = schedStatus;
    }

    public ExamTimetable getExamTimetable() {
        return examTimetable;
    }

    public void setExamTimetable(ExamTimetable examTimetable) {
        this.examTimetable = examTimetable;
    }

    public ExamCenter getExamCenter() {
        return examCenter;
    }

    public void setExamCenter(ExamCenter examCenter) {
        this.examCenter = examCenter;
    }

    // Sets only the id, leaving both required foreign key strings null.
    public ExamSchedule(Integer examSchedId) {
        this.examSchedId = examSchedId;
    }

    public Integer getExamSchedId() {
        return examSchedId;
    }

    public void setExamSchedId(Integer examSchedId) {
        this.examSchedId = examSchedId;
    }

    public String getLastChangedBy() {
        return lastChangedBy;
    }

    public void setLastChangedBy(String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
    }

    // Example: examSchedId 42 gives 42, since Integer's hash is its value. A null id gives 0, as
    // for a new schedule before its insert.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (examSchedId != null ? examSchedId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ExamSchedule)) {
            return false;
        }
        ExamSchedule other = (ExamSchedule) object;
        // Same null-aware comparison as in ExamCenter, here on the Integer id; two schedules that
        // both have null ids come out equal.
        if ((this.examSchedId == null && other.examSchedId != null) || (this.examSchedId != null && !this.examSchedId.equals(other.examSchedId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.elranix.sog.exam.dbo.ExamSchedule[ examSchedId=" + examSchedId + " ]";
    }

    // Both child collections are kept out of XML and JSON output, so a serialized schedule carries
    // no child rows and no path back to itself through them.
    @XmlTransient
    @JsonIgnore
    public Collection<GlamExtExamScheduleObjholder> getGlamExtExamScheduleObjholderCollection() {
        return glamExtExamScheduleObjholderCollection;
    }

    public void setGlamExtExamScheduleObjholderCollection(Collection<GlamExtExamScheduleObjholder> glamExtExamScheduleObjholderCollection) {
        this.glamExtExamScheduleObjholderCollection = glamExtExamScheduleObjholderCollection;
    }

    @XmlTransient
    @JsonIgnore
    public Collection<GlamExtExamScheduleLock> getGlamExtExamScheduleLockCollection() {
        return glamExtExamScheduleLockCollection;
    }

    public void setGlamExtExamScheduleLockCollection(Collection<GlamExtExamScheduleLock> glamExtExamScheduleLockCollection) {
        this.glamExtExamScheduleLockCollection = glamExtExamScheduleLockCollection;
    }
}
