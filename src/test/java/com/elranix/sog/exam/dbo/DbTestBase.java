package com.elranix.sog.exam.dbo;

import com.elranix.sog.exam.CenterSubject.eExamScheduleState;

import java.util.List;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

import org.junit.After;
import org.junit.Before;

/**
 * Opens the persistence unit against the test database that scripts/with-test-db starts, and
 * empties its tables before each test.
 */
public abstract class DbTestBase {

    private static final String[] TABLES = {"glam_his_ext_exam_schedule_ap",
        "glam_his_ext_exam_schedule_oh", "glam_his_ext_exam_schedule", "glam_his_ext_exam_center",
        "glam_his_ext_exam_timetable", "glam_ext_exam_schedule_ap", "glam_ext_exam_schedule_oh",
        "glam_ext_exam_schedule", "glam_ext_exam_center", "glam_ext_exam_timetable", "glam_point",
        "glam_access_point", "glam_objholder"};
    private static EntityManagerFactory emf;
    private EntityManager reader;

    @Before
    public void emptyTables() {
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("examPU");
        }
        inTx(em -> {
            for (String table : TABLES) {
                em.createNativeQuery("DELETE FROM " + table).executeUpdate();
            }
        });
    }

    @After
    public void closeReader() {
        if (reader != null) {
            reader.close();
        }
    }

    /** Runs work in a transaction of its own EntityManager, as a caller's unit of work. */
    protected static void inTx(Consumer<EntityManager> work) {
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            work.accept(em);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    /** Stores an ACTIVE schedule for the center and timetable ids given; returns its id. */
    protected static Integer storeSchedule(String centerId, String tableId, String comment, String objholderId) {
        ExamSchedule schedule = new ExamSchedule();
        schedule.setCenterPointId(centerId);
        schedule.setTimetableTableId(tableId);
        schedule.setSchedComment(comment);
        schedule.setObjholderId(objholderId);
        schedule.setSchedStatus(eExamScheduleState.ACTIVE);
        inTx(em -> em.persist(schedule));
        return schedule.getExamSchedId();
    }

    /** Stores a center "C" + id and a timetable "T" + id for each id given. */
    protected static void storeCentersAndTimetables(String... ids) {
        inTx(em -> {
            for (String id : ids) {
                em.persist(new ExamCenter("C" + id));
                em.persist(new ExamTimetable("T" + id));
            }
        });
    }

    /** A new EntityManager, so what it reads comes from the database. */
    protected EntityManager reload() {
        closeReader();
        reader = emf.createEntityManager();
        return reader;
    }

    protected <T> List<T> named(String query, Class<T> type, Object... nameValuePairs) {
        TypedQuery<T> q = reload().createNamedQuery(query, type);
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            q.setParameter((String) nameValuePairs[i], nameValuePairs[i + 1]);
        }
        return q.getResultList();
    }
}
