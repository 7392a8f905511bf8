/*
 * Holds a token, a ConsumerProfile, a list of MenuList entries and a list of role strings, each
 * bound by Gson to its JSON key; nested objects are read with their own classes' field mappings.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("consumerProfile")
    @Expose
    private ConsumerProfile consumerProfile;
    /**
     * Both lists stay null when their key is missing from the JSON, so callers should iterate only
     * after a null check.
     */
    @SerializedName("menuList")
    @Expose
    private List<MenuList> menuList = null;
    @SerializedName("roleObj")
    @Expose
    private List<String> roleObj = null;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ConsumerProfile getConsumerProfile() {
        return consumerProfile;
    }

    public void setConsumerProfile(ConsumerProfile consumerProfile) {
        this.consumerProfile = consumerProfile;
    }

    public List<MenuList> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuList> menuList) {
        this.menuList = menuList;
    }

    public List<String> getRoleObj() {
        return roleObj;
    }

    public void setRoleObj(List<String> roleObj) {
        this.roleObj = roleObj;
    }

    @Override
    public String toString() {
        // menuList appears through List.toString, which calls MenuList.toString for each entry.
        return "User{" +
                "token='" + token + '\'' +
                ", consumerProfile=" + consumerProfile +
                ", menuList=" + menuList +
                ", roleObj=" + roleObj +
                '}';
    }
}
