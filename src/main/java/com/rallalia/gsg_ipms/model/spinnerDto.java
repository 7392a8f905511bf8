/*
 * Pairs two strings, showText and passText, with plain accessors; the empty constructor leaves
 * both null until the setters run.
 */
package com.rallalia.gsg_ipms.model;

public class spinnerDto {
    /**
     * Package-private fields, so other classes in com.rallalia.gsg_ipms.model can read them
     * without the getters.
     */
    String showText;
    String passText;

    public spinnerDto(){

    }
    public spinnerDto(final String showText, final String passText){
        this.showText = showText;
        this.passText = passText;

    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getPassText() {
        return passText;
    }

    public void setPassText(String passText) {
        this.passText = passText;
    }
}
