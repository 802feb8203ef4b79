package com.zalrorel.winkchat.model.beans;

import java.util.List;

/**
 * Reply of v1/user/ranklist: users by score, best first.
 */
public class RankBean extends RCallback {
    private boolean ok;
    private List<ResultBean> result;

    public boolean isOk() {
        return ok;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private double score;
        private UserBean user;

        public double getScore() {
            return score;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String name;
            private int gender;
            private boolean vip;
            private boolean online;
            private PhotoBean photo;

            public String getName() {
                return name;
            }

            public int getGender() {
                return gender;
            }

            public boolean isVip() {
                return vip;
            }

            public boolean isOnline() {
                return online;
            }

            public PhotoBean getPhoto() {
                return photo;
            }

            public static class PhotoBean {
                private String small_url;

                public String getSmall_url() {
                    return small_url;
                }
            }
        }
    }
}
