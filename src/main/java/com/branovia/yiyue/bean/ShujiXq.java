/*
 * Book detail response. Under a status code, one data object gathers the book itself, its category
 * with a list of related books, an integer count and a list of comments whose authors are nested
 * user objects. Every field is read-only here, so screens copy what they need, for example into
 * Xqjianjie, rather than edit this object.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class ShujiXq {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Payload root; novel, novelType and comments are separate objects, and each stays null until
     * something fills it.
     */
    public static class DataBean {
        private NovelBean novel;
        private NovelTypeBean novelType;
        /**
         * Sits beside the comment list rather than inside it, so it is not derived from
         * comments.size().
         */
        private int count;
        private List<CommentsBean> comments;

        public NovelBean getNovel() {
            return novel;
        }

        public NovelTypeBean getNovelType() {
            return novelType;
        }

        public int getCount() {
            return count;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * Core book fields. grade, wordCount and isFull are Strings, so a grade of 4.5 or a word
         * count of 35.2 arrives as text and must be parsed before any arithmetic.
         */
        public static class NovelBean {
            /**
             * grade : 4.5
             * wordCount : 35.2 (万字)
             * isFull : 连载中
             */
            private int chapterId;
            private String author;
            private String cover;
            private String title;
            private String summary;
            private String grade;
            private String wordCount;
            private String isFull;
            /**
             * Plain ints with no unit given in the code; they are only passed through as read.
             */
            private int red;
            private int collectionCount;

            public int getChapterId() {
                return chapterId;
            }

            public String getAuthor() {
                return author;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getGrade() {
                return grade;
            }

            public String getWordCount() {
                return wordCount;
            }

            public String getIsFull() {
                return isFull;
            }

            public int getRed() {
                return red;
            }

            public int getCollectionCount() {
                return collectionCount;
            }
        }

        /**
         * Category name plus the other books under it, each carrying only id, title and cover,
         * enough for a thumbnail link.
         */
        public static class NovelTypeBean {
            private String name;
            private List<NovelsBean> novels;

            public String getName() {
                return name;
            }

            public List<NovelsBean> getNovels() {
                return novels;
            }

            public static class NovelsBean {
                private int id;
                private String title;
                private String cover;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }
            }
        }

        /**
         * One comment: content, time and grade are all Strings, and the poster's picture and name
         * live one level down in user.
         */
        public static class CommentsBean {
            private UserBean user;
            private String cmContent;
            private String cmTime;
            private String cmGrade;

            public UserBean getUser() {
                return user;
            }

            public String getCmContent() {
                return cmContent;
            }

            public String getCmTime() {
                return cmTime;
            }

            public String getCmGrade() {
                return cmGrade;
            }

            /**
             * Only a picture reference and a display name; no user id is carried, so a comment
             * cannot be traced back to an account from this object.
             */
            public static class UserBean {
                private String headPic;
                private String userName;

                public String getHeadPic() {
                    return headPic;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
