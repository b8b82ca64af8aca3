/*
 * Maps one row of glam_ext_exam_center as a JPA entity keyed by the string point id, and the same
 * class is bound for XML and JSON output. The point_id column serves as both the primary key and
 * the join to a GlamPoint. The GlamPoint join is read-only, so the stored key comes only from
 * pointId. Each center is the parent side of many ExamSchedule rows through their examCenter
 * field, and every persistence operation cascades to them. Equality and hashing rest on pointId
 * alone, so a center's identity follows its key.
 */
package com.elranix.sog.exam.dbo;

import com.elranix.glam.dbo.GlamPoint;
import com.elranix.krest.manager.dbo.IPrimaryKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

@Entity
@Table(name = "glam_ext_exam_center")
@XmlRootElement
@NamedQueries({
    // Each query binds a named parameter that must match the name in its string; findByPointId
    // filters on the primary key, so it returns at most one row.
    @NamedQuery(name = "ExamCenter.findAll", query = "SELECT e FROM ExamCenter e"),
    @NamedQuery(name = "ExamCenter.findByPointId", query = "SELECT e FROM ExamCenter e WHERE e.pointId = :pointId"),
    @NamedQuery(name = "ExamCenter.findByCenterAddress", query = "SELECT e FROM ExamCenter e WHERE e.centerAddress = :centerAddress"),
    @NamedQuery(name = "ExamCenter.findByCenterTel", query = "SELECT e FROM ExamCenter e WHERE e.centerTel = :centerTel")})
public class ExamCenter implements Serializable, IPrimaryKey {

    // Unlike ExamTimetable's timestamp, this one is insertable and updatable, so whatever the
    // caller sets is written on the next flush.
    @Column(name = "last_changed_on")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "point_id")
    private String pointId;
    @Column(name = "center_address")
    private String centerAddress;
    @Column(name = "center_tel")
    private String centerTel;
    @Column(name = "center_abbreviation")
    private String centerAbbreviation;
    @Column(name = "center_timezone")
    private String centerTimezone;
    
    // Inverse side: ExamSchedule's examCenter field holds the link, so adding a schedule here does
    // not set its center_point_id. CascadeType.ALL carries persist, merge and remove from a center
    // to every schedule in this collection.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "examCenter")
    private Collection<ExamSchedule> examScheduleCollection;
    // Shares point_id with the key but is neither inserted nor updated, so setGlamPoint never
    // changes the stored point id; optional = true lets a center load with no matching point.
    @JoinColumn(name = "point_id", referencedColumnName = "point_id", insertable = false, updatable = false)
    @OneToOne(optional = true)
    private GlamPoint glamPoint;
    
    @Column(name = "last_changed_by")
    private String lastChangedBy;
    @Column(name = "is_deleted")
    private Boolean isDeleted;
    
    @Column(name = "his_id")
    private Long hisId;
    
    public ExamCenter() {
    }

    public ExamCenter(String pointId) {
        this.pointId = pointId;
    }

    // Writes the same field as setPointId; changing it on a managed entity changes its hashCode
    // and what it equals.
    public void setId(String id) {
        this.pointId = id;
    }
    
    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getCenterAddress() {
        return centerAddress;
    }

    public void setCenterAddress(String centerAddress) {
        this.centerAddress = centerAddress;
    }

    public String getCenterTel() {
        return centerTel;
    }

    public void setCenterTel(String centerTel) {
        this.centerTel = centerTel;
    }
    public String getCenterAbbreviation() {
        return centerAbbreviation;
    }

    public void setCenterAbbreviation(String centerAbbreviation) {
        this.centerAbbreviation = centerAbbreviation;
    }
    
    public GlamPoint getGlamPoint() {
        return glamPoint;
    }
    
    public void setGlamPoint(GlamPoint glamPoint) {
        this.glamPoint = glamPoint;
    }
    
    public String getCenterTimezone() {
        return centerTimezone;
    }

    public void setCenterTimezone(String centerTimezone) {
        this.centerTimezone = centerTimezone;
    }

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
    }
    
    // Left out of XML and JSON so that serializing a center does not walk into its schedules,
    // which expose their center again through getExamCenter.
    @XmlTransient
    @JsonIgnore
    public Collection<ExamSchedule> getExamScheduleCollection() {
        return examScheduleCollection;
    }

    public void setExamScheduleCollection(Collection<ExamSchedule> examScheduleCollection) {
        this.examScheduleCollection = examScheduleCollection;
    }

    // Example: a null pointId gives 0; otherwise the result is the String's own hash, so centers
    // with equal ids land in the same bucket.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (pointId != null ? pointId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ExamCenter)) {
            return false;
        }
        ExamCenter other = (ExamCenter) object;
        // The first clause rejects a null id against a set one, and the second compares set ids
        // with String.equals. Two centers that both have null ids therefore fall through to true.
        if ((this.pointId == null && other.pointId != null) || (this.pointId != null && !this.pointId.equals(other.pointId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.elranix.sog.exam.ExamCenter[ pointId=" + pointId + " ]";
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
