/*
 * Maps one row of the schedule history table. Each row is a snapshot of an ExamSchedule plus a
 * hisAction label of ADDED, UPDATED or DELETED. All three factories go through fromExamSchedule.
 * It copies the schedule fields and takes the exam center and timetable history ids as plain Long
 * values, because those are the columns that get written. The matching entity references are
 * read-only views of the same columns. Child access point and object holder history rows point
 * back through their own examScheduleHisId, so this row must be inserted first to get its
 * generated hisId. Identity, hashCode and equals rest only on hisId.
 */
package com.elranix.sog.exam.dbo;

import com.elranix.sog.exam.CenterSubject;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * history-Entity-Class
 * <p>
 * Attribute <code>examSchedId</code> points to its
 * <code>ExamSchedule</code> object.
 * </p>
 * <p>
 * Attribute <code>examCenterHisId</code> and <code>hisExamCenter</code> are
 * redundant mappings for attribute <code>hisId</code> of
 * <code>GlamHisExtExamCenter</code> object.
 * </p>
 * 
 */
@Entity
@Table(name = "glam_his_ext_exam_schedule")
@NamedQueries({ @NamedQuery(name = "GlamHisExtExamSchedule.findAll", query = "SELECT g FROM GlamHisExtExamSchedule g") })
public class GlamHisExtExamSchedule implements Serializable {
	private static final long serialVersionUID = 1L;
	// Filled by the database on insert (IDENTITY), so it stays null on a new object until the
	// persist is flushed; child history rows need this value as their parent id.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "his_id")
	private Long hisId;
	// A plain int copy of the live schedule's id, not a mapped relation; being a primitive, it
	// reads 0 when never set.
	@Basic(optional = false)
	@Column(name = "exam_sched_id")
	private int examSchedId;
	@Column(name = "sched_comment")
	private String schedComment;
	@Column(name = "objholder_id")
	private String objholderId;
	// Stored as the enum constant's name, so renaming a constant in eExamScheduleState leaves
	// older rows with a name JPA can no longer map back.
	@Enumerated(EnumType.STRING)
	@Column(name = "sched_status")
	private CenterSubject.eExamScheduleState schedStatus;
	@Column(name = "last_changed_by")
	private String lastChangedBy;
	// Data are treated (updated) directly by Mysql
	@Column(name = "last_changed_on", updatable = false, insertable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastChangedOn;
	// Holds ADDED, UPDATED or DELETED when built by the factories below, but fromExamSchedule
	// accepts any string.
	@Column(name = "his_action")
	private String hisAction;

	// Read-only view of timetable_his_id: with insertable and updatable false, JPA writes that
	// column only from timetableHisId, so setting hisTimeTable alone never changes the stored
	// link.
	@JoinColumn(name = "timetable_his_id", referencedColumnName = "his_id", insertable = false, updatable = false)
	@ManyToOne(optional = false)
	private GlamHisExtExamTimetable hisTimeTable;
	@Column(name = "timetable_his_id")
	private Long timetableHisId;

	// Same pattern as the timetable pair: examCenterHisId is what gets written, and hisExamCenter
	// is only loaded from it.
	@JoinColumn(name = "exam_center_his_id", referencedColumnName = "his_id", insertable = false, updatable = false)
	@ManyToOne(optional = false)
	private GlamHisExtExamCenter hisExamCenter;
	@Column(name = "exam_center_his_id")
	private Long examCenterHisId;

	// Cascade ALL passes persist, merge and remove of this row on to the child rows held in the
	// collection; the children's back reference is read-only, so their examScheduleHisId must hold
	// this row's hisId for the link to be stored.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "hisExamSchedule")
	private Collection<GlamHisExtExamScheduleOh> hisExamScheduleOhs;
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "hisExamSchedule")
	private Collection<GlamHisExtExamScheduleAp> hisExamScheduleAps;

	public GlamHisExtExamSchedule() {
	}

	public GlamHisExtExamSchedule(Long hisId) {
		this.hisId = hisId;
	}

	public GlamHisExtExamSchedule(Long hisId, int examSchedId) {
		this.hisId = hisId;
		this.examSchedId = examSchedId;
	}

	public Long getHisId() {
		return hisId;
	}

	public void setHisId(Long hisId) {
		this.hisId = hisId;
	}

	public int getExamSchedId() {
		return examSchedId;
	}

