/*
 * Checks the ExamCenter mapping end to end. One transaction stores three centers, named queries
 * read them through fresh managers, then a second transaction merges a changed detached center and
 * removes another, and the queries confirm both changes.
 */
package com.elranix.sog.exam.dbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elranix.glam.dbo.GlamPoint;
import com.elranix.krest.manager.dbo.IPrimaryKey;

import org.junit.Test;

public class ExamCenterTest extends DbTestBase {

    @Test
    public void storesFindsChangesAndRemovesCenters() {
        inTx(em -> {
            em.persist(new GlamPoint("P1"));
            ExamCenter withPoint = new ExamCenter("P1");
            withPoint.setCenterAddress("Main St 1");
            withPoint.setCenterTel("555-1");
            withPoint.setCenterAbbreviation("MS");
            withPoint.setCenterTimezone("Europe/Vienna");
            em.persist(withPoint);
            // The three centers get their ids three ways: the constructor, setPointId, and setId
            // through the IPrimaryKey interface; findByPointId later finds P3 by the id set the
            // last way.
            ExamCenter withoutPoint = new ExamCenter();
            withoutPoint.setPointId("P2");
            withoutPoint.setCenterTel("555-2");
            em.persist(withoutPoint);
            IPrimaryKey byId = new ExamCenter();
            byId.setId("P3");
            em.persist(byId);
        });
        assertEquals(3, named("ExamCenter.findAll", ExamCenter.class).size());
        ExamCenter withPoint = named("ExamCenter.findByCenterAddress", ExamCenter.class,
                "centerAddress", "Main St 1").get(0);
        assertEquals("P1", withPoint.getPointId());
        assertEquals("555-1", withPoint.getCenterTel());
        assertEquals("MS", withPoint.getCenterAbbreviation());
        assertEquals("Europe/Vienna", withPoint.getCenterTimezone());
        assertEquals("P1", withPoint.getGlamPoint().getPointId());
        ExamCenter withoutPoint = named("ExamCenter.findByCenterTel", ExamCenter.class,
                "centerTel", "555-2").get(0);
        assertEquals("P2", withoutPoint.getPointId());
        // Only P1 has a GlamPoint row, so P2's point association reads as null.
        assertNull(withoutPoint.getGlamPoint());
        assertEquals(1, named("ExamCenter.findByPointId", ExamCenter.class, "pointId", "P3").size());

        // withoutPoint came from a reader that the next named call closed, so it is detached and
        // its new telephone number reaches the database only through merge.
        withoutPoint.setCenterTel("555-9");
        inTx(em -> {
            em.merge(withoutPoint);
            em.remove(em.find(ExamCenter.class, "P3"));
        });
        assertEquals("P2", named("ExamCenter.findByCenterTel", ExamCenter.class,
                "centerTel", "555-9").get(0).getPointId());
        assertTrue(named("ExamCenter.findByPointId", ExamCenter.class, "pointId", "P3").isEmpty());
    }
}
