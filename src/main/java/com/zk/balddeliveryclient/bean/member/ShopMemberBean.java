/*
 * Carries one response of state, message and a DateBean payload describing a member's grade in a
 * shop. The payload holds the current grade name, id, icon and growth, the progress bounds and
 * ratio, the next grade, a list of rights and a list of all grades. Every member is a plain field
 * with a getter and setter, and no method computes or checks anything. Any relation between the
 * values therefore comes from whoever fills the bean, for example whether the ratio lies between
 * the progress bounds. The nested types are non-static inner classes, so a RightsBean or
 * MemberGrade can only be created through a DateBean, which itself needs a ShopMemberBean.
 */
package com.zk.balddeliveryclient.bean.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShopMemberBean implements Serializable{

        private String state;
        private String msg;
        private DateBean data;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DateBean getData() {
            return data;
        }

        public void setData(DateBean data) {
            this.data = data;
        }

        /**
         * Field types are mixed: progressRatio is a BigDecimal and upGrade a Double. The growth
         * values, sort order and progress bounds stay Strings, so comparing them needs parsing
         * first.
         */
        public class DateBean implements Serializable {

            private String gradeName;
            private String gradeId;
            private String gradeIcon;
            /**
             * Kept as BigDecimal so a decimal ratio keeps its exact scale. Nothing here ties it to
             * minProgress or maxProgress.
             */
            private BigDecimal progressRatio;
            private String gradeGrowth;
            private String bgImg;
            private String headImg;
            private String yearGrowth;
            private String shopname;
            private String shopGradeGrowth;
            private String memberId;
            /**
             * Grade order is kept as text, and String comparison puts "10" before "9" because '1'
             * sorts before '9', so numeric ordering needs parsing.
             */
            private String gradeSort;//等级
            private String maxProgress ;//最大进度
            private String minProgress;//最小进度
            /**
             * Rights shown for the grade, each entry a RightsBean bound to this DateBean instance.
             */
            private List<RightsBean> rightsList;
            /**
             * Boxed Double, so it is null until set, and unboxing it to a primitive double would
             * then throw a NullPointerException.
             */
            private Double upGrade;
            private String upGradeName;
            /**
             * Array held by reference: getKfInfo hands out the same array, so writing to its
             * elements changes the bean.
             */
            private String[] kfInfo;
            /**
             * All grades as MemberGrade entries, kept in whatever order they were set. Nothing
             * here sorts them by gradeSort.
             */
            private List<MemberGrade> gradeList;

            /**
             * Returns the stored list itself rather than a copy, so adding or removing entries
             * through it changes this bean.
             */
            public List<MemberGrade> getGradeList() {
                return gradeList;
            }

            public void setGradeList(List<MemberGrade> gradeList) {
                this.gradeList = gradeList;
            }

            public String[] getKfInfo() {
                return kfInfo;
            }

            public void setKfInfo(String[] kfInfo) {
                this.kfInfo = kfInfo;
            }

            public String getUpGradeName() {
                return upGradeName;
            }

            public void setUpGradeName(String upGradeName) {
                this.upGradeName = upGradeName;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getMaxProgress() {
                return maxProgress;
            }

            public void setMaxProgress(String maxProgress) {
                this.maxProgress = maxProgress;
            }

            public String getMinProgress() {
                return minProgress;
            }

            public void setMinProgress(String minProgress) {
                this.minProgress = minProgress;
            }

            public Double getUpGrade() {
                return upGrade;
            }

            public void setUpGrade(Double upGrade) {
                this.upGrade = upGrade;
            }

            public String getGradeGrowth() {
                return gradeGrowth;
            }

            public void setGradeGrowth(String gradeGrowth) {
                this.gradeGrowth = gradeGrowth;
            }

            public String getGradeIcon() {
                return gradeIcon;
            }

            public void setGradeIcon(String gradeIcon) {
                this.gradeIcon = gradeIcon;
            }

            /**
             * Null until set, so callers doing BigDecimal arithmetic on it must check first.
             */
            public BigDecimal getProgressRatio() {
                return progressRatio;
            }

            public void setProgressRatio(BigDecimal progressRatio) {
                this.progressRatio = progressRatio;
            }

            public String getGradeSort() {
                return gradeSort;
            }

            public void setGradeSort(String gradeSort) {
                this.gradeSort = gradeSort;
            }

            public String getYearGrowth() {
                return yearGrowth;
            }

            public void setYearGrowth(String yearGrowth) {
                this.yearGrowth = yearGrowth;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShopGradeGrowth() {
                return shopGradeGrowth;
            }

            public void setShopGradeGrowth(String shopGradeGrowth) {
                this.shopGradeGrowth = shopGradeGrowth;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            /**
             * Returns the same list reference that setRightsList stored, or null if it was never
             * set.
             */
            public List<RightsBean> getRightsList() {
                return rightsList;
            }

            public void setRightsList(List<RightsBean> rightsList) {
                this.rightsList = rightsList;
            }

            /**
             * Describes one right with an id, type code, name, image, text, unlock name and flag.
             * Every value is a String, and no code here interprets the type or flag.
             */
            public class RightsBean implements Serializable {
                private String flag;
                private String unlockName;
                /**
                 * The id is kept as text. MemberGrade.rightsIds is a separate single String, and
                 * nothing here links the two.
                 */
                private String id;
                private String rtype;
                private String name;
                private String img;
                private String context;

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getUnlockName() {
                    return unlockName;
                }

                public void setUnlockName(String unlockName) {
                    this.unlockName = unlockName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRtype() {
                    return rtype;
                }

                public void setRtype(String rtype) {
                    this.rtype = rtype;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getContext() {
                    return context;
                }

                public void setContext(String context) {
                    this.context = context;
                }
            }

            /**
             * Summary of one grade in gradeList. Its name, id, sort, icon, growth and background
             * fields share names with fields of the enclosing DateBean but are stored separately,
             * so changing one never updates the other.
             */
            public class MemberGrade implements Serializable {
                private String gradeName;
                private String gradeId;
                /**
                 * Sort order is text here too, so the same String-ordering caveat as
                 * DateBean.gradeSort applies.
                 */
                private String gradeSort;
                /**
                 * Holds the grade's right ids as one String rather than a list, and this class
                 * never splits or checks it.
                 */
                private String rightsIds;
                private String gradeIcon;
                private String gradeGrowth;
                private String bgImg;

                public String getGradeName() {
                    return gradeName;
                }

                public void setGradeName(String gradeName) {
                    this.gradeName = gradeName;
                }

                public String getGradeIcon() {
                    return gradeIcon;
                }

                public void setGradeIcon(String gradeIcon) {
                    this.gradeIcon = gradeIcon;
                }


                public String getGradeId() {
                    return gradeId;
                }

                public void setGradeId(String gradeId) {
                    this.gradeId = gradeId;
                }

                public String getGradeSort() {
                    return gradeSort;
                }

                public void setGradeSort(String gradeSort) {
                    this.gradeSort = gradeSort;
                }

                public String getRightsIds() {
                    return rightsIds;
                }

                public void setRightsIds(String rightsIds) {
                    this.rightsIds = rightsIds;
                }

                public String getGradeGrowth() {
                    return gradeGrowth;
                }

                public void setGradeGrowth(String gradeGrowth) {
                    this.gradeGrowth = gradeGrowth;
                }

                public String getBgImg() {
                    return bgImg;
                }

                public void setBgImg(String bgImg) {
                    this.bgImg = bgImg;
                }
            }
        }
    }
