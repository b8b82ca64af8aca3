/*
 * Maps one row of glam_ext_exam_timetable under a string table id, and the same class is bound for
 * XML and JSON output. Each timetable is the parent side of many ExamSchedule rows, which point at
 * it through their timetable_table_id column, and persistence operations cascade to them. The
 * last-changed timestamp is read from the database and never written by this mapping. The user,
 * the deletion flag and his_id are written as set. Equality and hashing use tableId alone.
 */
package com.elranix.sog.exam.dbo;

import com.elranix.krest.manager.dbo.IPrimaryKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

@Entity
@Table(name = "glam_ext_exam_timetable")
@XmlRootElement
@NamedQueries({
    // Each named query filters on one column with a parameter of the same name; findByTableId uses
    // the primary key and so yields at most one row.
    @NamedQuery(name = "ExamTimetable.findAll", query = "SELECT e FROM ExamTimetable e"),
    @NamedQuery(name = "ExamTimetable.findByTableId", query = "SELECT e FROM ExamTimetable e WHERE e.tableId = :tableId"),
    @NamedQuery(name = "ExamTimetable.findByTableStartTime", query = "SELECT e FROM ExamTimetable e WHERE e.tableStartTime = :tableStartTime"),
    @NamedQuery(name = "ExamTimetable.findByTableEndTime", query = "SELECT e FROM ExamTimetable e WHERE e.tableEndTime = :tableEndTime"),
    @NamedQuery(name = "ExamTimetable.findByTableSubject", query = "SELECT e FROM ExamTimetable e WHERE e.tableSubject = :tableSubject"),
    @NamedQuery(name = "ExamTimetable.findByTableAbbreviation", query = "SELECT e FROM ExamTimetable e WHERE e.tableAbbreviation = :tableAbbreviation"),
    @NamedQuery(name = "ExamTimetable.findByTableGroupId", query = "SELECT e FROM ExamTimetable e WHERE e.tableGroupId = :tableGroupId")})
public class ExamTimetable implements Serializable, IPrimaryKey {

    // insertable and updatable are false, so JPA never writes this column. setLastChangedOn only
    // alters the in-memory value, and the stored value is whatever the database holds.
    @Column(name = "last_changed_on", insertable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;
    @Column(name = "last_changed_by")
    private String lastChangedBy;
    // A Boolean, so null is possible alongside true and false; findAll returns rows whatever this
    // holds.
    @Column(name = "is_deleted")
    private Boolean isDeleted;
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "table_id")
    private String tableId;
    // Start and end are stored as nullable Integers, and this class places no ordering between
    // them.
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

    // Inverse of ExamSchedule.examTimetable, whose join column is read-only, so a schedule's link
    // is set through its timetableTableId. CascadeType.ALL means removing a timetable also removes
    // every schedule in this collection.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "examTimetable")
    private Collection<ExamSchedule> examScheduleCollection;
    @Column(name = "his_id")
    private Long hisId;

    public ExamTimetable() {
    }

    public ExamTimetable(String tableId) {
        this.tableId = tableId;
    }

    // Writes the same field as setTableId, so calling either on a managed entity changes its
    // identity for equals and hashCode.
    public void setId(String id) {
        this.tableId = id;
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

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
    }

    // Hidden from XML and JSON to stop serialization from going from timetable to schedule and
    // back to timetable.
    @XmlTransient
    @JsonIgnore
    public Collection<ExamSchedule> getExamScheduleCollection() {
        return examScheduleCollection;
    }

    public void setExamScheduleCollection(Collection<ExamSchedule> examScheduleCollection) {
        this.examScheduleCollection = examScheduleCollection;
    }

    // Example: a null tableId gives 0; otherwise the result is String.hashCode of the id, which
    // matches equals below.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (tableId != null ? tableId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ExamTimetable)) {
            return false;
        }
        ExamTimetable other = (ExamTimetable) object;
        // Null ids are equal to each other and unequal to any set id. Set ids compare by
        // String.equals, so case matters.
        if ((this.tableId == null && other.tableId != null) || (this.tableId != null && !this.tableId.equals(other.tableId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.elranix.sog.exam.ExamTimetable[ tableId=" + tableId + " ]";
    }
    
    public String getLastChangedBy() {
        return lastChangedBy;
    }
    
    public void setLastChangedBy(String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }
    
    public Boolean getIsDeleted() {
        return isDeleted;
    }
    
    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
    
    public Date getLastChangedOn() {
        return lastChangedOn;
    }
    
    public void setLastChangedOn(Date lastChangedOn) {
        this.lastChangedOn = lastChangedOn;
    }
}
