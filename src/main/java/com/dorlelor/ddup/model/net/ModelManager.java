/*
 * Holds one lazily created instance of each network model inside an eagerly built private
 * singleton. Each static getter is synchronized on the class, so concurrent first calls create a
 * model only once and every later call returns that same object. The models, their Retrofit
 * services and any state they keep, such as NetDynamicModel's tab list, are therefore shared
 * app-wide.
 */
package com.dorlelor.ddup.model.net;

public class ModelManager {

    /**
     * Created at class load, and the private constructor keeps it the only instance.
     */
    private static ModelManager instance = new ModelManager();

    private NetLessonModel netLessonModel = null;
    private NetUserModel netUserModel = null;
    private NetNewsModel netNewsModel = null;
    private NetAppModel netAppModel = null;
    private NetDynamicModel netDynamicModel = null;

    private ModelManager() {}

    public synchronized static NetLessonModel getNetLessonModel() {
        if (instance.netLessonModel == null) {
            instance.netLessonModel = new NetLessonModel();
        }
        return instance.netLessonModel;
    }


    public synchronized static NetUserModel getNetUserModel() {
        if (instance.netUserModel == null) {
            instance.netUserModel = new NetUserModel();
        }
        return instance.netUserModel;
    }

    public synchronized static NetNewsModel getNetNewsModel() {
        if (instance.netNewsModel == null) {
            instance.netNewsModel = new NetNewsModel();
        }
        return instance.netNewsModel;
    }

    public synchronized static NetAppModel getNetAppModel() {
        if (instance.netAppModel == null) {
            instance.netAppModel = new NetAppModel();
        }
        return instance.netAppModel;
    }

    public static synchronized NetDynamicModel getNetDynamicModel() {
        if (instance.netDynamicModel == null) {
            instance.netDynamicModel = new NetDynamicModel();
        }
        return instance.netDynamicModel;
    }
}
