/*
 * Checks the history entities and their static factories, each of which copies a source entity
 * into a new history row and records an action name. The first test persists history for unsaved
 * sources and reads the action names back. The second chains history rows: center and timetable
 * history commit before schedule history, and that before its objholder and access point rows,
 * since each later row records the history id of the earlier one. The third calls factories
 * without a database and checks every copied field.
 */
package com.elranix.sog.exam.dbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elranix.sog.exam.CenterSubject.eExamScheduleState;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class HistoryTest extends DbTestBase {

    @Test
    public void storesCenterAndTimetableHistory() {
        // The center and timetable are never persisted; their history rows need only the copied
        // values.
        ExamCenter center = new ExamCenter("C1");
        center.setCenterAddress("Main St 1");
        ExamTimetable timetable = new ExamTimetable("T1");
        timetable.setTableSubject("Mathematics");
        inTx(em -> {
            // 7L is stored as the point history id on each of the three center rows.
            em.persist(GlamHisExtExamCenter.added(center, 7L));
            em.persist(GlamHisExtExamCenter.updated(center, 7L));
            em.persist(GlamHisExtExamCenter.deleted(center, 7L));
            em.persist(GlamHisExtExamTimetable.added(timetable));
            em.persist(GlamHisExtExamTimetable.updated(timetable));
            em.persist(GlamHisExtExamTimetable.deleted(timetable));
            em.persist(GlamHisExtExamTimetable.generated(timetable));
            em.persist(GlamHisExtExamTimetable.cleared(timetable));
        });

        // A TreeMap keyed by action sorts the keys, so keySet prints in alphabetical order; a
        // repeated action would overwrite its entry and drop a key.
        Map<String, Long> centerActions = new TreeMap<>();
        for (GlamHisExtExamCenter row : named("GlamHisExtExamCenter.findAll", GlamHisExtExamCenter.class)) {
            centerActions.put(row.getHisAction(), row.getHisId());
            assertEquals("Main St 1", row.getCenterAddress());
            assertEquals(Long.valueOf(7), row.getPointHisId());
            assertNotNull(row.getLastChangedOn());
        }
        assertEquals("[ADDED, DELETED, UPDATED]", centerActions.keySet().toString());
        // Three distinct history ids show each persisted row got its own id.
        assertEquals(3, centerActions.values().stream().distinct().count());
        Map<String, Long> timetableActions = new TreeMap<>();
        for (GlamHisExtExamTimetable row : named("GlamHisExtExamTimetable.findAll", GlamHisExtExamTimetable.class)) {
            timetableActions.put(row.getHisAction(), row.getHisId());
            assertEquals("Mathematics", row.getTableSubject());
            assertNotNull(row.getLastChangedOn());
        }
        // Five timetable actions, two more than a center has: GENERATED and CLEARED.
        assertEquals("[ADDED, CLEARED, DELETED, GENERATED, UPDATED]", timetableActions.keySet().toString());
        assertEquals(5, timetableActions.values().stream().distinct().count());
    }

    @Test
    public void storesScheduleHistoryWithItsObjholderAndAccessPointRows() {
        storeCentersAndTimetables("1");
        Integer id = storeSchedule("C1", "T1", "morning", "U1");
        // The schedule is loaded from the database so its center and timetable associations are
        // populated for the history factories.
        ExamSchedule schedule = reload().find(ExamSchedule.class, id);
        GlamHisExtExamCenter centerHis = GlamHisExtExamCenter.added(schedule.getExamCenter(), null);
        GlamHisExtExamTimetable timetableHis = GlamHisExtExamTimetable.added(schedule.getExamTimetable());
        inTx(em -> {
            em.persist(centerHis);
            em.persist(timetableHis);
        });
        // The center and timetable history ids are read after their transaction committed, and the
        // schedule history commits before its id is read for the child rows.
        GlamHisExtExamSchedule scheduleHis =
                GlamHisExtExamSchedule.added(schedule, centerHis.getHisId(), timetableHis.getHisId());
        inTx(em -> em.persist(scheduleHis));
        Long hisId = scheduleHis.getHisId();
        // The lock is never persisted; only its key and bag field are copied into history.
        GlamExtExamScheduleLock lock = new GlamExtExamScheduleLock(new GlamExtExamScheduleLockPK(id, "A1"));
        lock.setBagCollected(true);
        inTx(em -> {
            em.persist(GlamHisExtExamScheduleOh.added("U1", hisId, "admin"));
            // The DELETED row names U2, for which no schedule objholder row was ever stored.
            em.persist(GlamHisExtExamScheduleOh.deleted("U2", hisId, "admin"));
            // A lock-only view carries no bag fields, so its ADDED row reads back a null bag flag,
            // while the full lock's UPDATED row reads back true.
            em.persist(GlamHisExtExamScheduleAp.added(
                    new GlamExtExamScheduleLockOnly(new GlamExtExamScheduleLockPK(id, "A1")), hisId, "admin"));
            em.persist(GlamHisExtExamScheduleAp.updated(lock, hisId, "admin"));
        });

        GlamHisExtExamSchedule loaded = reload().find(GlamHisExtExamSchedule.class, hisId);
        assertEquals(id.intValue(), loaded.getExamSchedId());
        assertEquals("morning", loaded.getSchedComment());
        assertEquals("U1", loaded.getObjholderId());
        assertEquals(eExamScheduleState.ACTIVE, loaded.getSchedStatus());
        assertEquals("ADDED", loaded.getHisAction());
        assertNotNull(loaded.getLastChangedOn());
        // The history's center and timetable associations resolve to the history rows built from
        // C1 and T1.
        assertEquals("C1", loaded.getHisExamCenter().getPointId());
        assertEquals("T1", loaded.getHisTimeTable().getTableId());
        // Keyed by action in a TreeMap, the two objholder rows print in a fixed order as
        // {ADDED=U1, DELETED=U2}.
        Map<String, String> ohIds = new TreeMap<>();
        for (GlamHisExtExamScheduleOh oh : loaded.getHisExamScheduleOhs()) {
            ohIds.put(oh.getHisAction(), oh.getObjholderId());
            assertEquals("admin", oh.getLastChangedBy());
        }
        assertEquals("{ADDED=U1, DELETED=U2}", ohIds.toString());
        Map<String, Boolean> apBags = new TreeMap<>();
        for (GlamHisExtExamScheduleAp ap : loaded.getHisExamScheduleAps()) {
            assertEquals("A1", ap.getAccessPointId());
            apBags.put(ap.getHisAction(), ap.getBagCollected());
        }
        assertEquals("{ADDED=null, UPDATED=true}", apBags.toString());
        // Rows under one schedule history entry stay distinct in a set.
        assertEquals(2, new HashSet<>(loaded.getHisExamScheduleOhs()).size());
        assertEquals(2, new HashSet<>(loaded.getHisExamScheduleAps()).size());
    }

    // What each factory copies; only the full lock's overload carries the bag fields.
    @Test
    public void factoriesCopyTheirSourceAndRecordTheirAction() {
        ExamCenter center = new ExamCenter("C1");
        center.setCenterAddress("Main St 1");
        center.setCenterTel("555-1");
        center.setCenterAbbreviation("MS");
        center.setCenterTimezone("UTC");
        center.setLastChangedBy("admin");
        GlamHisExtExamCenter centerHis = GlamHisExtExamCenter.deleted(center, 7L);
        // List.of rejects null elements, so every getter listed must return a value; its toString
        // then gives the bracketed, comma-separated form compared here.
        assertEquals("[C1, Main St 1, 555-1, MS, UTC, admin, 7, DELETED]", List.of(centerHis.getPointId(),
                centerHis.getCenterAddress(), centerHis.getCenterTel(), centerHis.getCenterAbbreviation(),
                centerHis.getCenterTimezone(), centerHis.getLastChangedBy(), centerHis.getPointHisId(),
                centerHis.getHisAction()).toString());

        ExamTimetable timetable = new ExamTimetable("T1");
        timetable.setTableStartTime(900);
        timetable.setTableEndTime(1100);
        timetable.setTableSubject("Mathematics");
        timetable.setTableAbbreviation("MA");
        timetable.setTableGroupId("G1");
        timetable.setLastChangedBy("admin");
        GlamHisExtExamTimetable timetableHis = GlamHisExtExamTimetable.cleared(timetable);
        assertEquals("[T1, 900, 1100, Mathematics, MA, G1, admin, CLEARED]", List.of(timetableHis.getTableId(),
                timetableHis.getTableStartTime(), timetableHis.getTableEndTime(), timetableHis.getTableSubject(),
                timetableHis.getTableAbbreviation(), timetableHis.getTableGroupId(),
                timetableHis.getLastChangedBy(), timetableHis.getHisAction()).toString());

        ExamSchedule schedule = new ExamSchedule(5);
        schedule.setSchedComment("morning");
        schedule.setObjholderId("U1");
        schedule.setSchedStatus(eExamScheduleState.FINISHED);
        schedule.setLastChangedBy("admin");
        // The constructor argument gave the schedule id 5, which the history copies; 3L and 4L
        // become the center and timetable history ids.
        GlamHisExtExamSchedule scheduleHis = GlamHisExtExamSchedule.updated(schedule, 3L, 4L);
        assertEquals("[5, 3, 4, morning, U1, FINISHED, admin, UPDATED]", List.of(scheduleHis.getExamSchedId(),
                scheduleHis.getExamCenterHisId(), scheduleHis.getTimetableHisId(), scheduleHis.getSchedComment(),
                scheduleHis.getObjholderId(), scheduleHis.getSchedStatus(), scheduleHis.getLastChangedBy(),
                scheduleHis.getHisAction()).toString());

        // The objholder history takes the user id, the schedule history id 9 and the changing user
        // directly as arguments.
        GlamHisExtExamScheduleOh ohHis = GlamHisExtExamScheduleOh.deleted("U1", 9L, "admin");
        assertEquals("[U1, 9, admin, DELETED]", List.of(ohHis.getObjholderId(), ohHis.getExamScheduleHisId(),
                ohHis.getLastChangedBy(), ohHis.getHisAction()).toString());

        GlamExtExamScheduleLockPK key = new GlamExtExamScheduleLockPK(5, "A1");
        GlamExtExamScheduleLock lock = new GlamExtExamScheduleLock(key);
        lock.setBagCollected(true);
        lock.setBagCollectedBy("courier");
        lock.setBagCollectedOn(new Date(1000));
        lock.setBagDelivered(true);
        lock.setBagDeliveredBy("clerk");
        lock.setBagDeliveredOn(new Date(2000));
        // fromExamScheduleAp takes the action name as a string, here UPDATED; the two dates are
        // compared as milliseconds, 1000 and 2000.
        GlamHisExtExamScheduleAp full = GlamHisExtExamScheduleAp.fromExamScheduleAp(lock, 9L, "admin", "UPDATED");
        assertEquals("[A1, 9, admin, UPDATED, true, courier, 1000, true, clerk, 2000]", List.of(
                full.getAccessPointId(), full.getExamScheduleHisId(), full.getLastChangedBy(), full.getHisAction(),
                full.getBagCollected(), full.getBagCollectedBy(), full.getBagCollectedOn().getTime(),
                full.getBagDelivered(), full.getBagDeliveredBy(), full.getBagDeliveredOn().getTime()).toString());
        // The lock-only view yields the key's access point and the action, but all six bag fields
        // are null.
        GlamHisExtExamScheduleAp only = GlamHisExtExamScheduleAp.deleted(new GlamExtExamScheduleLockOnly(key),
                9L, "admin");
        assertEquals("A1", only.getAccessPointId());
        assertEquals("DELETED", only.getHisAction());
        assertNull(only.getBagCollected());
        assertNull(only.getBagCollectedBy());
        assertNull(only.getBagCollectedOn());
        assertNull(only.getBagDelivered());
        assertNull(only.getBagDeliveredBy());
        assertNull(only.getBagDeliveredOn());

        // The remaining factories differ from those above only in the action they record.
        assertEquals("DELETED", GlamHisExtExamSchedule.deleted(schedule, 3L, 4L).getHisAction());
        assertEquals("UPDATED", GlamHisExtExamScheduleOh.updated("U1", 9L, "admin").getHisAction());
        assertEquals("UPDATED", GlamHisExtExamScheduleAp.updated(new GlamExtExamScheduleLockOnly(key), 9L,
                "admin").getHisAction());
    }
}
