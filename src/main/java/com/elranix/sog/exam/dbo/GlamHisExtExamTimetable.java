/*
 * JPA entity for table glam_his_ext_exam_timetable. Each row is a history snapshot of an
 * ExamTimetable, tagged with an action label. The static factories copy the timetable's fields
 * through fromTimetable and set the label. The database assigns hisId when the row is inserted.
 * Identity, hashing and toString rely on hisId alone.
 */
package com.elranix.sog.exam.dbo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "glam_his_ext_exam_timetable")
@NamedQueries({
    // Returns every history row with no filter or ordering.
    @NamedQuery(name = "GlamHisExtExamTimetable.findAll", query = "SELECT g FROM GlamHisExtExamTimetable g")})
public class GlamHisExtExamTimetable implements Serializable {

    private static final long serialVersionUID = 1L;
    
    // IDENTITY generation lets the database assign the key on insert, so objects built by
    // fromTimetable carry a null hisId until they are persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "his_id")
    private Long hisId;
    
    // Required column copied from the source timetable. Many history rows can share one tableId,
    // one per recorded action.
    @Basic(optional = false)
    @Column(name = "table_id")
    private String tableId;
    
    // Nullable Integer, copied as-is from the source timetable. No unit or range check is applied
    // here.
    @Column(name = "table_start_time")
    private Integer tableStartTime;
    
    @Column(name = "table_end_time")
    private Integer tableEndTime;
    
    @Column(name = "table_subject")
    private String tableSubject;
    
    @Column(name = "table_abbreviation")
    private String tableAbbreviation;
    
    @Column(name = "table_group_id")
    private String tableGroupId;
    
    @Column(name = "last_changed_by")
    private String lastChangedBy;
    
    // With insertable and updatable both false, JPA never writes this column, so its value comes
    // from the database side. Calling the setter changes only the in-memory object, which shows
    // the stored value after it is read back.
    @Column(name = "last_changed_on", updatable = false, insertable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;
    
    @Column(name = "his_action")
    private String hisAction;
    
    // mappedBy means the schedule's hisTimeTable field owns the foreign key. CascadeType.ALL
    // carries persist, merge and remove from this row to the schedules in this collection. The
    // collection stays null unless it is set or loaded.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "hisTimeTable")
    private Collection<GlamHisExtExamSchedule> hisExamSchedules;

    public GlamHisExtExamTimetable() {
    }

    public GlamHisExtExamTimetable(Long hisId) {
        this.hisId = hisId;
    }

    public GlamHisExtExamTimetable(Long hisId, String tableId) {
        this.hisId = hisId;
        this.tableId = tableId;
    }

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public Integer getTableStartTime() {
        return tableStartTime;
    }

    public void setTableStartTime(Integer tableStartTime) {
        this.tableStartTime = tableStartTime;
    }

    public Integer getTableEndTime() {
        return tableEndTime;
    }

    public void setTableEndTime(Integer tableEndTime) {
        this.tableEndTime = tableEndTime;
    }

    public String getTableSubject() {
        return tableSubject;
    }

    public void setTableSubject(String tableSubject) {
        this.tableSubject = tableSubject;
    }

    public String getTableAbbreviation() {
        return tableAbbreviation;
    }

    public void setTableAbbreviation(String tableAbbreviation) {
        this.tableAbbreviation = tableAbbreviation;
    }

    public String getTableGroupId() {
        return tableGroupId;
    }

    public void setTableGroupId(String tableGroupId) {
        this.tableGroupId = tableGroupId;
    }

    public String getLastChangedBy() {
        return lastChangedBy;
    }

    public void setLastChangedBy(String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    public Date getLastChangedOn() {
        return lastChangedOn;
    }

    public void setLastChangedOn(Date lastChangedOn) {
        this.lastChangedOn = lastChangedOn;
    }

    public String getHisAction() {
        return hisAction;
    }

    public void setHisAction(String hisAction) {
        this.hisAction = hisAction;
    }

    public Collection<GlamHisExtExamSchedule> getHisExamSchedules() {
        return hisExamSchedules;
    }

    public void setHisExamSchedules(Collection<GlamHisExtExamSchedule> hisExamSchedules) {
        this.hisExamSchedules = hisExamSchedules;
    }
    
    // These five factories differ only in the label they pass to fromTimetable. For example,
    // added(t) yields a snapshot whose hisAction is "ADDED", and cleared(t) yields one marked
    // "CLEARED".
    public static GlamHisExtExamTimetable added(final ExamTimetable timetable){
        return fromTimetable(timetable, "ADDED");
    }
    
    public static GlamHisExtExamTimetable updated(final ExamTimetable timetable){
        return fromTimetable(timetable, "UPDATED");
    }
    
    public static GlamHisExtExamTimetable deleted(final ExamTimetable timetable){
        return fromTimetable(timetable, "DELETED");
    }
    
    public static GlamHisExtExamTimetable generated(final ExamTimetable timetable){
        return fromTimetable(timetable, "GENERATED");
    }
    
    public static GlamHisExtExamTimetable cleared(final ExamTimetable timetable){
        return fromTimetable(timetable, "CLEARED");
    }
    
    // Copies seven fields from the timetable and sets the action label. hisId, lastChangedOn and
    // hisExamSchedules stay unset, so the result is a new, unsaved row. A null timetable throws
    // NullPointerException at the first getter call.
    public static GlamHisExtExamTimetable fromTimetable(final ExamTimetable timetable, final String hisAction){
        GlamHisExtExamTimetable his = new GlamHisExtExamTimetable();
        his.setHisAction(hisAction);
        his.setLastChangedBy(timetable.getLastChangedBy());
        his.setTableStartTime(timetable.getTableStartTime());
        his.setTableEndTime(timetable.getTableEndTime());
        his.setTableSubject(timetable.getTableSubject());
        his.setTableAbbreviation(timetable.getTableAbbreviation());
        his.setTableGroupId(timetable.getTableGroupId());
        his.setTableId(timetable.getTableId());
        return his;
    }

    // The hash depends only on hisId. Every unsaved row hashes to 0, and a row's hash changes once
    // the database assigns its id.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (hisId != null ? hisId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof GlamHisExtExamTimetable)) {
            return false;
        }
        GlamHisExtExamTimetable other = (GlamHisExtExamTimetable) object;
        // The comparison runs on hisId. Ids 5 and 5 compare equal, and 5 and 7 do not. A null id
        // against 7 is unequal, while two null ids fall through to true.
        if ((this.hisId == null && other.hisId != null) || (this.hisId != null && !this.hisId.equals(other.hisId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only hisId appears, so unsaved rows print as "hisId=null".
        return "com.elranix.sog.exam.dbo.GlamHisExtExamTimetable[ hisId=" + hisId + " ]";
    }
    
}
