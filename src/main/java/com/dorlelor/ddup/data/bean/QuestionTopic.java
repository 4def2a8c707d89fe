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

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setUserVM(User userVM) {
        this.userVM = userVM;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public void setUserVM(User userVM) {
            this.userVM = userVM;
        }

        /**
         * Copies the server state of src into dst.
         */
        public static void merge(Answer src, Answer dst) {
            if (src == null || dst == null) {
                return;
            }
            dst.setAnswer(src.getAnswer());
            dst.setCreateTime(src.getCreateTime());
            dst.setLikeCount(src.getLikeCount());
            dst.setLike(src.isLike());
            dst.setUserVM(src.getUserVM());
        }
    }

    public static class User implements Serializable {
        private String id;

        private String realName;

        private String imagePath;

        private int sex;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
