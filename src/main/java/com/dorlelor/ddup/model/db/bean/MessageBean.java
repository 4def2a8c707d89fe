/*
 * greenDAO entity holding only a message id; fromMessage makes the row that records a message as
 * read.
 */
package com.dorlelor.ddup.model.db.bean;

import com.dorlelor.ddup.data.bean.Message;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A message that has been read: the message lists mark messages found here.
 */
@Entity
public class MessageBean {

    @Id(autoincrement = true)
    private Long id;

    /**
     * A unique index, so inserting the same message id twice violates the constraint.
     */
    @Unique
    private String msgId;

    public MessageBean(Long id, String msgId) {
        this.id = id;
        this.msgId = msgId;
    }

    public MessageBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public static MessageBean fromMessage(Message message) {
        // A null id lets the database assign one; only the message's id is kept.
        return new MessageBean(null, message.getId());
    }
}
