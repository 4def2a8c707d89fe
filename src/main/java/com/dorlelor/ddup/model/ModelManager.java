/*
 * Hands out one lazily created network model for each kind, typed as the interface the caller asks
 * for. Each static getter locks, creates its implementation on first call and returns that same
 * object on every later call, so all callers share one instance per model type. The getters are
 * independent of each other, and no call order is needed.
 */
package com.dorlelor.ddup.model;

import com.dorlelor.ddup.model.net.AppModel;
import com.dorlelor.ddup.model.net.DynamicModel;
import com.dorlelor.ddup.model.net.LessonModel;
import com.dorlelor.ddup.model.net.NewsModel;
import com.dorlelor.ddup.model.net.SchoolModel;
import com.dorlelor.ddup.model.net.UserModel;
import com.dorlelor.ddup.model.net.impl.NetAppModel;
import com.dorlelor.ddup.model.net.impl.NetDynamicModel;
import com.dorlelor.ddup.model.net.impl.NetLessonModel;
import com.dorlelor.ddup.model.net.impl.NetNewsModel;
import com.dorlelor.ddup.model.net.impl.NetSchoolModel;
import com.dorlelor.ddup.model.net.impl.NetUserModel;

public class ModelManager {

    /**
     * Built when the class loads. The getters only read and fill its fields, so the fields act as
     * shared, process-wide caches with one slot per model type.
     */
    private static final ModelManager instance = new ModelManager();
    private NetLessonModel netLessonModel;
    private NetUserModel netUserModel;
    private NetNewsModel netNewsModel;
    private NetAppModel netAppModel;
    private NetDynamicModel netDynamicModel;
    private NetSchoolModel schoolModel;

    /**
     * Private so that the static instance above is the only one.
     */
    private ModelManager() {
    }

    /**
     * Static synchronized locks on ModelManager.class, and all six getters share that lock. Two
     * threads calling at once therefore cannot both see null and build two objects.
     */
    public static synchronized LessonModel getNetLessonModel() {
        if (instance.netLessonModel == null) {
            instance.netLessonModel = new NetLessonModel();
        }
        return instance.netLessonModel;
    }

    public static synchronized UserModel getNetUserModel() {
        if (instance.netUserModel == null) {
            instance.netUserModel = new NetUserModel();
        }
        return instance.netUserModel;
    }

    public static synchronized NewsModel getNetNewsModel() {
        if (instance.netNewsModel == null) {
            instance.netNewsModel = new NetNewsModel();
        }
        return instance.netNewsModel;
    }

    public static synchronized AppModel getNetAppModel() {
        if (instance.netAppModel == null) {
            instance.netAppModel = new NetAppModel();
        }
        return instance.netAppModel;
    }

    public static synchronized DynamicModel getNetDynamicModel() {
        if (instance.netDynamicModel == null) {
            instance.netDynamicModel = new NetDynamicModel();
        }
        return instance.netDynamicModel;
    }

    public static synchronized SchoolModel getNetSchoolModel() {
        if (instance.schoolModel == null) {
            instance.schoolModel = new NetSchoolModel();
        }
        return instance.schoolModel;
    }
}
