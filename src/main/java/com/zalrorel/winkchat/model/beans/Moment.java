/*
 * Response carrying a string ok value and a list of posted video entries, each with an id, author,
 * video, like count, liked flag and time string. Each entry and every type nested in it implements
 * Serializable, so a single entry can go through Java serialization whole, while the outer Moment
 * is not Serializable. Apart from like count and liked flag, the entry fields have no setters; the
 * author's display name can be shortened on request through StringUtil.
 */
package com.zalrorel.winkchat.model.beans;

import com.zalrorel.winkchat.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class Moment extends RCallback {

    private String ok;
    private List<result> result;

    public String getOk() {
        return ok;
    }

    public List<Moment.result> getResult() {
        return result;
    }

    /**
     * Every field type reachable from here, user, photo, video and cover, implements Serializable;
     * any new nested field type must too, or serializing an entry throws NotSerializableException.
     */
    public static class result implements Serializable {

        private String id;
        private user user;
        private video video;
        /**
         * The like count is a String, so updating it after a like means building a new string for
         * setLikes; nothing here keeps it in step with liked.
         */
        private String likes;
        private boolean liked;
        private String time;

        public String getId() {
            return id;
        }

        public Moment.result.user getUser() {
            return user;
        }

        public Moment.result.video getVideo() {
            return video;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public boolean isLiked() {
            return liked;
        }

        /**
         * Changes only the liked flag; the like count is untouched.
         */
        public void setIsLiked(boolean liked) {
            this.liked = liked;
        }

        public String getTime() {
            return time;
        }


        /**
         * Author profile inside an entry. Its numeric fields default to 0 and its booleans to
         * false when absent, and cc and birthday have no other meaning in the code shown.
         */
        public static class user implements Serializable {

            private String id;
            private String name;
            private String birthday;
            private int gender;
            private int age;
            private int height;
            private int weight;
            private boolean vip;
            private photo photo;
            private String cc;
            private boolean online;

            public String getCc() {
                return cc;
            }

            public boolean isOnline() {
                return online;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                // Same as getName(0), which returns the full name, including null.
                return getName(0);
            }

            /**
             * len 0 returns the full name. Otherwise the name goes to StringUtil.sub only when
             * StringUtil.getLength reports it longer than len. For example, with len 8, a name
             * measured at 10 is passed to sub(name, 8), while one measured at 6 comes back
             * unchanged.
             */
            public String getName(int len) {
                if (len == 0) {
                    return name;
                }
                if (StringUtil.getLength(name) > len) {
                    return StringUtil.sub(name, len);
                } else {
                    return name;
                }
            }

            public String getBirthday() {
                // A null birthday becomes "", so callers can treat it as text without a null
                // check.
                return birthday == null ? "" : birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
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

            public boolean isVip() {
                return vip;
            }

            public void setVip(boolean vip) {
                this.vip = vip;
            }

            public Moment.result.user.photo getPhoto() {
                return photo;
            }


            /**
             * Author photo with two image URLs and a hash, all read-only.
             */
            public static class photo implements Serializable {

                private String id;
                private String hash;
                private String small_url;
                private String big_url;

                public String getId() {
                    return id;
                }

                public String getSmall_url() {
                    return small_url;
                }

                public String getBig_url() {
                    return big_url;
                }

                public String getHash() {
                    return hash;
                }

            }
        }

        /**
         * Video of an entry. duration is a String, so any numeric use needs parsing by the caller.
         */
        public static class video implements Serializable {

            private String id;
            private String hash;
            private String url;
            private String duration;
            private Moment.result.video.cover cover;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public Moment.result.video.cover getCover() {
                return cover;
            }


            public String getDuration() {
                return duration;
            }


            public String getHash() {
                return hash;
            }

            /**
             * Cover image of the video, with the same four read-only fields as the author photo.
             */
            public static class cover implements Serializable {

                private String id;
                private String hash;
                private String small_url;
                private String big_url;

                public String getId() {
                    return id;
                }

                public String getSmall_url() {
                    return small_url;
                }

                public String getBig_url() {
                    return big_url;
                }

                public String getHash() {
                    return hash;
                }

            }
        }
    }
}
