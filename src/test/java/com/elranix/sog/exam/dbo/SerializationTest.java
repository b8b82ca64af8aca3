/*
 * Checks that an exam schedule, stored and then loaded through JPA, serializes to XML with JAXB
 * and to JSON with Jackson with its center and timetable nested inside it and no text containing
 * "Collection".
 */
package com.elranix.sog.exam.dbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elranix.glam.dbo.GlamPoint;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class SerializationTest extends DbTestBase {

    @Test
    public void writesALoadedScheduleWithItsCenterAndTimetableButNoCollections() throws Exception {
        storeCentersAndTimetables("1");
        Integer id = storeSchedule("C1", "T1", "morning", "U1");
        // Adds the point C1, an objholder and a lock tied to the schedule, so the "Collection"
        // checks run while related rows exist.
        inTx(em -> {
            em.persist(new GlamPoint("C1"));
            em.persist(new GlamExtExamScheduleObjholder(new GlamExtExamScheduleObjholderPK(id, "U1")));
            em.persist(new GlamExtExamScheduleLock(new GlamExtExamScheduleLockPK(id, "A1")));
        });
        ExamSchedule schedule = reload().find(ExamSchedule.class, id);

        StringWriter xml = new StringWriter();
        JAXBContext.newInstance(ExamSchedule.class).createMarshaller().marshal(schedule, xml);
        // String.matches must match the whole text, and '.' does not cross line breaks, so this
        // relies on JAXB's default unformatted, single-line output.
        assertTrue(xml.toString(), xml.toString().matches(".*<examSchedule>.*<examCenter>.*<pointId>C1</pointId>"
                + ".*</examCenter>.*<examTimetable>.*<tableId>T1</tableId>.*</examTimetable>.*"));
        assertFalse(xml.toString(), xml.toString().contains("Collection"));

        // Reads the written JSON back into a tree so fields can be checked by path.
        JsonNode json = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(schedule));
        assertEquals("morning", json.get("schedComment").getTextValue());
        assertEquals("C1", json.get("examCenter").get("pointId").getTextValue());
        // The nested glamPoint is the C1 row persisted above.
        assertEquals("C1", json.get("examCenter").get("glamPoint").get("pointId").getTextValue());
        assertEquals("T1", json.get("examTimetable").get("tableId").getTextValue());
        assertFalse(json.toString(), json.toString().contains("Collection"));
    }
}
