/*
 * Types ResultModel's data as the fields read from an identity card, each a String with a getter
 * and a setter. Every field, birth and valid_date included, is kept as plain text, with no date or
 * number parsing and no check of which card side a reply covers. A field that is never set stays
 * null.
 */
package com.taldalor.ai.tentent.model.idcard;

import com.taldalor.ai.tentent.model.ResultModel;

/**
 * The service's reply for an identity card: the fields of its front or back side.
 */
public class IDCardModel extends ResultModel<IDCardModel.Data> {
    public static class Data {
        private String name;
        private String sex;
        private String nation;
        private String birth;
        private String address;
        /**
         * This holds the card's own id field, a String like the others, so any leading zeros it
         * has are kept.
         */
        private String id;
        /**
         * Image fields are stored as received. Nothing in this class decodes or checks them.
         */
        private String frontimage;
        /**
         * Kept exactly as received, with no parsing or range check.
         */
        private String valid_date;
        private String authority;
        private String backimage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFrontimage() {
            return frontimage;
        }

        public void setFrontimage(String frontimage) {
            this.frontimage = frontimage;
        }

        public String getValid_date() {
            return valid_date;
        }

        public void setValid_date(String valid_date) {
            this.valid_date = valid_date;
        }

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public String getBackimage() {
            return backimage;
        }

        public void setBackimage(String backimage) {
            this.backimage = backimage;
        }
    }
}
