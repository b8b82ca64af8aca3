// A caller of the library: stores centers, a timetable and a schedule with an objholder row and a
// lock whose bag is collected, writes their history rows, and prints what it reads back. Kept out
// of the jar; README.md gives the command that runs it.

import com.elranix.glam.dbo.GlamAccessPoint;
import com.elranix.glam.dbo.GlamObjholder;
import com.elranix.glam.dbo.GlamPoint;
import com.elranix.sog.exam.CenterSubject;
import com.elranix.sog.exam.dbo.ExamCenter;
import com.elranix.sog.exam.dbo.ExamSchedule;
import com.elranix.sog.exam.dbo.ExamTimetable;
import com.elranix.sog.exam.dbo.GlamExtExamScheduleLock;
import com.elranix.sog.exam.dbo.GlamExtExamScheduleLockPK;
import com.elranix.sog.exam.dbo.GlamExtExamScheduleObjholder;
import com.elranix.sog.exam.dbo.GlamExtExamScheduleObjholderPK;
import com.elranix.sog.exam.dbo.GlamHisExtExamCenter;
import com.elranix.sog.exam.dbo.GlamHisExtExamSchedule;
import com.elranix.sog.exam.dbo.GlamHisExtExamScheduleAp;
import com.elranix.sog.exam.dbo.GlamHisExtExamScheduleOh;
import com.elranix.sog.exam.dbo.GlamHisExtExamTimetable;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Everything happens in main: one transaction writes all rows, a second EntityManager reads them
 * back, and the finally block closes the factory even when a step throws.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("examPU");
        try {
            EntityManager em = emf.createEntityManager();
            em.getTransaction().begin();
            // The point, objholder and access point rows come first under the ids the center,
            // objholder row and lock use below, so those associations have rows to resolve to when
            // read back.
            em.persist(new GlamPoint("VIE-1"));
            em.persist(new GlamObjholder("supervisor-7"));
            em.persist(new GlamAccessPoint("door-3"));
            ExamCenter vienna = new ExamCenter("VIE-1");
            vienna.setCenterAddress("Ringstrasse 1");
            vienna.setCenterTimezone("Europe/Vienna");
            // GRZ-1 gets no matching GlamPoint, so the read loop prints "none" for its point, the
            // case ExamCenterTest checks with a center whose association reads as null.
            ExamCenter graz = new ExamCenter("GRZ-1");
            graz.setCenterAddress("Hauptplatz 2");
            ExamTimetable math = new ExamTimetable("MATH-2027");
            math.setTableSubject("Mathematics");
            math.setTableStartTime(900);
            math.setTableEndTime(1100);
            em.persist(vienna);
            em.persist(graz);
            em.persist(math);
            ExamSchedule schedule = new ExamSchedule();
            // The schedule is linked to its center, timetable and objholder only through id
            // fields; ExamScheduleTest shows that these, not the associations, are what gets
            // stored.
            schedule.setCenterPointId("VIE-1");
            schedule.setTimetableTableId("MATH-2027");
            schedule.setSchedComment("Main hall");
            schedule.setObjholderId("supervisor-7");
            schedule.setSchedStatus(CenterSubject.eExamScheduleState.PLANNED);
            em.persist(schedule);
            em.flush(); // the database assigns the schedule's id
            // The id is taken only after the flush, because both key objects below are built from
            // it.
            Integer id = schedule.getExamSchedId();
            em.persist(new GlamExtExamScheduleObjholder(new GlamExtExamScheduleObjholderPK(id, "supervisor-7")));
            GlamExtExamScheduleLock lock = new GlamExtExamScheduleLock(new GlamExtExamScheduleLockPK(id, "door-3"));
            lock.setBagCollected(true);
            lock.setBagCollectedBy("courier");
            lock.setBagCollectedOn(new Date());
            em.persist(lock);

            // Null is passed as the point history id; the Vienna row is kept in a variable because
            // its history id feeds the schedule history, while the Graz row is persisted
            // unreferenced.
            GlamHisExtExamCenter centerHis = GlamHisExtExamCenter.added(vienna, null);
            GlamHisExtExamTimetable timetableHis = GlamHisExtExamTimetable.added(math);
            em.persist(centerHis);
            em.persist(GlamHisExtExamCenter.added(graz, null));
            em.persist(timetableHis);
            // Flushing makes the center and timetable history ids readable before the schedule
            // history copies them.
            em.flush();
            GlamHisExtExamSchedule scheduleHis =
                    GlamHisExtExamSchedule.added(schedule, centerHis.getHisId(), timetableHis.getHisId());
            em.persist(scheduleHis);
            // The schedule history id must likewise exist before the objholder and access point
            // history rows record it.
            em.flush();
            em.persist(GlamHisExtExamScheduleOh.added("supervisor-7", scheduleHis.getHisId(), "admin"));
            // Passing the full lock rather than a lock-only view copies its bag fields, so the
            // history loop below prints true for bag collected.
            em.persist(GlamHisExtExamScheduleAp.updated(lock, scheduleHis.getHisId(), "admin"));
            em.getTransaction().commit();
            em.close();

            // A second manager with an empty persistence context, so the entities below are loaded
            // from the committed rows instead of being the instances persisted above.
            EntityManager reader = emf.createEntityManager();
            for (ExamCenter center : reader.createNamedQuery("ExamCenter.findAll", ExamCenter.class).getResultList()) {
                System.out.println("center " + center.getPointId() + ", " + center.getCenterAddress() + ", point "
                        + (center.getGlamPoint() == null ? "none" : center.getGlamPoint().getPointId()));
            }
            ExamSchedule loaded = reader.find(ExamSchedule.class, id);
            System.out.println("schedule " + loaded.getExamSchedId() + " at " + loaded.getExamCenter().getPointId()
                    + " for " + loaded.getExamTimetable().getTableSubject() + ", " + loaded.getSchedStatus());
            for (GlamExtExamScheduleObjholder objholder : loaded.getGlamExtExamScheduleObjholderCollection()) {
                System.out.println("  objholder " + objholder.getGlamObjholder().getUserId());
            }
            for (GlamExtExamScheduleLock readLock : loaded.getGlamExtExamScheduleLockCollection()) {
                System.out.println("  access point " + readLock.getGlamAccessPoint().getAccessPointId()
                        + ", bag collected " + readLock.getBagCollected() + " by " + readLock.getBagCollectedBy()
                        + ", changed on " + readLock.getLastChangedOn());
            }
            GlamHisExtExamSchedule history = reader.find(GlamHisExtExamSchedule.class, scheduleHis.getHisId());
            System.out.println("history " + history.getHisId() + ": " + history.getHisAction() + " schedule "
                    + history.getExamSchedId() + " of objholder " + history.getObjholderId() + ", center history "
                    + history.getHisExamCenter().getHisId() + ", timetable history "
                    + history.getHisTimeTable().getHisId() + ", on " + history.getLastChangedOn());
            for (GlamHisExtExamScheduleAp ap : history.getHisExamScheduleAps()) {
                System.out.println("  " + ap.getHisAction() + " access point " + ap.getAccessPointId()
                        + ", bag collected " + ap.getBagCollected());
            }

            // The same loaded schedule is written twice to standard output, first as indented XML
            // through JAXB, then as pretty-printed JSON through Jackson.
            Marshaller marshaller = JAXBContext.newInstance(ExamSchedule.class).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(loaded, System.out);
            System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(loaded));
            reader.close();
        } finally {
            emf.close();
        }
    }
}
