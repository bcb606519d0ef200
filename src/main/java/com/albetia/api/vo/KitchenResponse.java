/*
 * Data for one kitchen summary: merchant, user, today's and tomorrow's order counts, today's
 * turnover and the platform bulletins. It is exposed only through getters and setters, with no
 * checks. NewKitchenFragment.bindKitchenData reads every field here except user.
 */
package com.albetia.api.vo;

import java.util.List;

public class KitchenResponse {
    private Merchant merchant;
    private User user;
    private int todayOrderCount;
    private int tomorrowOrderCount;
    private double todayTurnover;
    /**
     * Can be null. bindKitchenData passes it to its pager adapter as it is, and checks for null
     * only before restoring the current page.
     */
    private List<PlatformBulletin> platformBulletins;

    public Merchant getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getTomorrowOrderCount() {
        return tomorrowOrderCount;
    }

    public void setTomorrowOrderCount(int tomorrowOrderCount) {
        this.tomorrowOrderCount = tomorrowOrderCount;
    }

    public double getTodayTurnover() {
        return todayTurnover;
    }

    public void setTodayTurnover(double todayTurnover) {
        this.todayTurnover = todayTurnover;
    }

    public List<PlatformBulletin> getPlatformBulletins() {
        return platformBulletins;
    }

    public void setPlatformBulletins(List<PlatformBulletin> platformBulletins) {
        this.platformBulletins = platformBulletins;
    }

}
