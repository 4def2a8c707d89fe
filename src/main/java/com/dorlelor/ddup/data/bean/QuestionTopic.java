/*
 * Models a question asked about a school, its answers and the users who wrote them, as read from
 * the server. The counters and like flags have setters so screens can change them in place after
 * an action. Answer.merge copies a fresher server copy over an answer the lists already hold,
 * keeping the held object and its id.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * A question about a school; userVM is its author.
 */
public class QuestionTopic implements Serializable {
    private String id;

    private String schoolId;

    private String question;

    private long createTime;

    private int answerCount;

    private User userVM;

    public String getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getQuestion() {
        return question;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public User getUserVM() {
        return userVM;
    }

    public static class Answer implements Serializable {
        private String id;

        private String answer;

        private long createTime;

        private int likeCount;

        private boolean isLike;

        private User userVM;

        public String getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public User getUserVM() {
            return userVM;
        }

        /**
         * Copies the server state of src into dst.
         */
        public static void merge(Answer src, Answer dst) {
            // A null on either side leaves everything unchanged rather than throwing.
            if (src == null || dst == null) {
                return;
            }
            // Every field but id is copied, so dst keeps its identity and stays the object other
            // code refers to, while its text, time, like state and author come from src.
            dst.answer = src.answer;
            dst.createTime = src.createTime;
            dst.likeCount = src.likeCount;
            dst.isLike = src.isLike;
            // The author is shared by reference, not copied.
            dst.userVM = src.userVM;
        }
    }

    /**
     * Author data shown with topics and answers; sex is an int code kept as the server sends it.
     */
    public static class User implements Serializable {
        private String id;

        private String realName;

        private String imagePath;

        private int sex;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getSex() {
            return sex;
        }
    }
}
