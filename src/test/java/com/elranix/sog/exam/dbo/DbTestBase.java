package com.elranix.sog.exam.dbo;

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
