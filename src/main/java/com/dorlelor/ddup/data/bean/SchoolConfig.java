/*
 * Holds five string-keyed lookup tables for school filtering: four map keys to
 * StaticConfig.ConfigItem, and cityMap maps strings to strings. Every map is null until set. The
 * getters return the stored map itself, so a caller's changes to it show up in this object.
 */
package com.dorlelor.ddup.data.bean;

import java.util.Map;

public class SchoolConfig {
    /**
     * No copy is made on set or get, so the caller and this object share the same map instance.
     */
    private Map<String, StaticConfig.ConfigItem> areaMap ;

    private Map<String , StaticConfig.ConfigItem> batchMap ;

    private Map<String, StaticConfig.ConfigItem> hierarchyMap ;

    private Map<String ,StaticConfig.ConfigItem> typeMap ;

    /**
     * Unlike the other four, values here are plain strings rather than ConfigItem.
     */
    private Map<String , String> cityMap ;

    public Map<String, StaticConfig.ConfigItem> getAreaMap() {
        return areaMap;
    }

    public void setAreaMap(Map<String, StaticConfig.ConfigItem> areaMap) {
        this.areaMap = areaMap;
    }

    public Map<String, StaticConfig.ConfigItem> getBatchMap() {
        return batchMap;
    }

    public void setBatchMap(Map<String, StaticConfig.ConfigItem> batchMap) {
        this.batchMap = batchMap;
    }

    public Map<String, StaticConfig.ConfigItem> getHierarchyMap() {
        return hierarchyMap;
    }

    public void setHierarchyMap(Map<String, StaticConfig.ConfigItem> hierarchyMap) {
        this.hierarchyMap = hierarchyMap;
    }

    public Map<String, StaticConfig.ConfigItem> getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(Map<String, StaticConfig.ConfigItem> typeMap) {
        this.typeMap = typeMap;
    }

    public Map<String, String> getCityMap() {
        return cityMap;
    }

    public void setCityMap(Map<String, String> cityMap) {
        this.cityMap = cityMap;
    }
}
