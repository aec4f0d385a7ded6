/*
 * Holds a response made of a state string, a message and one DateBean payload with growth-value
 * settings. The classes only store and return values, and nothing here parses or checks them.
 * DateBean is a non-static inner class, so creating one needs an enclosing MemberGrowthSetBean
 * instance.
 */
package com.zk.balddeliveryclient.bean.member;

import java.io.Serializable;

/**      成长值抵赠表
     */

public class MemberGrowthSetBean implements Serializable{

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
         * growth_context and growthContext are separate fields, one a String and one a String
         * array, so setting either leaves the other unchanged. The arrays are stored and returned
         * as the same references, with no copy.
         */
        public class DateBean implements Serializable {
            private String growthId;
            private String growth_context;
            private String[] growthContext;
            private String[] memberDescription;
            /**
             * Ratio stays a String, so any numeric use needs parsing by the caller.
             */
            private String ratio;

            public String[] getMemberDescription() {
                return memberDescription;
            }

            public void setMemberDescription(String[] memberDescription) {
                this.memberDescription = memberDescription;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getGrowthId() {
                return growthId;
            }

            public void setGrowthId(String growthId) {
                this.growthId = growthId;
            }

            public String getGrowth_context() {
                return growth_context;
            }

            public void setGrowth_context(String growth_context) {
                this.growth_context = growth_context;
            }

            public String[] getGrowthContext() {
                return growthContext;
            }

            public void setGrowthContext(String[] growthContext) {
                this.growthContext = growthContext;
            }
        }
    }
