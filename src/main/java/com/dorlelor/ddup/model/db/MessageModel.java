/*
 * Reads and deletes locally stored messages by their message id rather than by the numeric primary
 * key. getMessage queries the message id column and returns the first match wrapped in a Result.
 * deleteMessages runs that lookup for each id on an IO thread and deletes whatever it finds.
 */
package com.dorlelor.ddup.model.db;

import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.model.db.bean.MessageBean;
import com.dorlelor.ddup.model.db.dao.MessageBeanDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 消息 db操作
 */
public class MessageModel extends BaseDBModel<MessageBean, Long, MessageBeanDao> {

    public MessageModel() {
        super(DBManager.getInstance().getDaoSession().getMessageBeanDao());
    }


    /**
     * If several rows share the id, only the first row of the query is returned.
     */
    public Result<MessageBean> getMessage(String msgId) {
        if (StringUtils.isEmpty(msgId)) {
            return Result.failure(new IllegalArgumentException("msgId must not be empty!"));
        }
        final QueryBuilder<MessageBean> qb = getDao().queryBuilder();
        qb.where(MessageBeanDao.Properties.MsgId.eq(msgId));
        final List<MessageBean> list = qb.list();
        if (CollectionUtil.isEmpty(list)) {
            return Result.empty();
        }
        return Result.of(list.get(0));
    }

    public Completable deleteMessages(List<String> ids) {
        // A null list throws NullPointerException here. An empty list completes at once without
        // scheduling any work.
        if (ids.isEmpty()) {
            return Completable.complete();
        }
        return Completable.fromRunnable(() -> CollectionUtil.forEach(ids, id -> this.getMessage(id)
                .forEach(messageBean -> getDao().delete(messageBean))))
                .subscribeOn(Schedulers.io());
    }
}
