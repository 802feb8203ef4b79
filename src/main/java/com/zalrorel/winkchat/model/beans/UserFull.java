/*
 * Response that extends RCallback with a string field named ok and a nested serializable result
 * describing one user profile. The result exposes getters for identity, photo, age, height,
 * weight, distance, state, VIP and online flags and a tag list. Only rank and score also have
 * setters, so those two are the only fields callers can change through this class.
 */
package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;
import java.util.List;

public class UserFull extends RCallback{

    private String ok;
    private result result;

    public String getOk() {
        return ok;
    }

    public UserFull.result getResult() {
        return result;
    }

    /**
     * Writing it with Java serialization also writes photo and tags, whose elements are Tag,
     * itself a Serializable class.
     */
    public static class result implements Serializable {
        private String id;
        private String name;
        private Photo photo;
        private int gender;
        private int age;
        private int distance;
        private String cc;
        private int height;
        private int weight;
        private boolean vip;
        private String state;
        private double score;
        private int rank;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * getTags returns the list as stored, so it is null when never filled rather than an empty
         * list.
         */
        private List<Tag> tags;
        private boolean online;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Photo getPhoto() {
            return photo;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getCc() {
            return cc;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isVip() {
            return vip;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public boolean isOnline() {
            return online;
        }

        public int getDistance() {
            return distance;
        }

        public String getState() {
            return state;
        }
    }
}
