/*
 * Keeps a local table of event records in step with incoming events. updateEventBean looks up a
 * record by event id. It deletes the record when the incoming event is marked deleted, or inserts
 * one when none exists and the event is active. Reads query the event id column and rebuild the
 * event object from its stored JSON. cleanUnusedData sweeps out every stored record that is no
 * longer active. All methods work through the event DAO of DBManager's shared session.
 */
package com.dorlelor.ddup.model.db;

import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.DDupEvent;
import com.dorlelor.ddup.model.db.bean.EventBean;
import com.dorlelor.ddup.model.db.dao.EventBeanDao;

import io.reactivex.rxjava3.core.Completable;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 活动事件 db操作
 */
public class ActivityEventModel extends BaseDBModel<EventBean, Long, EventBeanDao> {

    public ActivityEventModel() {
        // Takes the DAO from DBManager's single session, so DBManager.getInstance must be able to
        // finish building the database before this runs.
        super(DBManager.getInstance().getDaoSession().getEventBeanDao());
    }

    /**
     * An existing record that is not being deleted is returned as stored, without being rewritten
     * from the incoming event. After a delete, the removed record is still returned. A missing
     * record for an inactive event yields the empty lookup result.
     */
    public Result<EventBean> updateEventBean(DDupEvent event) {
        AppLog.d(TAG, "updateEventBean :" + event);
        if (event == null) {
            return Result.failure(new IllegalArgumentException("event must not be null"));
        }
        Result<EventBean> eventBeanR = getEventBean(event.getId());
        if (event.isDeleted() && eventBeanR.isPresent()) {
            // Subscribing without a scheduler runs the delete synchronously on the calling thread,
            // so the row is gone before the result is returned.
            delete(eventBeanR.getOrElse(null)).subscribe(new BaseCompletableObserver());
        } else if (eventBeanR.isEmpty()) {
            if (DDupEvent.isActive(event)) {
                eventBeanR = addEventBean(event);
            }
        }
        return eventBeanR;
    }

    public Result<EventBean> getEventBean(String eventId) {
        if (StringUtils.isEmpty(eventId)) {
            return Result.failure(new IllegalArgumentException("msgId must not be empty!"));
        }
        final QueryBuilder<EventBean> qb = getDao().queryBuilder();
        qb.where(EventBeanDao.Properties.EventId.eq(eventId));
        final List<EventBean> list = qb.list();
        if (CollectionUtil.isEmpty(list)) {
            return Result.empty();
        }
        return Result.of(list.get(0))
                .map(eventBean -> {
                    // The stored JSON is parsed back into the event object on every read, so the
                    // returned bean carries both forms.
                    eventBean.setEvent(AppContext.getGson().fromJson(eventBean.getEventJson(), DDupEvent.class));
                    return eventBean;
                });
    }

    public Result<EventBean> addEventBean(DDupEvent event) {
        if (event == null) {
            return Result.failure(new IllegalArgumentException("event must not be null"));
        }
        return Result.from(() -> {
            final EventBean eventBean = EventBean.from(event);
            // blockingSubscribe makes the insert finish before the bean is handed back.
            insert(eventBean).blockingSubscribe();
            return eventBean;
        });
    }

    public Completable cleanUnusedData() {
        return Completable.create(emitter -> {
            List<EventBean> all = getDao().loadAll();
            List<EventBean> deleteList = new LinkedList<>();
            for (EventBean bean : all) {
                if (!EventBean.isActive(bean)) {
                    deleteList.add(bean);
                }
            }
            getDao().deleteInTx(deleteList);
            emitter.onComplete();
        });
    }
}
