package com.zalrorel.winkchat.model.beans;

import java.util.List;

/**
 * Reply of v1/user/getUserSelf: the signed-in user's own profile, also kept as the cached user.
 */
public class UserInfoBean extends RCallback {
    private boolean ok;
    private ResultBean result;

    public boolean isOk() {
        return ok;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private UpLoadPhotoBean photo;
        private int gender;
        private int age;
        private String birthday;
        private String cc;
        private int height;
        private int weight;
        /**
         * Coin balance as a decimal string.
         */
        private String coin;
        private boolean vip;
        private boolean online;
        private double score;
        private int rank;
        private List<Tag> tags;
        private String invite_code;
        private boolean contracted;
        private boolean certified;
        private NotifySettingBean notify_setting;

        public ResultBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public UpLoadPhotoBean getPhoto() {
            return photo;
        }

        public void setPhoto(UpLoadPhotoBean photo) {
            this.photo = photo;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * The age shown on the profile (the server derives it from the birthday).
         */
        public int getTheAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public double getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public boolean isContracted() {
            return contracted;
        }

        public boolean isCertified() {
            return certified;
        }

        public NotifySettingBean getNotify_setting() {
            return notify_setting;
        }

        public void setNotify_setting(NotifySettingBean notify_setting) {
            this.notify_setting = notify_setting;
        }
    }

    /**
     * Which notifications the user wants: messages, calls, system.
     */
    public static class NotifySettingBean {
        private boolean msg;
        private boolean call;
        private boolean sys;

        public boolean isMsg() {
            return msg;
        }

        public void setMsg(boolean msg) {
            this.msg = msg;
        }

        public boolean isCall() {
            return call;
        }

        public void setCall(boolean call) {
            this.call = call;
        }

        public boolean isSys() {
            return sys;
        }

        public void setSys(boolean sys) {
            this.sys = sys;
        }
    }
}
