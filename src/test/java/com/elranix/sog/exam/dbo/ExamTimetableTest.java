/*
 * Checks the ExamTimetable mapping. One transaction stores three timetables, each named finder is
 * run through a fresh manager, then a detached change is merged and a timetable removed. The
 * second test sets the same last-changed time on a new timetable and a new center and compares
 * what each stores.
 */
package com.elranix.sog.exam.dbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elranix.krest.manager.dbo.IPrimaryKey;

import java.util.Date;

import org.junit.Test;

public class ExamTimetableTest extends DbTestBase {

    @Test
    public void storesFindsChangesAndRemovesTimetables() {
        inTx(em -> {
            ExamTimetable math = new ExamTimetable("T1");
            math.setTableStartTime(900);
            math.setTableEndTime(1100);
            math.setTableSubject("Mathematics");
            math.setTableAbbreviation("MA");
            math.setTableGroupId("G1");
            em.persist(math);
            // Besides the constructor, the id is set through setTableId and through setId of the
            // IPrimaryKey interface.
            ExamTimetable art = new ExamTimetable();
            art.setTableId("T2");
            art.setTableSubject("Art");
            em.persist(art);
            IPrimaryKey byId = new ExamTimetable();
            byId.setId("T3");
            em.persist(byId);
        });
        assertEquals(3, named("ExamTimetable.findAll", ExamTimetable.class).size());
        assertEquals("T3", tableIdOf("findByTableId", "tableId", "T3"));
        // The start and end times are matched as integer parameters, 900 and 1100, the values
        // stored for T1.
        ExamTimetable math = named("ExamTimetable.findByTableStartTime", ExamTimetable.class,
                "tableStartTime", 900).get(0);
        assertEquals("T1", math.getTableId());
        assertEquals(Integer.valueOf(1100), math.getTableEndTime());
        assertEquals("Mathematics", math.getTableSubject());
        assertEquals("MA", math.getTableAbbreviation());
        assertEquals("G1", math.getTableGroupId());
        // No last-changed time is set on T1, yet the stored row has one.
        assertNotNull(math.getLastChangedOn());
        assertEquals("T1", tableIdOf("findByTableEndTime", "tableEndTime", 1100));
        assertEquals("T1", tableIdOf("findByTableSubject", "tableSubject", "Mathematics"));
        assertEquals("T1", tableIdOf("findByTableAbbreviation", "tableAbbreviation", "MA"));
        assertEquals("T1", tableIdOf("findByTableGroupId", "tableGroupId", "G1"));

        // math is detached once the next named call closes its reader, so the new subject is
        // stored only through merge.
        math.setTableSubject("Algebra");
        inTx(em -> {
            em.merge(math);
            em.remove(em.find(ExamTimetable.class, "T2"));
        });
        assertEquals("T1", tableIdOf("findByTableSubject", "tableSubject", "Algebra"));
        assertTrue(named("ExamTimetable.findByTableId", ExamTimetable.class, "tableId", "T2").isEmpty());
    }

    private String tableIdOf(String query, String parameter, Object value) {
        return named("ExamTimetable." + query, ExamTimetable.class, parameter, value).get(0).getTableId();
    }

    // The timetable leaves last_changed_on to the database; the center writes its own value.
    @Test
    public void lastChangedOnIsTheDatabasesForTimetablesAndTheCallersForCenters() {
        Date given = new Date(1600000000000L);
        inTx(em -> {
            ExamTimetable timetable = new ExamTimetable("T1");
            timetable.setLastChangedOn(given);
            em.persist(timetable);
            ExamCenter center = new ExamCenter("C1");
            center.setLastChangedOn(given);
            em.persist(center);
        });
        // The timetable's stored time is present but differs from the one given, whereas the
        // center returns exactly the given time; the given value is a fixed instant, so the
        // comparison repeats from run to run.
        Date stored = reload().find(ExamTimetable.class, "T1").getLastChangedOn();
        assertNotNull(stored);
        assertNotEquals(given, stored);
        assertEquals(given, reload().find(ExamCenter.class, "C1").getLastChangedOn());
    }
}
