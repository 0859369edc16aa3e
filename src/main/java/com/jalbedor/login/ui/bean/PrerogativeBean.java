package com.jalbedor.login.ui.bean;

import java.io.Serializable;

/**
 * A VIP privilege as the account server lists it. Its DetailDescription is itself a JSON string,
 * decoded by the reader into DetailDescription.
 */
public class PrerogativeBean implements Serializable {

    public static class Prerogative implements Serializable {
        private String DetailDescription;

        public String getDetailDescription() {
            return DetailDescription;
        }
    }

    public static class DetailDescription implements Serializable {
        private String name;
        private String desc;
        private String icon;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
