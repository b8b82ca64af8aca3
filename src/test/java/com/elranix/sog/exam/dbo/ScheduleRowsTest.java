/*
 * Checks the rows that tie a schedule to objholders and to access points. Each test stores a
 * center, timetable and schedule through the base class, adds rows in its own transaction, and
 * reads them back through fresh managers: as standalone rows, through the schedule's collections,
 * and through the Only variants found by the same composite key. The last test checks the
 * composite keys' equality and hashing without a database.
 */
package com.elranix.sog.exam.dbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elranix.glam.dbo.GlamAccessPoint;
import com.elranix.glam.dbo.GlamObjholder;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ScheduleRowsTest extends DbTestBase {

    @Test
    public void storesObjholderRowsAndReadsThemWithAndWithoutTheSchedule() {
        storeCentersAndTimetables("1");
        Integer id = storeSchedule("C1", "T1", null, null);
        inTx(em -> {
            // Each user gets its GlamObjholder row so the row's objholder association has
            // something to resolve to.
            for (String user : new String[]{"U1", "U2"}) {
                em.persist(new GlamObjholder(user));
                GlamExtExamScheduleObjholder row =
                        new GlamExtExamScheduleObjholder(new GlamExtExamScheduleObjholderPK(id, user));
                row.setLastChangedBy("admin");
                em.persist(row);
            }
        });

        List<GlamExtExamScheduleObjholder> rows =
                named("GlamExtExamScheduleObjholder.findAll", GlamExtExamScheduleObjholder.class);
        assertEquals(2, rows.size());
        for (GlamExtExamScheduleObjholder row : rows) {
            assertEquals(id, row.getExamSchedule().getExamSchedId());
            // The objholder association resolves to the user named in the row's composite key.
            assertEquals(row.getSchedObjholderId().getObjHolderId(), row.getGlamObjholder().getUserId());
            assertEquals("admin", row.getLastChangedBy());
            // The last-changed time is filled although the test never sets it.
            assertNotNull(row.getLastChangedOn());
        }
        Collection<GlamExtExamScheduleObjholder> ofSchedule =
                reload().find(ExamSchedule.class, id).getGlamExtExamScheduleObjholderCollection();
        // Both sides go into HashSets, so the comparison ignores order and relies on the rows'
        // equals and hashCode.
        assertEquals(new HashSet<>(rows), new HashSet<>(ofSchedule));

        GlamExtExamScheduleObjholderOnly only = reload().find(GlamExtExamScheduleObjholderOnly.class,
                new GlamExtExamScheduleObjholderPK(id, "U2"));
        assertEquals("U2", only.getGlamObjholder().getUserId());
        assertEquals("admin", only.getLastChangedBy());
        assertNotNull(only.getLastChangedOn());
    }

    @Test
    public void storesLocksWithTheirBagFieldsAndReadsThemAsLockOnly() {
        storeCentersAndTimetables("1");
        Integer id = storeSchedule("C1", "T1", null, null);
        GlamExtExamScheduleLockPK key = new GlamExtExamScheduleLockPK(id, "A1");
        Date collectedOn = new Date(1700000000000L);
        // The two times are 3600000 ms apart, so the collected and delivered dates can be told
        // apart in the assertions.
        Date deliveredOn = new Date(1700003600000L);
        inTx(em -> {
            em.persist(new GlamAccessPoint("A1"));
            GlamExtExamScheduleLock lock = new GlamExtExamScheduleLock(key);
            lock.setLastChangedBy("admin");
            lock.setBagCollected(true);
            lock.setBagCollectedBy("courier");
            lock.setBagCollectedOn(collectedOn);
            // Delivered is false with no date, so the first read expects a null delivered time.
            lock.setBagDelivered(false);
            em.persist(lock);
        });
        GlamExtExamScheduleLock collected = reload().find(GlamExtExamScheduleLock.class, key);
        assertEquals(true, collected.getBagCollected());
        assertEquals(false, collected.getBagDelivered());
        assertNull(collected.getBagDeliveredOn());
        // The lock found here is managed, so its changed fields are written at commit without
        // merge or persist.
        inTx(em -> {
            GlamExtExamScheduleLock lock = em.find(GlamExtExamScheduleLock.class, key);
            lock.setBagDelivered(true);
            lock.setBagDeliveredBy("clerk");
            lock.setBagDeliveredOn(deliveredOn);
        });

        List<GlamExtExamScheduleLock> locks =
                named("GlamExtExamScheduleLock.findAll", GlamExtExamScheduleLock.class);
        assertEquals(1, locks.size());
        GlamExtExamScheduleLock lock = locks.get(0);
        assertEquals(id, lock.getExamSchedule().getExamSchedId());
        assertEquals("A1", lock.getGlamAccessPoint().getAccessPointId());
        assertEquals(true, lock.getBagCollected());
        assertEquals("courier", lock.getBagCollectedBy());
        assertEquals(collectedOn, lock.getBagCollectedOn());
        assertEquals(true, lock.getBagDelivered());
        assertEquals("clerk", lock.getBagDeliveredBy());
        assertEquals(deliveredOn, lock.getBagDeliveredOn());
        assertNotNull(lock.getLastChangedOn());
        // List.copyOf turns the schedule's lock collection into a list so it can be compared with
        // the query's one-row list.
        assertEquals(locks, List.copyOf(
                reload().find(ExamSchedule.class, id).getGlamExtExamScheduleLockCollection()));

        GlamExtExamScheduleLockOnly only = reload().find(GlamExtExamScheduleLockOnly.class, key);
        assertEquals("A1", only.getGlamAccessPoint().getAccessPointId());
        assertEquals("admin", only.getLastChangedBy());
        // The lock-only view reads the same last-changed time as the full lock.
        assertEquals(lock.getLastChangedOn(), only.getLastChangedOn());
    }

    @Test
    public void compositeKeysAreEqualByBothPartsAndOnlyWithinTheirClass() {
        // Of the thirteen adds, four repeat an equal key, including ones with null parts, leaving
        // nine: five lock keys and four objholder keys.
        Set<Object> keys = new HashSet<>();
        keys.add(new GlamExtExamScheduleLockPK(1, "A1"));
        keys.add(new GlamExtExamScheduleLockPK(1, "A1"));
        keys.add(new GlamExtExamScheduleLockPK(1, "A2"));
        keys.add(new GlamExtExamScheduleLockPK(2, "A1"));
        keys.add(new GlamExtExamScheduleLockPK(1, null));
        keys.add(new GlamExtExamScheduleLockPK(1, null));
        keys.add(new GlamExtExamScheduleLockPK(null, "A1"));
        keys.add(new GlamExtExamScheduleObjholderPK(1, "A1"));
        keys.add(new GlamExtExamScheduleObjholderPK(1, "A1"));
        keys.add(new GlamExtExamScheduleObjholderPK(1, "U2"));
        keys.add(new GlamExtExamScheduleObjholderPK(2, "A1"));
        keys.add(new GlamExtExamScheduleObjholderPK(null, null));
        keys.add(new GlamExtExamScheduleObjholderPK(null, null));
        assertEquals(9, keys.size());
        // The two key classes hash alike for the same parts, yet lock (1, A1) and objholder (1,
        // A1) both stayed in the set above, so equality also needs the same class.
        assertEquals(new GlamExtExamScheduleLockPK(1, "A1").hashCode(),
                new GlamExtExamScheduleObjholderPK(1, "A1").hashCode());
        // Two locks with equal keys and no other fields set are equal.
        assertEquals(new GlamExtExamScheduleLock(new GlamExtExamScheduleLockPK(3, "A1")),
                new GlamExtExamScheduleLock(new GlamExtExamScheduleLockPK(3, "A1")));
        // The expected string pins the exact toString format, class name included.
        assertEquals("com.elranix.sog.exam.dbo.GlamExtExamScheduleLockPK{{examSchedId=3, accessPointId=A1}",
                new GlamExtExamScheduleLockPK(3, "A1").toString());
    }
}