	public void setExamSchedId(int examSchedId) {
		this.examSchedId = examSchedId;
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

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedBy(String lastChangedBy) {
		this.lastChangedBy = lastChangedBy;
	}

	public Date getLastChangedOn() {
		return lastChangedOn;
	}

	// Changes only the in-memory value; the column is left out of every insert and update, so this
	// value is never written.
	public void setLastChangedOn(Date lastChangedOn) {
		this.lastChangedOn = lastChangedOn;
	}

	public String getHisAction() {
		return hisAction;
	}

	public void setHisAction(String hisAction) {
		this.hisAction = hisAction;
	}

	public GlamHisExtExamTimetable getHisTimeTable() {
		return hisTimeTable;
	}

	public void setHisTimeTable(GlamHisExtExamTimetable hisTimeTable) {
		this.hisTimeTable = hisTimeTable;
	}

	public Long getTimetableHisId() {
		return timetableHisId;
	}

	public void setTimetableHisId(Long timetableHisId) {
		this.timetableHisId = timetableHisId;
	}

	public GlamHisExtExamCenter getHisExamCenter() {
		return hisExamCenter;
	}

	public void setHisExamCenter(GlamHisExtExamCenter hisExamCenter) {
		this.hisExamCenter = hisExamCenter;
	}

	public Collection<GlamHisExtExamScheduleOh> getHisExamScheduleOhs() {
		return hisExamScheduleOhs;
	}

	public void setHisExamScheduleOhs(Collection<GlamHisExtExamScheduleOh> hisExamScheduleOhs) {
		this.hisExamScheduleOhs = hisExamScheduleOhs;
	}

	public Collection<GlamHisExtExamScheduleAp> getHisExamScheduleAps() {
		return hisExamScheduleAps;
	}

	public void setHisExamScheduleAps(Collection<GlamHisExtExamScheduleAp> hisExamScheduleAps) {
		this.hisExamScheduleAps = hisExamScheduleAps;
	}

	public Long getExamCenterHisId() {
		return examCenterHisId;
	}

	public void setExamCenterHisId(Long examCenterHisId) {
		this.examCenterHisId = examCenterHisId;
	}

	// One factory per history action; each returns a new unsaved row that carries the matching
	// action label.
	public static GlamHisExtExamSchedule added(ExamSchedule schedule, Long hisIdExamCenter, Long hisIdTimetable) {
		return fromExamSchedule(schedule, hisIdExamCenter, hisIdTimetable, "ADDED");
	}

	public static GlamHisExtExamSchedule updated(ExamSchedule schedule, Long hisIdExamCenter, Long hisIdTimetable) {
		return fromExamSchedule(schedule, hisIdExamCenter, hisIdTimetable, "UPDATED");
	}

	public static GlamHisExtExamSchedule deleted(ExamSchedule schedule, Long hisIdExamCenter, Long hisIdTimetable) {
		return fromExamSchedule(schedule, hisIdExamCenter, hisIdTimetable, "DELETED");
	}

	// This builds an unsaved history row. hisId and lastChangedOn stay null, and both history ids
	// are stored as given. A null schedule throws a NullPointerException.
	public static GlamHisExtExamSchedule fromExamSchedule(ExamSchedule schedule, Long hisIdExamCenter,
			Long hisIdTimetable, String hisAction) {
		GlamHisExtExamSchedule his = new GlamHisExtExamSchedule();
		his.setExamSchedId(schedule.getExamSchedId());
		his.setExamCenterHisId(hisIdExamCenter);
		his.setTimetableHisId(hisIdTimetable);
		his.setSchedComment(schedule.getSchedComment());
		his.setObjholderId(schedule.getObjholderId());
		his.setSchedStatus(schedule.getSchedStatus());
		his.setHisAction(hisAction);
		his.setLastChangedBy(schedule.getLastChangedBy());
		return his;
	}

	@Override
	public int hashCode() {
		// An unsaved row hashes to 0 and a saved one to its id's hash, e.g. hisId 42 gives 42, so
		// a row's hash changes once persist assigns hisId.
		int hash = 0;
		hash += (hisId != null ? hisId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof GlamHisExtExamSchedule)) {
			return false;
		}
		GlamHisExtExamSchedule other = (GlamHisExtExamSchedule) object;
		// Two rows whose hisId is null are equal; otherwise the ids must match, e.g. 7 and 7 are
		// equal, while 7 and null are not.
		if ((this.hisId == null && other.hisId != null) || (this.hisId != null && !this.hisId.equals(other.hisId))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.elranix.sog.exam.dbo.GlamHisExtExamSchedule[ hisId=" + hisId + " ]";
	}

}
