/*
 * Holds one group of config entries as the server sends it. School.initLocalInfo reads an item's
 * value as the text to show for an id.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One dictionary group of the school config: type "batch", "hierarchy" or "type".
 */
public class StaticConfig implements Serializable {
    private String type;

    private List<ConfigItem> paramList;

    public String getType() {
        return type;
    }

    public List<ConfigItem> getParamList() {
        return paramList;
    }

    /**
     * name is the id sent to the server, value the text shown.
     */
    public static class ConfigItem implements Serializable {
        private String name;

        private String value;

        /**
         * The only field that can change after construction; the constructor lets the app build
         * items itself.
         */
        private int order;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public ConfigItem(String name, String value, int order) {
            this.name = name;
            this.value = value;
            this.order = order;
        }
    }
}
