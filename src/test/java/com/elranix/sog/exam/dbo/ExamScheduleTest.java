/*
 * Checks how ExamSchedule is stored and found. Helpers from the base class store centers,
 * timetables and an ACTIVE schedule in separate transactions, and each check reads through a fresh
 * manager. The tests cover the named finders, which field moves a schedule to another center or
 * timetable, and what removing a center or timetable takes with it.
 */
package com.elranix.sog.exam.dbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elranix.sog.exam.CenterSubject.eExamScheduleState;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ExamScheduleTest extends DbTestBase {

    @Test
    public void storesAndFindsSchedulesLinkedByIds() {
        storeCentersAndTimetables("1");
        Integer id = storeSchedule("C1", "T1", "morning", "U1");
        assertNotNull(id);

        ExamSchedule loaded = reload().find(ExamSchedule.class, id);
        assertEquals("C1", loaded.getExamCenter().getPointId());
        assertEquals("T1", loaded.getExamTimetable().getTableId());
        assertEquals("morning", loaded.getSchedComment());
        assertEquals("U1", loaded.getObjholderId());
        assertEquals(eExamScheduleState.ACTIVE, loaded.getSchedStatus());
        // A native query reads the raw column, showing the status is written as the text ACTIVE
        // rather than as a number.
        assertEquals("ACTIVE", reload().createNativeQuery(
                "SELECT sched_status FROM glam_ext_exam_schedule WHERE exam_sched_id = ?1")
                .setParameter(1, id).getSingleResult());
        assertEquals(1, named("ExamSchedule.findAll", ExamSchedule.class).size());
        assertEquals(id, idOf("findByCenterPointId", "centerPointId", "C1"));
        assertEquals(id, idOf("findByTimetableTableId", "timetableTableId", "T1"));
        assertEquals(id, idOf("findBySchedComment", "schedComment", "morning"));
        assertEquals(id, idOf("findByObjholderId", "objholderId", "U1"));
        assertEquals(id, idOf("findBySchedStatus", "schedStatus", eExamScheduleState.ACTIVE));
    }

    /**
     * Runs the named query ExamSchedule.<query> with one parameter and returns the id of the first
     * row, so an empty result fails with an exception from get(0) rather than with an assertion.
     */
    private Integer idOf(String query, String parameter, Object value) {
        return named("ExamSchedule." + query, ExamSchedule.class, parameter, value).get(0).getExamSchedId();
    }

    // The id fields write the columns; the associations only read them back.
    @Test
    public void onlyTheIdFieldsMoveAScheduleToAnotherCenterOrTimetable() {
        storeCentersAndTimetables("1", "2");
        Integer id = storeSchedule("C1", "T1", null, null);

        inTx(em -> {
            ExamSchedule schedule = em.find(ExamSchedule.class, id);
            schedule.setExamCenter(em.find(ExamCenter.class, "C2"));
            schedule.setTimetableTableId("T2");
        });
        ExamSchedule loaded = reload().find(ExamSchedule.class, id);
        // The stored center stays C1 although the association was set to C2, while the id-field
        // change to T2 was written.
        assertEquals("C1", loaded.getExamCenter().getPointId());
        assertEquals("T2", loaded.getExamTimetable().getTableId());
    }

    @Test
    public void removingACenterOrTimetableRemovesItsSchedulesAndTheirRows() {
        storeCentersAndTimetables("1", "2");
        Integer first = storeSchedule("C1", "T1", null, null);
        Integer second = storeSchedule("C2", "T2", null, null);
        inTx(em -> {
            for (Integer id : new Integer[]{first, second}) {
                em.persist(new GlamExtExamScheduleObjholder(new GlamExtExamScheduleObjholderPK(id, "U1")));
                // Each schedule gets one objholder row and one lock; no GlamObjholder or
                // GlamAccessPoint rows are stored for U1 and A1.
                em.persist(new GlamExtExamScheduleLock(new GlamExtExamScheduleLockPK(id, "A1")));
            }
        });

        // Removing C1 takes the first schedule with its two rows; removing T2 then takes the
        // second, leaving C2 and T1 with no schedules.
        inTx(em -> em.remove(em.find(ExamCenter.class, "C1")));
        assertSchedules(second);
        inTx(em -> em.remove(em.find(ExamTimetable.class, "T2")));
        assertSchedules();
        assertEquals(1, named("ExamTimetable.findAll", ExamTimetable.class).size());
        assertEquals(1, named("ExamCenter.findAll", ExamCenter.class).size());
    }

    /**
     * Compares, in order, the schedule ids in the schedule, objholder-row and lock tables against
     * the ids given; with no ids List.of gives an empty list, so all three must be empty.
     */
    private void assertSchedules(Integer... ids) {
        assertEquals(List.of(ids), named("ExamSchedule.findAll", ExamSchedule.class).stream()
                .map(ExamSchedule::getExamSchedId).collect(Collectors.toList()));
        assertEquals(List.of(ids), named("GlamExtExamScheduleObjholder.findAll",
                GlamExtExamScheduleObjholder.class).stream()
                .map(row -> row.getSchedObjholderId().getExamSchedId()).collect(Collectors.toList()));
        assertEquals(List.of(ids), named("GlamExtExamScheduleLock.findAll", GlamExtExamScheduleLock.class)
                .stream().map(row -> row.getExamSchedLockId().getExamSchedId()).collect(Collectors.toList()));
    }
}
