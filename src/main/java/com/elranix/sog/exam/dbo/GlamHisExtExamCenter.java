/*
 * Records one history entry for an exam center as a row in glam_his_ext_exam_center. The static
 * factories added, updated and deleted each call fromExamCenter with a fixed action label.
 * fromExamCenter copies the center's current point id, address, phone, abbreviation, timezone and
 * last editor into a new, unsaved instance, together with a point history id supplied by the
 * caller. The database generates hisId on insert, so entries only gain distinct identities once
 * they are persisted. Schedule history entries hang off each entry through a cascading one-to-many
 * collection.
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

/**
 * Entity class for glam_his_ext_exam_center
 * 
 */
@Entity
@Table(name = "glam_his_ext_exam_center")
@NamedQueries({
        @NamedQuery(name = "GlamHisExtExamCenter.findAll",
                query =
                        "SELECT g FROM GlamHisExtExamCenter g")})
public class GlamHisExtExamCenter implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY generation leaves this null until the row is inserted and the database returns the
    // value; the factories never set it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "his_id")
    private Long hisId;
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
    @Column(name = "last_changed_by")
    private String lastChangedBy;
    // JPA leaves this column out of every INSERT and UPDATE, and fromExamCenter does not copy it,
    // so the stored value comes only from the database side.
    @Column(name = "last_changed_on", updatable = false, insertable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastChangedOn;
    // The factories store "ADDED", "UPDATED" or "DELETED" here; fromExamCenter itself accepts any
    // string.
    @Column(name = "his_action")
    private String hisAction;
    // Owned by the hisExamCenter field of GlamHisExtExamSchedule, which holds the link. With
    // cascade ALL, persisting, merging or removing this entry does the same to every schedule
    // history entry in the collection. The factories leave the collection null.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "hisExamCenter")
    private Collection<GlamHisExtExamSchedule> hisExamSchedules;
    // Copied from the hisIdPoint argument as given, including null.
    @Column(name = "point_his_id")
    private Long pointHisId;

    public GlamHisExtExamCenter() {
    }

    public GlamHisExtExamCenter(Long hisId) {
        this.hisId = hisId;
    }

    public GlamHisExtExamCenter(Long hisId,
            String pointId) {
        this.hisId = hisId;
        this.pointId = pointId;
    }

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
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

    public String getCenterTimezone() {
        return centerTimezone;
    }

    public void setCenterTimezone(String centerTimezone) {
        this.centerTimezone = centerTimezone;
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

    public void setHisExamSchedules(Collection<GlamHisExtExamSchedule>
            hisExamSchedules) {
        this.hisExamSchedules = hisExamSchedules;
    }

    public Long getPointHisId() {
        return pointHisId;
    }

    public void setPointHisId(Long pointHisId) {
        this.pointHisId = pointHisId;
    }

    public static GlamHisExtExamCenter
            added(ExamCenter center, Long hisIdPoint) {
        // Each of the three factories differs only in the action label it passes to
        // fromExamCenter.
        return fromExamCenter(center, hisIdPoint, "ADDED");
    }

    public static GlamHisExtExamCenter
            updated(ExamCenter center, Long hisIdPoint) {
        return fromExamCenter(center, hisIdPoint, "UPDATED");
    }

    public static GlamHisExtExamCenter
            deleted(ExamCenter center, Long hisIdPoint) {
        return fromExamCenter(center, hisIdPoint, "DELETED");
    }

    // Precondition: center must be non-null, because its getters are called straight away. The
    // result is a new, unmanaged entity, and persisting it yields the generated hisId. For
    // example, updated(center, 12L) gives hisAction "UPDATED", pointHisId 12 and the center's
    // current field values.
    public static GlamHisExtExamCenter
            fromExamCenter(ExamCenter center, Long hisIdPoint,
                    String hisAction) {
        GlamHisExtExamCenter his = new GlamHisExtExamCenter();
        his.setHisAction(hisAction);
        his.setLastChangedBy(center.getLastChangedBy());
        his.setCenterAbbreviation(center.getCenterAbbreviation());
        his.setCenterAddress(center.getCenterAddress());
        his.setCenterTel(center.getCenterTel());
        his.setCenterTimezone(center.getCenterTimezone());
        his.setPointId(center.getPointId());
        his.setPointHisId(hisIdPoint);
        return his;
    }

    @Override
    public int hashCode() {
        // Long hashing folds the high and low 32 bits together, so a hisId of 42 hashes to 42; a
        // null hisId hashes to 0.
        int hash = 0;
        hash += (hisId != null ? hisId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GlamHisExtExamCenter)) {
            return false;
        }
        GlamHisExtExamCenter other = (GlamHisExtExamCenter) object;
        // Two entries whose hisId are both null compare equal, so unsaved entries only become
        // distinct once the database assigns their ids.
        if ((this.hisId == null && other.hisId != null) ||
                (this.hisId != null && !this.hisId.equals(other.hisId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.elranix.sog.exam.dbo.GlamHisExtExamCenter[ hisId=" +
                hisId + " ]";
    }

}
