/*
 * Maps one access point history row that belongs to a schedule history row, recording an access
 * point id and an action label. There are two factory families. The ones taking
 * GlamExtExamScheduleLockOnly copy only the access point id. The one taking
 * GlamExtExamScheduleLock also copies the bag collected and delivered flags, users and times.
 * Every factory takes the parent's hisId as a Long, which is the column actually written; the
 * hisExamSchedule reference over the same column is read-only. The parent GlamHisExtExamSchedule
 * cascades its operations to the rows in its collection.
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
@Table(name = "glam_his_ext_exam_schedule_ap")
@NamedQueries({ @NamedQuery(name = "GlamHisExtExamScheduleAp.findAll", query = "SELECT g FROM GlamHisExtExamScheduleAp g") })
public class GlamHisExtExamScheduleAp implements Serializable {
	private static final long serialVersionUID = 1L;
	// Generated by the database on insert, so it is null on every object the factories return.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "his_id")
	private Long hisId;
	// Non-null by mapping; holds the parent schedule history row's hisId, which exists only after
	// that parent has been inserted.
	@Basic(optional = false)
	@Column(name = "exam_schedule_his_id")
	private Long examScheduleHisId;
	@Basic(optional = false)
	@Column(name = "access_point_id")
	private String accessPointId;
	// Data are treated (updated) directly by Mysql
	@Column(name = "last_changed_on", updatable = false, insertable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastChangedOn;
	@Column(name = "last_changed_by")
	private String lastChangedBy;
	@Column(name = "his_action")
	private String hisAction;
	// Read-only side of exam_schedule_his_id: setting hisExamSchedule does not change the stored
	// parent, only examScheduleHisId does.
	@JoinColumn(name = "exam_schedule_his_id", referencedColumnName = "his_id", insertable = false, updatable = false)
	@ManyToOne(optional = true)
	private GlamHisExtExamSchedule hisExamSchedule;
	// The bag fields are Boolean and Date wrappers, so a row can store null, which is what the
	// LockOnly factories leave in all six of them.
	@Column(name = "bag_collected")
	private Boolean bagCollected;
	@Column(name = "bag_collected_by")
	private String bagCollectedBy;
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

	public GlamHisExtExamScheduleAp() {
	}

	// Unlike GlamHisExtExamSchedule(Long), this one-argument constructor sets the parent id, not
	// hisId.
	public GlamHisExtExamScheduleAp(Long examScheduleHisId) {
		this.examScheduleHisId = examScheduleHisId;
	}

	public GlamHisExtExamScheduleAp(Long examScheduleHisId, String accessPointId) {
		this.examScheduleHisId = examScheduleHisId;
		this.accessPointId = accessPointId;
	}

	public Long getExamScheduleHisId() {
		return examScheduleHisId;
	}

	public void setExamScheduleHisId(Long examScheduleHisId) {
		this.examScheduleHisId = examScheduleHisId;
	}

	public String getAccessPointId() {
		return accessPointId;
	}

	public void setAccessPointId(String accessPointId) {
		this.accessPointId = accessPointId;
	}

	public Date getLastChangedOn() {
		return lastChangedOn;
	}

	// Only changes the in-memory value; the column is excluded from inserts and updates.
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

	public Long getHisId() {
		return hisId;
	}

	public void setHisId(Long hisId) {
		this.hisId = hisId;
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

	// LockOnly factories: the returned row has access point id, parent id, user and action set,
	// and its bag fields stay null.
	public static GlamHisExtExamScheduleAp added(GlamExtExamScheduleLockOnly ap, Long hisIdExamSchedule, String lastChangedById) {
		return fromExamScheduleAp(ap, hisIdExamSchedule, lastChangedById, "ADDED");
	}

	public static GlamHisExtExamScheduleAp updated(GlamExtExamScheduleLockOnly ap, Long hisIdExamSchedule, String lastChangedById) {
		return fromExamScheduleAp(ap, hisIdExamSchedule, lastChangedById, "UPDATED");
	}

	public static GlamHisExtExamScheduleAp deleted(GlamExtExamScheduleLockOnly ap, Long hisIdExamSchedule, String lastChangedById) {
		return fromExamScheduleAp(ap, hisIdExamSchedule, lastChangedById, "DELETED");
	}

	// Reads the access point id through ap.getExamSchedLockId(), so a null ap or a null lock id
	// throws a NullPointerException; hisId and lastChangedOn stay null on the returned object.
	public static GlamHisExtExamScheduleAp fromExamScheduleAp(GlamExtExamScheduleLockOnly ap, Long hisIdExamSchedule,
			String lastChangedById, String hisAction) {
		GlamHisExtExamScheduleAp his = new GlamHisExtExamScheduleAp();
		his.setAccessPointId(ap.getExamSchedLockId().accessPointId);
		his.setExamScheduleHisId(hisIdExamSchedule);
		his.setLastChangedBy(lastChangedById);
		his.setHisAction(hisAction);
		return his;
	}

	// Only an UPDATED factory exists for the full lock type; Java picks between the two updated
	// overloads by the static type of ap.
	public static GlamHisExtExamScheduleAp updated(GlamExtExamScheduleLock ap, Long hisIdExamSchedule,
			String lastChangedById) {
		return fromExamScheduleAp(ap, hisIdExamSchedule, lastChangedById, "UPDATED");
	}

	// Sets the same four fields as the LockOnly version, then copies the six bag values as they
	// are, so nulls on the lock stay null here.
	public static GlamHisExtExamScheduleAp fromExamScheduleAp(GlamExtExamScheduleLock ap, Long hisIdExamSchedule,
			String lastChangedById, String hisAction) {
		GlamHisExtExamScheduleAp his = new GlamHisExtExamScheduleAp();
		his.setAccessPointId(ap.getExamSchedLockId().accessPointId);
		his.setExamScheduleHisId(hisIdExamSchedule);
		his.setLastChangedBy(lastChangedById);
		his.setHisAction(hisAction);
		his.setBagCollected(ap.getBagCollected());
		his.setBagCollectedBy(ap.getBagCollectedBy());
		his.setBagCollectedOn(ap.getBagCollectedOn());
		his.setBagDelivered(ap.getBagDelivered());
		his.setBagDeliveredBy(ap.getBagDeliveredBy());
		his.setBagDeliveredOn(ap.getBagDeliveredOn());
		return his;

	}

	@Override
	public int hashCode() {
		// 0 while unsaved, otherwise the hash of hisId, so the value changes when the row is first
		// saved.
		int hash = 0;
		hash += (hisId != null ? hisId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof GlamHisExtExamScheduleAp)) {
			return false;
		}
		GlamHisExtExamScheduleAp other = (GlamHisExtExamScheduleAp) object;
		// Two instances whose hisId is null compare equal. Once saved, equality follows the
		// database id.
		if ((this.hisId == null && other.hisId != null) || (this.hisId != null && !this.hisId.equals(other.hisId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Prints the parent's examScheduleHisId rather than this row's hisId, so all rows under
		// one schedule history row print the same text.
		return "com.elranix.sog.exam.dbo.GlamHisExtExamScheduleAp[ examScheduleHisId=" + examScheduleHisId + " ]";
	}

}
