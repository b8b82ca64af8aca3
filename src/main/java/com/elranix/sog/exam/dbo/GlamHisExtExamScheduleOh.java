/*
 * Maps one object holder history row under a schedule history row, keeping the object holder id
 * and an action label. The added, updated and deleted factories all call fromExamScheduleOh. It
 * takes plain values rather than an entity: the object holder id, the parent's hisId and the user
 * id. The parent link is written through examScheduleHisId, while hisExamSchedule reads the same
 * column and is never written. Equality and hashing follow hisId, which the database fills on
 * insert.
 */
package com.elranix.sog.exam.dbo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * history-Entity-Class
 * <p>
 * Attribute <code>examScheduleHisId</code> and <code>hisExamSchedule</code> are
 * redundant mappings for attribute <code>hisId</code> of
 * <code>GlamHisExtExamSchedule</code>-object.
 * </p>
 * 
 */
@Entity
@Table(name = "glam_his_ext_exam_schedule_oh")
@NamedQueries({ @NamedQuery(name = "GlamHisExtExamScheduleOh.findAll", query = "SELECT g FROM GlamHisExtExamScheduleOh g") })
public class GlamHisExtExamScheduleOh implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "his_id")
	private Long hisId;
	// Non-null by mapping, so the parent's hisId must be known, meaning the parent has been
	// inserted, before this row is built.
	@Basic(optional = false)
	@Column(name = "exam_schedule_his_id")
	private Long examScheduleHisId;
	// Non-null by mapping, though the factories pass ohId through without checking it.
	@Basic(optional = false)
	@Column(name = "objholder_id")
	private String objholderId;
	// Data are treated (updated) directly by Mysql
	@Column(name = "last_changed_on", updatable = false, insertable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastChangedOn;
	@Column(name = "last_changed_by")
	private String lastChangedBy;
	@Column(name = "his_action")
	private String hisAction;
	// Read-only: only examScheduleHisId decides which parent row is stored.
	@JoinColumn(name = "exam_schedule_his_id", referencedColumnName = "his_id", insertable = false, updatable = false)
	@ManyToOne(optional = true)
	private GlamHisExtExamSchedule hisExamSchedule;

	public GlamHisExtExamScheduleOh() {
	}

	// Sets the parent id, not this row's hisId, unlike the one-argument constructor of
	// GlamHisExtExamSchedule.
	public GlamHisExtExamScheduleOh(Long examScheduleHisId) {
		this.examScheduleHisId = examScheduleHisId;
	}

	public GlamHisExtExamScheduleOh(Long examScheduleHisId, String objholderId) {
		this.examScheduleHisId = examScheduleHisId;
		this.objholderId = objholderId;
	}

	public Long getExamScheduleHisId() {
		return examScheduleHisId;
	}

	public void setExamScheduleHisId(Long examScheduleHisId) {
		this.examScheduleHisId = examScheduleHisId;
	}

	public Long getHisId() {
		return hisId;
	}

	public void setHisId(Long hisId) {
		this.hisId = hisId;
	}

	public String getObjholderId() {
		return objholderId;
	}

	public void setObjholderId(String objholderId) {
		this.objholderId = objholderId;
	}

	public Date getLastChangedOn() {
		return lastChangedOn;
	}

	// Only changes the in-memory value; JPA never writes this column.
	public void setLastChangedOn(Date lastChangedOn) {
		this.lastChangedOn = lastChangedOn;
	}

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedBy(String lastChangedBy) {
		this.lastChangedBy = lastChangedBy;
	}

	public String getHisAction() {
		return hisAction;
	}

	public void setHisAction(String hisAction) {
		this.hisAction = hisAction;
	}

	public GlamHisExtExamSchedule getHisExamSchedule() {
		return hisExamSchedule;
	}

	public void setHisExamSchedule(GlamHisExtExamSchedule hisExamSchedule) {
		this.hisExamSchedule = hisExamSchedule;
	}

	public static GlamHisExtExamScheduleOh added(String ohId, Long hisIdExamSchedule, String lastChangedById) {
		return fromExamScheduleOh(ohId, hisIdExamSchedule, lastChangedById, "ADDED");
	}

	public static GlamHisExtExamScheduleOh updated(String ohId, Long hisIdExamSchedule, String lastChangedById) {
		return fromExamScheduleOh(ohId, hisIdExamSchedule, lastChangedById, "UPDATED");
	}

	public static GlamHisExtExamScheduleOh deleted(String ohId, Long hisIdExamSchedule, String lastChangedById) {
		return fromExamScheduleOh(ohId, hisIdExamSchedule, lastChangedById, "DELETED");
	}

	// Parameter order is object holder id, parent hisId, then user id, and the two strings are
	// easy to swap; e.g. added("OH1", 5L, "u7") stores objholderId OH1, examScheduleHisId 5 and
	// lastChangedBy u7.
	public static GlamHisExtExamScheduleOh fromExamScheduleOh(String ohId, Long hisIdExamSchedule, String lastChangedById,
			String hisAction) {
		GlamHisExtExamScheduleOh his = new GlamHisExtExamScheduleOh();
		his.setObjholderId(ohId);
		his.setLastChangedBy(lastChangedById);
		his.setExamScheduleHisId(hisIdExamSchedule);
		his.setHisAction(hisAction);
		return his;
	}

	@Override
	public int hashCode() {
		// 0 for an unsaved row and the hash of hisId once saved, e.g. hisId 9 gives 9.
		int hash = 0;
		hash += (hisId != null ? hisId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof GlamHisExtExamScheduleOh)) {
			return false;
		}
		GlamHisExtExamScheduleOh other = (GlamHisExtExamScheduleOh) object;
		// Two instances whose hisId is null compare equal. Once saved, equality follows the
		// database id.
		if ((this.hisId == null && other.hisId != null) || (this.hisId != null && !this.hisId.equals(other.hisId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Shows the parent's examScheduleHisId, not this row's hisId.
		return "com.elranix.sog.exam.dbo.GlamHisExtExamScheduleOh[ examScheduleHisId=" + examScheduleHisId + " ]";
	}

}
