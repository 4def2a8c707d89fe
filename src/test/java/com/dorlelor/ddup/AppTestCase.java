/*
 * Base class for the app's Robolectric tests; it restores the process-wide singletons to a
 * new-process state around each test. Before a test it drops the preference clients, which are
 * bound to an earlier Application. After a test it first lets queued main-looper work and the
 * app's IO executor finish. Only then does it replace the EventBus, reset the user and study
 * presenters, and drop the preference clients again. Last, `newProcess` clears the network models
 * and closes the database.
 */
package com.dorlelor.ddup;

import com.dorlelor.corelib.preference.PreferenceManager;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric creates the Application anew for each test, while the app's singletons live as long
 * as the class loader: this puts them back as a new process would find them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Work a previous test left running may have made clients on its own Application. */
    @Before
    public void freshPreferences() {
        // Cached clients each hold the SharedPreferences of the Application that made them;
        // clearing the map lets the next use make clients on the current Application.
        PreferenceManager.getInstance().clientMap.clear();
    }

    /**
     * The order matters: pending work runs while the test's objects are still in place, and the
     * resets follow, so late work cannot write into the fresh state.
     */
    @After
    public void resetProcessState() throws Exception {
        // what the test's screens still had coming (answers, layouts, binds) lands while their
        // context lives, not in the next test's looper
        Host.run(200);
        // the app's pending background writes finish first
        AppContext.getIoExecutor().submit(() -> { }).get();
        newEventBus();
        UserPresenter.getInstance().mUserInfo = null;
        StudyPresenter study = StudyPresenter.getInstance();
        // Disposes the running subscription, so it stops delivering into the reset presenter.
        if (study.disposable != null) {
            study.disposable.dispose();
            study.disposable = null;
        }
        study.startTime = 0;
        // Empty values are posted, so later observers of these data holders start from nothing.
        study.getStudyRecordData().postData(new StudyRecord());
        study.getStudyPlanMapData().postData(Collections.emptyMap());
        // each client holds the SharedPreferences of the Application that made it
        PreferenceManager.getInstance().clientMap.clear();
        newProcess();
    }

    /**
     * A bus without the subscribers a test left registered (its activities are never destroyed) and
     * whose main-thread poster has no message the cleared looper lost; only StudyPresenter, which
     * registers once in its constructor, is on it as in a new process (UserPresenter's init
     * registers it again).
     */
    private static void newEventBus() throws Exception {
        // made (and registered on the old bus) first, if no test has made it yet
        StudyPresenter study = StudyPresenter.getInstance();
        // `EventBus.getDefault` builds a new bus when this static field is null; the field is
        // private, hence the reflection.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Only StudyPresenter is registered on the new bus.
        EventBus.getDefault().register(study);
    }

    /** Drops the network models (and the answers they cache) and closes the database. */
    public static void newProcess() throws Exception {
        // Every instance field of the `ModelManager` singleton is set to null; static fields,
        // including `instance` itself, are left alone.
        Field instance = ModelManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        for (Field model : ModelManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(model.getModifiers())) {
                model.setAccessible(true);
                model.set(instance.get(null), null);
            }
        }
        // Closes the database the open manager holds and then drops the manager, so the next use
        // finds none.
        Field manager = DBManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            ((DBManager) manager.get(null)).getDaoMaster().getDatabase().close();
            manager.set(null, null);
        }
    }
}
