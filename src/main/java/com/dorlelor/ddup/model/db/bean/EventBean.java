/*
 * greenDAO entity for the activity events kept on the device. from builds a new, never-shown
 * record that carries both the JSON and the parsed event. isActive accepts either a fresh record
 * or one loaded from the database, parsing the JSON when the parsed event is absent, and defers
 * the decision to DDupEvent.isActive.
 */
package com.dorlelor.ddup.model.db.bean;

import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.DDupEvent;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Unique;

/**
 * An activity event as stored on the device: the event as JSON, how often it was shown (count) and
 * when it was shown last (lastUpdateTime, ms). event is the parsed JSON and is not stored.
 */
@Entity
public class EventBean {

    /**
     * A null id lets the database assign one on insert.
     */
    @Id(autoincrement = true)
    private Long id;

    /**
     * A unique index on eventId, so inserting a second row for the same event violates the
     * constraint.
     */
    @Unique
    private String eventId;

    private String eventJson;

    private int count;

    private long lastUpdateTime;

    /**
     * Not a column: after a load from the database it stays null until setEvent is called.
     */
    @Transient
    private DDupEvent event;

    public EventBean(Long id, String eventId, String eventJson, int count, long lastUpdateTime) {
        this.id = id;
        this.eventId = eventId;
        this.eventJson = eventJson;
        this.count = count;
        this.lastUpdateTime = lastUpdateTime;
    }

    public EventBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventJson() {
        return eventJson;
    }

    public void setEventJson(String eventJson) {
        this.eventJson = eventJson;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public DDupEvent getEvent() {
        return event;
    }

    public void setEvent(DDupEvent event) {
        this.event = event;
    }

    /**
     * A new, not yet shown record of the event.
     */
    public static EventBean from(DDupEvent event) {
        // A null id makes the insert assign one, and a count of 0 with time 0 records that the
        // event was never shown. The parsed event is kept so isActive need not parse the JSON.
        EventBean bean = new EventBean(null, event.getId(), AppContext.getGson().toJson(event), 0, 0L);
        bean.setEvent(event);
        return bean;
    }

    /**
     * Whether the stored event is still active; a record read from the database has only its JSON.
     */
    public static boolean isActive(EventBean bean) {
        // No record counts as inactive.
        if (bean == null) {
            return false;
        }
        // The parsed result is not stored back in the bean, so every call on a loaded record
        // parses the JSON again.
        DDupEvent event = bean.getEvent() != null ? bean.getEvent() : AppContext.getGson().fromJson(bean.getEventJson(), DDupEvent.class);
        return DDupEvent.isActive(event);
    }
}
